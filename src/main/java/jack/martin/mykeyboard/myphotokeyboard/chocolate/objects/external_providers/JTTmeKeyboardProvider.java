/*
 * Wraps a keyboard app as an ExternalProvider. applyTheme inserts this app's own package name
 * through the content URI whose authority is the provider's package name. If openApp is set, it
 * then launches that provider app. Failures in either step are logged and not thrown.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.external_providers;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import theme.apply.base.shared.core.objects.ExternalProvider;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTMainActivity;

public class JTTmeKeyboardProvider extends ExternalProvider {
    /**
     * This value is read once, when the class is first loaded, so JTMainActivity.instance must
     * already be set by then.
     */
    public static final String DEFAULT_PACKAGE_NAME = JTMainActivity.instance.getCurrentPackage();
    public static final String DEFAULT_NAME = "Keyboard";

    public static final String TAG = "JTTmeKeyboardProvider";

    public JTTmeKeyboardProvider(Context context) {
        super(context, DEFAULT_NAME, DEFAULT_PACKAGE_NAME);
    }

    public JTTmeKeyboardProvider(Context context, String packageName) {
        super(context, DEFAULT_NAME, packageName);
    }

    @Override
    public boolean applyTheme() {
        boolean applied = true;
        try {
            Uri uri = Uri.parse("content://" + getPackageName());
            ContentValues values = new ContentValues();
            values.put("PackageName", context.getPackageName());
            context.getContentResolver().insert(uri, values);
        } catch (Throwable e) {
            Log.e(TAG, "Unable to apply theme " + e.toString());
            applied = false;
        }

        // The app is opened even when the insert failed. The returned flag reflects only the
        // insert.
        if (openApp) {
            open();
        }
        return applied;
    }

    @SuppressLint("WrongConstant")
    public void open() {
        try {
            // This is null when the package has no launchable activity, and in that case nothing
            // is started.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                 // NEW_TASK lets the launch work from a context that is not an Activity.
                 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 context.startActivity(intent);
            }
        } catch (Throwable e) {
            Log.e(TAG, "Unable to start keyboard " + e.toString());
        }
    }
}
