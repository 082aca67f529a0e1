/*
 * Callback run when a keyboard-enabled change is reported.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.listeners;

public interface JTKeyboardEnabledListener {
    void onKeyboardEnabled();
}
