package start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import machine.Machines;

/**
 * The app's start (README: mvn test -Dtest=AppStart): attaches the stand-in machine of
 * stubs/machine/default-machine.properties, boots the app in Robolectric from its manifest, lets the splash timer run,
 * prints the activity then showing and saves a PNG of its window as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Machines.bluetoothOn();
        Machines.attachDefault();
        AppHost host = new AppHost();
        host.launch();
        Activity showing = host.idle(Duration.ofSeconds(3));
        System.out.println("Showing: " + showing.getClass().getName());
        AppHost.screenshot(showing, new File("target/start.png"));
    }
}
