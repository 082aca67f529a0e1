// Stand-in for the obfuscated helper that finds an activity's root content view.
package d.f.b.b;

import android.app.Activity;
import android.view.View;

public class a {
    public static View d(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
