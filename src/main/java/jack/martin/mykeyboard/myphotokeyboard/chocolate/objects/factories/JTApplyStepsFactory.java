/*
 * Builds the keyboard's two apply steps, install the external app and then apply the theme,
 * through JTApplyStepsBaseFactory. The base factory also adds their buttons to the
 * ApplyStepsActivity context.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.factories;

import android.content.Context;

import theme.apply.base.shared.core.listeners.ApplyThemeStepCompletedListener;
import theme.apply.base.shared.core.objects.ApplyStep;
import theme.apply.base.shared.core.objects.ApplyStepsResourcesFactory;
import theme.apply.base.shared.core.objects.ExternalProvider;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.apply_steps.JTFinalApplyThemeStep;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.apply_steps.JTInstallExternalAppStep;

import java.util.List;

public class JTApplyStepsFactory {
    public static List<ApplyStep> getApplySteps(Context context, ExternalProvider requiredExternalProvider, ApplyStepsResourcesFactory applyStepsResourcesFactory, ApplyThemeStepCompletedListener applyThemeStepCompletedListener) {
        JTApplyStepsBaseFactory baseFactory = new JTApplyStepsBaseFactory(context, requiredExternalProvider, applyStepsResourcesFactory, applyThemeStepCompletedListener);
        // With only these two steps, the final step's index is 1, which passes the idx <= 2 check,
        // so both steps are shown and numbered "1." and "2.".
        return baseFactory.createApplySteps(JTInstallExternalAppStep.class, JTFinalApplyThemeStep.class);
    }
}
