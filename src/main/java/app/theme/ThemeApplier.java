package app.theme;

import app.callback.ThemeCallback;

import theme.apply.base.shared.core.listeners.ApplyThemeStepCompletedListener;
import theme.apply.base.shared.core.objects.ApplyStep;
import theme.apply.base.shared.core.objects.ExternalProvider;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTMainActivity;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.external_providers.JTTmeKeyboardProvider;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.factories.JTApplyStepsFactory;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.factories.JTExternalProvidersFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the theme to the keyboard that the activity picks, one apply step after the other; a
 * step that waits for the user (install, settings) is checked again on resume.
 */
public class ThemeApplier implements ApplyThemeStepCompletedListener {
    public final JTMainActivity activity;
    public final ThemeCallback callback;
    public final Options options = new Options();
    public List<ApplyStep> steps;
    public ApplyStep currentStep;

    public static class Options {
        public boolean openApp;

        public void setOpenApp(boolean openApp) {
            this.openApp = openApp;
        }
    }

    public ThemeApplier(JTMainActivity activity, ThemeCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void applyTheme(Object theme) {
        JTExternalProvidersFactory providersFactory = new JTExternalProvidersFactory(activity);
        // The providers are rebuilt on each call, so a package changed since the last apply is
        // picked up.
        providersFactory.updateProviders(JTTmeKeyboardProvider.DEFAULT_NAME, activity.getCurrentPackage(), null, new ArrayList<String>());
        // Only the first provider is used; an empty list throws IndexOutOfBoundsException here.
        ExternalProvider provider = providersFactory.getExternalProviders().get(0);
        // Copied at this point, so a setOpenApp call made after applyTheme does not reach this
        // run's steps.
        provider.openApp = options.openApp;
        steps = JTApplyStepsFactory.getApplySteps(activity, provider, null, this);
        // -1 makes the search start at index 0.
        runStepAfter(-1);
    }

    /**
     * Runs the first step after the given index that still has something to do.
     */
    private void runStepAfter(int index) {
        // Cleared first, so once every step has status 0, currentStep stays null and resume does
        // nothing.
        currentStep = null;
        for (int i = index + 1; i < steps.size(); i++) {
            ApplyStep step = steps.get(i);
            if (step.getStatus() != 0) {
                currentStep = step;
                step.execute();
                return;
            }
        }
    }

    @Override
    public void onStepFinished(ApplyStep applyStep) {
        // A report from any step other than the current one is ignored, so the chain never
        // advances twice.
        if (applyStep == currentStep) {
            runStepAfter(steps.indexOf(applyStep));
        }
    }

    /**
     * Goes on once the step that sent the user away (to the store or the settings) is done.
     */
    public void resume() {
        // Only a current step that now reports status 0 moves the chain on; one still waiting is
        // left for the next resume.
        if (currentStep != null && currentStep.getStatus() == 0) {
            onStepFinished(currentStep);
        }
    }
}

