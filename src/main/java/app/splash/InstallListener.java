package app.splash;

import android.content.DialogInterface;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTMainActivity;

/**
 * Starts applying the theme, whose first step installs the keyboard app.
 */
public class InstallListener implements DialogInterface.OnClickListener {
    public final JTMainActivity activity;

    public InstallListener(JTMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // applyTheme never reads its argument, so null is passed; the steps come from the current
        // package.
        activity.themeApplier.applyTheme(null);
    }
}
