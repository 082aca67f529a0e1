/*
 * Returns the keyboard-specific implementation of the provider status utilities.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.factories;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.utils.JTExternalProviderBaseUtils;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.utils.JTKeyboardUtils;

public class JTUtilsFactory {
    public static JTExternalProviderBaseUtils getUtils() {
        return new JTKeyboardUtils();
    }
}
