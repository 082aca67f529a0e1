/*
 * Shows the privacy policy in a WebView with JavaScript on. It loads the page named by the
 * privacy_url resource when any network reports a connection; otherwise it loads a bundled asset
 * copy and shows a toast. A wait dialog is shown before loading and closed when the page finishes,
 * when loadUrl throws, or when the screen is destroyed.
 */
package jack.martin.mykeyboard.myphotokeyboard.chocolate.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import jack.martin.mykeyboard.myphotokeyboard.chocolate.R;

public class JTPrivacyPolicyActivity extends Activity {
    public ImageView backButton;
    public ProgressDialog progressDialog;
    public WebView webView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.jt_activity_privacy_policy);
        this.backButton = findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JTPrivacyPolicyActivity.this.onBackPressed();
            }
        });
        this.progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        this.webView = findViewById(R.id.webView1);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient() {
            // Fires for both the remote page and the asset page, closing the wait dialog either
            // way.
            @Override
            public void onPageFinished(WebView view, String url) {
                JTPrivacyPolicyActivity.this.progressDialog.dismiss();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(JTPrivacyPolicyActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });
        // Stays true unless some network reports a connection, so an empty network list counts as
        // offline.
        boolean noConnection = true;
        for (NetworkInfo networkInfo : ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            if (networkInfo.isConnected()) {
                noConnection = false;
                break;
            }
        }
        // Shown before either branch, so both the online and the offline load have the wait
        // dialog.
        this.progressDialog.show();
        if (!noConnection) {
            try {
                this.webView.loadUrl(getResources().getString(R.string.privacy_url));
                return;
            } catch (Exception unused) {
                this.progressDialog.dismiss();
                return;
            }
        } else {
            // offline: fall back to the bundled copy
            try {
                this.webView.loadUrl("file:///android_asset/Privacypolicy.html");
            } catch (Exception unused2) {
                this.progressDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_SHORT).show();
            return;
        }


    }

    @Override
    public void onDestroy() {
        // The wait dialog goes with this screen, so its window is not leaked.
        this.progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Finishes at once; the on-screen back arrow calls this too.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
