// Stand-in for the obfuscated game engine's sprite batch, which RippleWallpaper declares but
// never uses.
package d.c.a.k.q;

public class m {
}
