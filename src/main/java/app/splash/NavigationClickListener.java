/*
 * Click handler that keeps the main activity and sends each navigation click to its drawer field,
 * which must be set before the first click.
 */
package app.splash;

import android.view.View;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTMainActivity;

/**
 * The toolbar's navigation button opens and closes the drawer.
 */
public class NavigationClickListener implements View.OnClickListener {
    public final JTMainActivity activity;

    public NavigationClickListener(JTMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawer.toggleMenu();
    }
}
