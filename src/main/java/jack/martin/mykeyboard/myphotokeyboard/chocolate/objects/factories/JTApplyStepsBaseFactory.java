/*
 * Builds apply-step objects by reflection and shows one numbered button for each step. Each step
 * class is given the shared context, the required provider and the completion listener. The
 * context must be an ApplyStepsActivity, because it is cast to add and show the buttons.
 * createApplySteps first builds every step in the given order, then adds the buttons, then shows
 * them.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.factories;

import android.content.Context;

import theme.apply.base.shared.core.activities.ApplyStepsActivity;
import theme.apply.base.shared.core.listeners.ApplyThemeStepCompletedListener;
import theme.apply.base.shared.core.objects.ApplyStep;
import theme.apply.base.shared.core.objects.ApplyStepsResourcesFactory;
import theme.apply.base.shared.core.objects.ExternalProvider;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.R;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.JTApplyStepResource;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.apply_steps.JTFinalApplyThemeStep;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.apply_steps.JTInstallExternalAppStep;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class JTApplyStepsBaseFactory {
    private Context context;
    private ExternalProvider requiredExternalProvider;
    private ApplyStepsResourcesFactory applyStepsResourcesFactory;
    private ApplyThemeStepCompletedListener applyThemeStepCompletedListener;

    public JTApplyStepsBaseFactory(Context context, ExternalProvider requiredExternalProvider, ApplyStepsResourcesFactory applyStepsResourcesFactory, ApplyThemeStepCompletedListener applyThemeStepCompletedListener) {
        this.context = context;
        this.requiredExternalProvider = requiredExternalProvider;
        this.applyStepsResourcesFactory = applyStepsResourcesFactory;
        this.applyThemeStepCompletedListener = applyThemeStepCompletedListener;
    }

    /**
     * Every step class must declare a (Context, ExternalProvider, ApplyThemeStepCompletedListener)
     * constructor; otherwise an IllegalArgumentException names the class.
     */
    private ApplyStep createApplyStep(Class applyStepClass) {
        // The constructor is looked up with getDeclaredConstructor, so it is found whatever its
        // access.
        try {
            Constructor<?> ctor = applyStepClass.getDeclaredConstructor(
                    Context.class,
                    ExternalProvider.class,
                    ApplyThemeStepCompletedListener.class
            );
            return (ApplyStep) ctor.newInstance(context, requiredExternalProvider, applyThemeStepCompletedListener);
        } catch (Exception e) {
            // A reflection failure, or an exception thrown inside the step's own constructor, is
            // wrapped here with the original exception as its cause.
            throw new IllegalArgumentException("Cannot build apply step " + applyStepClass.getName(), e);
        }
    }

    private void attachOtherResourcesToApplyThemeStep(ApplyStep applyThemeStep) {
        if (applyStepsResourcesFactory != null) {
            List<JTApplyStepResource> resources = new ArrayList<>();

            for (JTApplyStepResource resource: resources)
                if (resource.getApplyStepType() == applyThemeStep.getClass() &&
                        resource.getExternalProviderType() == applyThemeStep.getExternalProvider().getClass())
                    applyThemeStep.setOtherResource(resource.getResource());
        }
    }

    /**
     * A description id of 0 means the step gets no button, and its corresponding view is set to
     * null.
     */
    private void createApplyStepButton(ApplyStep applyStep, int stepIndex) {
        Object correspondingView = null;
        int stringId = applyStep.getDescriptionStringId();
        if (stringId != 0) {
            String applyStepString = context.getResources().getString(stringId);

            // An install step's text is formatted with the provider's name. Other steps that are
            // not the final step are formatted with the shared suffix string. The final step's
            // text is used as it is.
            if (applyStep instanceof JTInstallExternalAppStep) applyStepString =
                    String.format(applyStepString, applyStep.getExternalProvider().getName());
            else if (!(applyStep instanceof JTFinalApplyThemeStep))
                applyStepString = String.format(applyStepString,
                        context.getResources().getString(R.string.button_apply_step_suffix));
            // The label is the step number, a dot and the text, for example "2. " followed by the
            // description.
            correspondingView = ((ApplyStepsActivity) context).addApplyStepButton(
                    stepIndex + ". " + applyStepString, applyStep.getOtherResource());
        }

        applyStep.setCorrespondingView(correspondingView);
    }

    /**
     * Steps keep the order of the classes passed in; a class that cannot be built fails here.
     */
    public List<ApplyStep> createApplySteps(Class... applyStepClasses) {
        List<ApplyStep> applySteps = new ArrayList<>();
        for (Class applyStepClass : applyStepClasses) {
            ApplyStep applyStep = createApplyStep(applyStepClass);
            applySteps.add(applyStep);
            attachOtherResourcesToApplyThemeStep(applyStep);
        }

        int idx = 0;
        // Numbers come from the list position, so they stay 1-based even if a button is skipped.
        for (int i = 0; i < applySteps.size(); i++) {
            // Only a last step that is a JTFinalApplyThemeStep can be skipped. Since every earlier
            // step got a button, idx equals i here, so the final step is shown only when there are
            // at most three steps. For example, with four steps, i = 3 and idx = 3 > 2, so it gets
            // no button and its view is never set.
            if (i != applySteps.size() - 1 || !(applySteps.get(i) instanceof JTFinalApplyThemeStep) || idx <= 2) {
                createApplyStepButton(applySteps.get(i), i + 1);
                idx += 1;
            }
        }

        ((ApplyStepsActivity) context).showApplyStepButtons();
        return applySteps;
    }
}
