// Stand-in for the obfuscated game engine's ray (no GL): an origin and a direction.
package d.c.a.l.h;

import d.c.a.l.f_2;

public class a {

    public final f_2 b = new f_2();
    public final f_2 c = new f_2();
}
