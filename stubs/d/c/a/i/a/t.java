// Stand-in for a libGDX Android-backend type, still under its obfuscated name (no GL):
// RippleWallpaper declares it but never uses it, so nothing shows which class it is.
package d.c.a.i.a;

public class t {
}
