/*
 * Shows the splash layout for 2000 ms, then opens the terms screen and finishes. onStop cancels
 * the pending step, and onRestart posts it again with the full delay. Leaving and returning
 * therefore restarts the wait instead of opening the terms screen in the background.
 */
package allscreens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.taldavex.mobilecontrol.R;

public class JLGSplashScreen extends AppCompatActivity
{
    private static final int SPLASH_TIMEOUT = 2000;   /* Time in milliseconds */
    private final Handler handler = new Handler();
    private Runnable openTerms;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jlg_splash_screen);
        openTerms = () ->
        {
            startActivity(new Intent(JLGSplashScreen.this, JLGTermsAndConditionsScreen.class));
            finish();
        };
        handler.postDelayed(openTerms, SPLASH_TIMEOUT);
    }

    @Override
    protected void onStop()
    {
        handler.removeCallbacks(openTerms);
        super.onStop();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        handler.postDelayed(openTerms, SPLASH_TIMEOUT);
    }
}
