/*
 * Screen made of a single button; shareApp, public and static so other activities can call it,
 * builds a plain-text send intent holding the store page address of the caller's package and opens
 * the system chooser.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.R;

/**
 * Shown once the theme is applied: its button shares the app's store link.
 */
public class JTShareActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The button is the whole content view, so no layout resource is needed.
        Button shareButton = new Button(this);
        shareButton.setText(R.string.share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp(JTShareActivity.this);
            }
        });
        setContentView(shareButton);
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The package comes from the passed activity, so the link names whichever app runs this
        // code.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser lets the user pick the target app each time rather than a saved default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
