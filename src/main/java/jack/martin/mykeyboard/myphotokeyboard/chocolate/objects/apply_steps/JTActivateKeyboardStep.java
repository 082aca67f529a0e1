/*
 * Apply step that makes the provider's keyboard the active input method. The step takes the picker
 * helper from the hosting activity, registers itself as that helper's listener and opens the input
 * method picker. When the helper reports activation, onAppActivated tells the step listener that
 * this step finished. getStatus rechecks the active keyboard each time it is called.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.apply_steps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.base.BaseThemeActivity;
import keyboard.apply.engine.common.base.listeners.AppActivatedListener;
import theme.apply.base.shared.core.listeners.ApplyThemeStepCompletedListener;
import theme.apply.base.shared.core.objects.ApplyStep;
import theme.apply.base.shared.core.objects.ExternalProvider;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.R;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.utils.JTKeyboardUtils;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.utils.JTKeyboardUtils.InputMethodPickerHelper;

public class JTActivateKeyboardStep extends ApplyStep implements AppActivatedListener {
    private InputMethodPickerHelper inputMethodPickerHelper;

    public JTActivateKeyboardStep(Context context, ExternalProvider externalProvider, ApplyThemeStepCompletedListener applyStepListener) {
        super(context, externalProvider, applyStepListener);
        // The context must be a BaseThemeActivity; any other context throws ClassCastException.
        inputMethodPickerHelper = (InputMethodPickerHelper) ((BaseThemeActivity)context).pickerHelper;
    }

    @Override
    public int getStatus() {
        // Returns 0 when the provider's keyboard is the active one and 1 otherwise.
        return JTKeyboardUtils.isKeyboardActive( context, externalProvider.getPackageName() ) ? 0 : 1;
    }

    @Override
    public int getDescriptionStringId() {
        return R.string.button_common_apply_step_activate;
    }

    @Override
    public void execute() {
        try {
            // Added before the picker opens, so an activation made from the picker reaches
            // onAppActivated.
            inputMethodPickerHelper.addListener( this );
            inputMethodPickerHelper.showPicker();

            // Posted to the main looper so the toast is shown on the UI thread whatever thread
            // execute runs on; a failure there is swallowed.
            new Handler( Looper.getMainLooper() ). post( new Runnable() {
                @Override
                public void run() {
                    try {
                        String str = context.getString(R.string.select);
                        Toast.makeText(context, str + " " +  getExternalProvider().getName(), Toast.LENGTH_LONG).show();
                    }
                    catch( Throwable ext ) {}
                }
            } );
        } catch( Throwable ex ) {}
    }

    @Override
    public boolean onAppActivated() {
        listener.onStepFinished( this );
        return false;
    }

    @Override
    public int getRequirementAfterExecute() {
        return 0;
    }
}
