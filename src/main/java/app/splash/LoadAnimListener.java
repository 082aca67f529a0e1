package app.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTMainActivity;

/**
 * At the end of the load animation the done animation takes its place and plays.
 */
public class LoadAnimListener extends AnimatorListenerAdapter {
    public final JTMainActivity activity;

    public LoadAnimListener(JTMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Both animations share one spot, so the load one is gone before the done one shows and
        // plays.
        activity.loadAnim.setVisibility(View.GONE);
        activity.doneAnim.setVisibility(View.VISIBLE);
        activity.doneAnim.playAnimation();
    }
}
