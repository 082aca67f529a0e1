/*
 * Click handler for the confirming button of the exit dialog: it closes the dialog and then
 * finishes the main activity.
 */
package app.splash;

import android.content.DialogInterface;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.activities.JTMainActivity;

public class ExitYesListener implements DialogInterface.OnClickListener {
    public final JTMainActivity activity;

    public ExitYesListener(JTMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before finish so it is not left showing on a finishing activity.
        dialog.dismiss();
        activity.finish();
    }
}
