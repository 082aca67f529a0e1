/*
 * Base activity for the apply flow: subclasses queue step buttons with addApplyStepButton and then
 * call showApplyStepButtons to swap them into a vertical strip laid over the content. A local
 * broadcast receiver, registered in onCreate and removed in onDestroy, brings the running activity
 * class back to the front whenever the install step sends its restart action.
 */
package theme.apply.base.shared.core.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.objects.apply_steps.JTInstallExternalAppStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the apply steps: shows one numbered button per step and comes back to the front when an
 * install step reports its app installed.
 */
public abstract class ApplyStepsActivity extends AppCompatActivity {
    public LinearLayout applyStepButtons;
    /**
     * Buttons made since the last show; they stay unattached until showApplyStepButtons moves them
     * into the strip.
     */
    private final List<Button> newButtons = new ArrayList<>();

    private final BroadcastReceiver restartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getClass gives the concrete subclass, so the running screen is targeted rather than
            // this abstract base.
            Intent restart = new Intent(ApplyStepsActivity.this, ApplyStepsActivity.this.getClass());
            // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one.
            restart.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(restart);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The local manager delivers only broadcasts sent inside this app; onDestroy must
        // unregister, or the manager keeps holding the destroyed activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(restartReceiver,
                new IntentFilter(JTInstallExternalAppStep.LOCAL_FILTER_RESTART_ACTIVITY));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(restartReceiver);
        super.onDestroy();
    }

    /**
     * Returns the still unattached button as an Object, the type that
     * ApplyStep.setCorrespondingView accepts.
     */
    public Object addApplyStepButton(String text, Object otherResource) {
        Button button = new Button(this);
        button.setText(text);
        newButtons.add(button);
        return button;
    }

    /**
     * Replaces the shown buttons with those added since the last call.
     */
    public void showApplyStepButtons() {
        // Made once, on the first show, and added on top of the existing content, full width and
        // centered.
        if (applyStepButtons == null) {
            applyStepButtons = new LinearLayout(this);
            applyStepButtons.setOrientation(LinearLayout.VERTICAL);
            addContentView(applyStepButtons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Clearing first means each call shows only the latest batch; a call with nothing queued
        // leaves the strip empty.
        applyStepButtons.removeAllViews();
        for (Button button : newButtons) {
            applyStepButtons.addView(button);
        }
        // Emptied so the next batch starts fresh and the same buttons are not added a second time.
        newButtons.clear();
    }
}
