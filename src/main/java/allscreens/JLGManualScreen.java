/*
 * Displays one of three web pages inside an embedded WebView and sets the toolbar title to match;
 * the page is picked by the "isFrom" extra of the launching intent. onCreate wires up the toolbar
 * and chooses the page. loadWebView then configures the view with a client that keeps every
 * navigation inside this same WebView and shows or hides the progress bar. The progress bar starts
 * visible. It is hidden only when a page finishes loading with no redirect in between.
 */
package allscreens;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.taldavex.mobilecontrol.R;

import java.util.Objects;

/*
 * Shows the manual, legal and regulatory pages
 * */
public class JLGManualScreen extends AppCompatActivity {

    /**
     * Assigned in onCreate before loadWebView runs; both loadWebView and its anonymous client load
     * URLs into it.
     */
    private WebView webViewManual;
    /**
     * Made visible in onCreate and again at every page start; only the client's onPageFinished
     * hides it.
     */
    private ProgressBar progressBarManual;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jlg_manual_screen);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView imageViewBack = toolbar.findViewById(R.id.imageViewBack);
        ImageView imageViewLogo = toolbar.findViewById(R.id.imageViewLogo);
        TextView textViewTitle = toolbar.findViewById(R.id.textViewTitle);
        webViewManual = findViewById(R.id.webViewManual);
        progressBarManual = findViewById(R.id.progressBarManual);
        progressBarManual.setVisibility(View.VISIBLE);
        imageViewBack.setVisibility(View.VISIBLE);
        textViewTitle.setVisibility(View.VISIBLE);
        imageViewLogo.setVisibility(View.GONE);
        //back navigation
        imageViewBack.setOnClickListener(view -> finish());
        Bundle bundle = getIntent().getExtras();
        // Launching without extras makes this throw NullPointerException, so callers must always
        // pass the "isFrom" extra.
        Objects.requireNonNull(bundle);

        String isFrom = bundle.getString("isFrom");

        // Matching is case-insensitive against string resources. A null or unmatched value leaves
        // the title text unset, loads no page and leaves the progress bar spinning.
        if (isFrom != null){
            if (isFrom.equalsIgnoreCase(getResources().getString(R.string.manual))){
                textViewTitle.setText(getResources().getString(R.string.manual));
                loadWebView("https://manuals.vendor.example/OnlineManuals/browse.aspx?path=Wireless+Devices%2fMobile+Control%2fSupplement+Manual&title=PDF+Manuals&refkey=HTTPS%3a%2f%2fWWW.VENDOR.EXAMPLE%2fEN%2fMOBILECONTROL&link=");

            }else if (isFrom.equalsIgnoreCase(getResources().getString(R.string.legal))){
                textViewTitle.setText(getResources().getString(R.string.legal));
                loadWebView("https://www.vendor.example/eula-mobile-control?utm_source=Vendor_Mobile_Control_App&utm_medium=info_tab&utm_campaign=Vendor_Mobile_Apps");
            }else if (isFrom.equalsIgnoreCase(getResources().getString(R.string.regulatory))){
                textViewTitle.setText(getResources().getString(R.string.regulatory));
                loadWebView("https://www.vendor.example/FCC-Mobile-Control?utm_source=Vendor_Mobile_Control_App&utm_medium=info_tab&utm_campaign=Vendor_Mobile_Apps");
            }
        }
    }

    /**
     * The empty override turns off the system back action, so the toolbar back arrow, which calls
     * finish, is the only way to leave.
     */
    @Override
    public void onBackPressed() {

    }

    // To load Manual, Legal and regulatory data from internet

    private void loadWebView(String url){
        webViewManual.setVerticalScrollBarEnabled(true);
        webViewManual.setBackgroundColor(Color.TRANSPARENT);
        webViewManual.getSettings().setJavaScriptEnabled(true);
        webViewManual.setWebViewClient(new WebViewClient(){

            // Records whether the latest event was a page start or a redirect, so onPageFinished
            // can tell a final load from one that a redirect replaced.
            private int webViewPreviousState;
            private static final int PAGE_STARTED = 1;
            private static final int PAGE_REDIRECTED = 2;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request URL is loaded here and true is returned, so links and redirects stay
                // in this WebView instead of going to another app.
                webViewPreviousState = PAGE_REDIRECTED;
                webViewManual.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                webViewPreviousState = PAGE_STARTED;
                progressBarManual.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // Example: page A starts (state STARTED) and then redirects to B (state
                // REDIRECTED). A's finish event arrives and is ignored. B then starts (STARTED
                // again), and B's finish hides the bar.
                if (webViewPreviousState == PAGE_STARTED){
                    progressBarManual.setVisibility(View.GONE);
                }

            }
        });
        webViewManual.loadUrl(url);

        // Third-party cookies are allowed for this WebView; this setting is applied after loadUrl
        // has already been issued.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webViewManual,true);
    }



}
