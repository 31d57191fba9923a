/*
 * Boots the manifest's launcher through AppHost and checks that the splash screen shows first and
 * that the terms screen has replaced it after three seconds of main-looper time.
 */
package allscreens;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import start.AppHost;

@RunWith(RobolectricTestRunner.class)
public class JLGSplashScreenTest {

    @Test
    public void launcherOpensTermsAfterSplash() {
        AppHost host = new AppHost();
        assertTrue(host.launch() instanceof JLGSplashScreen);
        assertTrue(host.idle(Duration.ofSeconds(3)) instanceof JLGTermsAndConditionsScreen);
    }
}
