/*
 * Apply step that gets the provider's app installed from the store. execute opens the store link
 * and passes this step along as the install listener. When onInstallPackage is called, the step
 * sends a local restart broadcast instead of calling onStepFinished, which leaves the flow to
 * whoever receives that broadcast. getStatus reports 0 once the package is installed and 1 before
 * that.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.apply_steps;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import theme.apply.base.shared.core.activities.ApplyStepsActivity;
import theme.apply.base.shared.core.listeners.ApplyThemeStepCompletedListener;
import theme.apply.base.shared.core.objects.ApplyStep;
import theme.apply.base.shared.core.objects.ExternalProvider;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.R;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.listeners.JTPackageInstalledEventService;
import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.utils.JTAppUtils;

import java.util.HashMap;

public class JTInstallExternalAppStep extends ApplyStep implements JTPackageInstalledEventService.PackageInstallListener {
    /**
     * Action of the restart intent; it is sent through LocalBroadcastManager, so only receivers
     * registered with it in this process see it.
     */
    public final static String LOCAL_FILTER_RESTART_ACTIVITY = "com.keyboards.restart";
    public final static String SHOW_APPLY_DIALOG = "InstallExternalAppStepShowApplyDialog";

    private ApplyStepsActivity baseApplyActivity;

    public JTInstallExternalAppStep(Context context, ExternalProvider externalProvider, ApplyThemeStepCompletedListener applyStepListener) {
        super(context, externalProvider, applyStepListener);

        // A context that is not an ApplyStepsActivity throws ClassCastException here; a null
        // context leaves this field null.
        baseApplyActivity = (ApplyStepsActivity)context;
    }

    @Override
    public int getStatus() {
        return JTAppUtils.isPackageInstalled(context, externalProvider.getPackageName() ) ? 0 : 1;
    }

    @Override
    public int getDescriptionStringId() {
        return R.string.button_common_apply_step_install;
    }

    @Override
    public void execute() {
        // With a null context the step does nothing and no listener is passed on.
        if ( context != null ) {
            JTAppUtils.openPlayStore(context, externalProvider.getStoreLink(), this);
            String theme = externalProvider.getPackageName();
            String app = Integer.toString(2);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("Action", theme);
            hashMap.put("Label", context.getString(R.string.my_theme_id));
            hashMap.put("version", app);
        }
    }

    @Override
    public int getRequirementAfterExecute() {
        return 0;
    }

    @Override
    public void onInstallPackage(String packageName ) {
        // When JTPackageInstalledEventService.notifyPackageInstalled is the caller, this runs
        // while that method holds its static lock.
        String theme = packageName;
        String app = Integer.toString(2);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Action", theme);
        hashMap.put("Label", context.getString(R.string.my_theme_id));
        hashMap.put("version", app);
        restartActivityAndContinueApplyFlow();
    }

    private void restartActivityAndContinueApplyFlow() {
        try {
            // Nothing is sent unless the step was built with an ApplyStepsActivity context.
            if (baseApplyActivity != null) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(LOCAL_FILTER_RESTART_ACTIVITY));
            }
        }
        catch( Throwable ex ) {
            // Any failure is logged and not rethrown.
            Log.e( "error", "Unable to send local broadcast restart JTMainActivity" );
        }
    }
}
