package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.apply_steps;

import android.content.Context;

import theme.apply.base.shared.core.listeners.ApplyThemeStepCompletedListener;
import theme.apply.base.shared.core.objects.ApplyStep;
import theme.apply.base.shared.core.objects.ExternalProvider;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.R;

/**
 * Last step: applies the theme and finishes at once when the keyboard app takes it.
 */
public class JTFinalApplyThemeStep extends ApplyStep {
    public JTFinalApplyThemeStep(Context context, ExternalProvider externalProvider, ApplyThemeStepCompletedListener applyStepListener) {
        super(context, externalProvider, applyStepListener);
    }

    @Override
    public int getStatus() {
        // Always 2, a status no other step here returns.
        return 2;
    }

    @Override
    public int getDescriptionStringId() {
        return R.string.button_common_apply_step_apply;
    }

    @Override
    public void execute() {
        // applyTheme runs before onStepFinished, so the next step sees the theme already applied;
        // a theme the keyboard app did not take leaves this step unfinished.
        if (externalProvider.applyTheme()) {
            listener.onStepFinished( this );
        }
    }

    @Override
    public int getRequirementAfterExecute() {
        return 0;
    }
}
