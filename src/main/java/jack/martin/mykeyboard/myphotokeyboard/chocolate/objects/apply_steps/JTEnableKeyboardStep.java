/*
 * Apply step that gets the provider's keyboard enabled in system settings. execute watches
 * Settings.Secure through a content observer, opens the enable-keyboards screen and shows a toast
 * with the provider's name. When the observer reports the keyboard enabled, onKeyboardEnabled
 * detaches the observer and tells the step listener that this step finished.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.apply_steps;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import theme.apply.base.shared.core.listeners.ApplyThemeStepCompletedListener;
import theme.apply.base.shared.core.objects.ApplyStep;
import theme.apply.base.shared.core.objects.ExternalProvider;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.R;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.listeners.JTKeyboardEnabledContentListener;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.listeners.JTKeyboardEnabledListener;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.utils.JTKeyboardUtils;

public class JTEnableKeyboardStep extends ApplyStep implements JTKeyboardEnabledListener {
    private JTKeyboardEnabledContentListener keyboardEnabledContentListener;

    public JTEnableKeyboardStep(Context context, ExternalProvider externalProvider, ApplyThemeStepCompletedListener applyStepListener) {
        super(context, externalProvider, applyStepListener);

        // The observer is made once here and reused by every execute call.
        createKeyboardContextObserver();
    }

    private void createKeyboardContextObserver() {
        keyboardEnabledContentListener = new JTKeyboardEnabledContentListener();
    }

    @Override
    public int getStatus() {
        // Returns 0 when the provider's keyboard is enabled and 1 otherwise.
        return JTKeyboardUtils.isKeyboardEnabled( context, externalProvider.getPackageName() ) ? 0 : 1;
    }

    @Override
    public int getDescriptionStringId() {
        return R.string.button_common_apply_step_enable;
    }

    @Override
    public void execute() {
        try {
            // Detaching first keeps a repeated execute from registering the observer or this step
            // twice, which would deliver duplicate callbacks.
            context.getContentResolver().unregisterContentObserver( keyboardEnabledContentListener );
            keyboardEnabledContentListener.removeListener( this );

            // Passing true also watches URIs below Settings.Secure, so a change to any secure
            // setting reaches the observer.
            context.getContentResolver().registerContentObserver( Settings.Secure.CONTENT_URI, true, keyboardEnabledContentListener);
            keyboardEnabledContentListener.addListener( this );
            // The cast needs an Activity context; any other context throws ClassCastException,
            // which the outer catch swallows after the observer is already registered.
            JTKeyboardUtils.showSettingsEnableKeyboards(( Activity) context);

            new Handler( Looper.getMainLooper() ). post( new Runnable() {
                @Override
                public void run() {
                    try {
                        String str = context.getString(R.string.select);
                        Toast.makeText(context, str + " " +  getExternalProvider().getName(), Toast.LENGTH_SHORT).show();
                    }
                    catch( Throwable ext ) {}
                }
            } );
        }
        catch( Throwable ex ) {}
    }

    @Override
    public int getRequirementAfterExecute() {
        return 1;
    }

    @Override
    public void onKeyboardEnabled() {
        Log.d( "JTApplyStep", "Keyboard has been enabled." );
        // The observer is detached before onStepFinished, so later settings changes do not call
        // this step again once the flow moves on.
        context.getContentResolver().unregisterContentObserver( keyboardEnabledContentListener );
        keyboardEnabledContentListener.removeListener( this );
        listener.onStepFinished( this );
    }
}
