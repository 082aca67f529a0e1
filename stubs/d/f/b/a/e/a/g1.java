// Stand-in for the AdMob SDK's native ad request builder (no network): d is the set of extra strings.
package d.f.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

public class g1 {
    public final Set<String> d = new HashSet<>();
}
