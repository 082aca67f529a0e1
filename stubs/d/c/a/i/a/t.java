// Stand-in for an obfuscated game engine type that RippleWallpaper declares but never uses.
package d.c.a.i.a;

public class t {
}
