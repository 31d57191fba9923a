package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Hosts the app in Robolectric the way the system would: starts the manifest's launcher activity and then
 * every activity the app itself starts, pausing and stopping the one it leaves, which comes back when the
 * one above it finishes.
 */
public class AppHost {

    private ActivityController<? extends Activity> current;
    private final Deque<ActivityController<? extends Activity>> beneath = new ArrayDeque<>();

    /** Boots the launcher activity named by the manifest (the Application was made by Robolectric from it). */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch);
        return follow();
    }

    /** Lets the main looper run for the given time, following each activity the app starts meanwhile. */
    public Activity idle(Duration duration) {
        long step = 100;
        for (long ms = 0; ms < duration.toMillis(); ms += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            follow();
        }
        return current();
    }

    /** Starts the activities the app has asked for, in order, and returns the one then showing. */
    public Activity follow() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && current != null && !current.get().isFinishing()
                        && current.get().getClass().getName().equals(next.getComponent().getClassName())) {
                    current.newIntent(next); // SINGLE_TOP: the activity on top takes the intent
                } else {
                    start(next);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (current != null && current.get().isFinishing() && !current.get().isDestroyed()) {
            current.pause().stop().destroy();
            // The activity beneath comes back, unless it finished meanwhile.
            while (!beneath.isEmpty()) {
                current = beneath.pop();
                if (!current.get().isFinishing()) {
                    current.restart().resume();
                    break;
                }
                current.destroy();
            }
        }
        return current();
    }

    public Activity current() {
        return current == null ? null : current.get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        ActivityController<? extends Activity> previous = current;
        if (previous != null && !previous.get().isDestroyed()) {
            previous.pause();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            current = Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (previous != null && !previous.get().isDestroyed()) {
            previous.stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            } else {
                beneath.push(previous);
            }
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!beneath.isEmpty()) {
                beneath.pop().destroy();
            }
        }
    }

    /** Draws the showing activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
