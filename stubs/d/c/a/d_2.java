// Stand-in for the obfuscated game engine's statics (no GL): the running application, its
// graphics and its files, set by the wallpaper service when an engine is created.
package d.c.a;

import d.c.a.i.a.h;

public class d_2 {

    public static a a;
    public static h b;
    public static c_2 e;
}
