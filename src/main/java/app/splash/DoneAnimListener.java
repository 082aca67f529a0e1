package app.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTMainActivity;

/**
 * At the end of the done animation the done button shows and the apply label turns to the text
 * that the apply click checks for.
 */
public class DoneAnimListener extends AnimatorListenerAdapter {
    public final JTMainActivity activity;

    public DoneAnimListener(JTMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.doneButton.setVisibility(View.VISIBLE);
        // The apply click compares against this exact text, so changing it here alone breaks that
        // check.
        activity.applyThemeText.setText("Theme Applied");
    }
}
