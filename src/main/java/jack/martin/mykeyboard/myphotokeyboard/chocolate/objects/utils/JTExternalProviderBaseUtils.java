/*
 * Base for reporting a provider's activation status as an int code.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.utils;

import android.content.Context;

public abstract class JTExternalProviderBaseUtils {
    public abstract int getActivatedStatus(Context context, String packageName);
}
