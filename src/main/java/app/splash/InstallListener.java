package app.splash;

import d.e.a.g_2;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTMainActivity;

/**
 * Starts applying the theme, whose first step installs the keyboard app.
 */
public class InstallListener implements g_2.OnClickListener {
    public final JTMainActivity activity;

    public InstallListener(JTMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(g_2 dialog) {
        dialog.dismiss();
        activity.themeApplier.applyTheme(null);
    }
}
