package app.splash;

import d.e.a.g_2;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTMainActivity;

public class InstallCancelListener implements g_2.OnClickListener {
    public final JTMainActivity activity;

    public InstallCancelListener(JTMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(g_2 dialog) {
        dialog.dismiss();
    }
}
