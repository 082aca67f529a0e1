/*
 * Queries the system input-method service about a package's keyboard. isKeyboardEnabled checks
 * whether the package has any enabled input method. isKeyboardActive also requires that method's
 * id to match the default input-method setting. getActivatedStatus maps that check to 0 for active
 * and 1 otherwise. InputMethodPickerHelper notifies its listeners once the window regains focus
 * after the picker it opened.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import theme.apply.base.shared.core.objects.PickerHelper;

import java.util.List;

public class JTKeyboardUtils extends JTExternalProviderBaseUtils {
    public static boolean isKeyboardActive(Context context, String packageName) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> inputMethods = inputMethodManager.getEnabledInputMethodList();
        for (InputMethodInfo inputMethod : inputMethods) {
            // The default-method setting is read only for the methods that belong to the package.
            if (inputMethod.getPackageName().equals(packageName))
                if (inputMethod.getId().equals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)))
                    return true;
        }
        return false;
    }

    public static boolean isKeyboardEnabled(Context context, String packageName) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> enabledInputMethods = inputMethodManager.getEnabledInputMethodList();
        for (InputMethodInfo enabledInputMethod : enabledInputMethods) {
            if (enabledInputMethod.getPackageName().equals(packageName))
                return true;
        }
        return false;
    }

    public static void showSettingsEnableKeyboards(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        // NO_HISTORY keeps the settings screen out of the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public int getActivatedStatus(Context context, String packageName) {
        return isKeyboardActive(context, packageName) ? 0 : 1;
    }

    public static class InputMethodPickerHelper extends PickerHelper {
        /**
         * Set only by showPicker, so a focus gain from any other cause does not notify.
         */
        private boolean showingInputMethodPicker;

        public InputMethodPickerHelper(Context context) {
            super(context);
        }

        @Override
        public void showPicker() {
            showingInputMethodPicker = true;
            InputMethodManager inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showInputMethodPicker();
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            // Regaining focus is taken as the picker closing. The flag is cleared first, so
            // listeners are told only once for each showPicker call.
            if (hasFocus && showingInputMethodPicker) {
                showingInputMethodPicker = false;
                notifyListeners();
            }
        }
    }
}
