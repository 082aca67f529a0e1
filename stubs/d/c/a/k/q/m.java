// Stand-in for a libGDX graphics type, still under its obfuscated name (no GL): RippleWallpaper's
// batch field declares it but never uses it, so nothing shows which class it is.
package d.c.a.k.q;

public class m {
}
