/*
 * Returns the picker helper that opens the system input-method picker.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.factories;

import android.content.Context;

import theme.apply.base.shared.core.objects.PickerHelper;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.utils.JTKeyboardUtils;

public class JTPickerHelperFactory {
    public static PickerHelper getPickerHelper(Context context) {
        return new JTKeyboardUtils.InputMethodPickerHelper(context);
    }
}
