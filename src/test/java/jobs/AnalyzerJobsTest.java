/*
 * Robolectric tests that drive the analyzer and reader screens against a simulated machine, which
 * is attached before each test and detached after it. Each test reaches JLGBTAMainScreen through
 * the menu and a decal scan. It then presses keys or taps views and checks both what the screen
 * shows and the machine.state fields the presses changed. The menu tests follow presses through
 * menuEntry, menuItem, codeCursor and accessCode. The link tests drop the link or turn Bluetooth
 * off and answer the dialogs, and the reader tests request dumps and check bars, the shared file
 * and the list. Every view helper reads the screen field, so toAnalyzer must run first.
 */
package jobs;

import static jobs.BatteryMgmt.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavex.mobilecontrol.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import allscreens.JLGBTAMainScreen;
import allscreens.JLGBTARMoreMainScreen;
import machine.Machine;
import machine.Machines;

@RunWith(RobolectricTestRunner.class)
public class AnalyzerJobsTest {

    private Machine machine;
    private Journey journey;
    /**
     * Set only by toAnalyzer and null until then, so any view helper called earlier fails.
     */
    private Activity screen;

    @Before
    public void setUp() {
        // Cleanup runs first, then a new Journey and the default machine are made, so each test
        // navigates from its own start; tearDown detaches the machine again.
        BatteryMgmt.cleanHub();
        journey = new Journey();
        machine = Machines.attachDefault();
    }

    @After
    public void tearDown() {
        Machines.detach();
    }

    /** Menu, Analyzer, the scan button, then the machine's decal before the camera. */
    private void toAnalyzer() {
        journey.toMenu();
        // The decal content is machineId with "01" appended; the instanceof check makes a wrong
        // destination fail here rather than at a later view lookup.
        screen = journey.scanDecal(R.id.analyzer, machine.state.machineId + "01");
        assertTrue(screen instanceof JLGBTAMainScreen);
    }

    private String text(int id) {
        // Returns plain text and drops any spans; cursor() reads the spans this loses.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Touches a button down and up, then lets the machine answer. */
    private void press(int id) {
        View button = screen.findViewById(id);
        long now = SystemClock.uptimeMillis();
        // Down and up go through dispatchTouchEvent rather than performClick, so touch listeners
        // on the keys see a whole press; both events share one timestamp and land at (1,1) inside
        // the view.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // Half a second lets the machine's reply reach the screen before the caller asserts.
        journey.idle(500);
    }

    /** Where the bottom line marks the blinking cursor, -1 for none. */
    private int cursor() {
        CharSequence bottom = ((TextView) screen.findViewById(R.id.bottomLine)).getText();
        // Plain String text carries no spans, and that also counts as no cursor.
        if (!(bottom instanceof Spanned)) return -1;
        BackgroundColorSpan[] spans = ((Spanned) bottom).getSpans(0, bottom.length(), BackgroundColorSpan.class);
        // Only the first background-colour span counts, and its start index is the cursor: in
        // "CODE 00000" the first digit is at index 5, after "CODE ", and the second digit is at 6.
        return spans.length == 0 ? -1 : ((Spanned) bottom).getSpanStart(spans[0]);
    }

    private void assertLines(String top, String bottom) {
        assertEquals(top, text(R.id.topLine).trim());
        assertEquals(bottom, text(R.id.bottomLine).trim());
    }

    @Test
    public void j15_analyzerMenuFollowsTheMachine() {
        // Starting the machine at entry 2 makes the HELP check below prove a reset, not just a
        // default of 0.
        machine.state.menuEntry = 2;
        toAnalyzer();
        // The info requests and AC_START reached the machine: its answers show, its menu starts over.
        assertEquals("Asset ID: YARD-07", text(R.id.assetID));
        assertEquals("Model: ES1932", text(R.id.modelNumber));
        assertLines("HELP", "PRESS ENTER");

        // Parallel arrays trace one walk: right goes from 0 to 1, down from 1 to 2, left from 2 to
        // 1 and up from 1 to 0, and the top line names each entry.
        int[] keys = {R.id.rightArrow, R.id.downArrow, R.id.leftArrow, R.id.topArrow};
        int[] entries = {1, 2, 1, 0};
        String[] tops = {"DIAGNOSTICS", "MACHINE SETUP", "DIAGNOSTICS", "HELP"};
        for (int i = 0; i < keys.length; i++) {
            press(keys[i]);
            assertEquals(entries[i], machine.state.menuEntry);
            assertLines(tops[i], "PRESS ENTER");
        }
        // Enter opens the entry as item 0, and Esc leaves it, which the machine records as
        // menuItem -1.
        press(R.id.enterBtn);
        assertEquals(0, machine.state.menuItem);
        assertLines("HELP", "EVERYTHING OK");
        press(R.id.escBtn);
        assertEquals(-1, machine.state.menuItem);
        assertLines("HELP", "PRESS ENTER");

        // Editing the access code: the cursor blinks on the digit the machine marks.
        press(R.id.leftArrow);
        // Left from HELP lands on ACCESS LEVEL; this first Enter only opens it, so no span marks a
        // digit yet.
        press(R.id.enterBtn);
        assertLines("ACCESS LEVEL", "CODE 00000");
        assertEquals(-1, cursor());
        // The second Enter starts editing at codeCursor 0, whose digit is at index 5 of the bottom
        // line.
        press(R.id.enterBtn);
        assertEquals(0, machine.state.codeCursor);
        assertLines("ACCESS LEVEL", "CODE 00000");
        assertEquals(5, cursor());
        // Right moves to the second digit and up raises it from 0 to 1, giving 01000 with the
        // cursor at 6.
        press(R.id.rightArrow);
        press(R.id.topArrow);
        assertEquals("01000", machine.state.accessCode);
        assertLines("ACCESS LEVEL", "CODE 01000");
        assertEquals(6, cursor());
    }

    @Test
    public void j15_shortPinIsWrittenAsFourBytesOnConnectAndReconnect() {
        // The PIN is set before connecting, so the first authentication uses it; the same value
        // must pass again after the link drops and Retry reconnects within five seconds.
        machine.state.pin = 2748;
        toAnalyzer();
        assertTrue(machine.state.authenticated);
        machine.dropLink();
        journey.idle(1000);
        dialog(R.string.connectionLost_msg).findViewById(R.id.buttonPositive).performClick();
        journey.idle(5000);
        assertTrue(machine.state.authenticated);
    }

    @Test
    public void j15_lostLinkRetriesAndBluetoothOffLeadsToSettings() {
        toAnalyzer();
        press(R.id.rightArrow);
        // Dropping the link blanks both lines; after Retry the menu shows HELP again, although the
        // right arrow had moved it to DIAGNOSTICS.
        machine.dropLink();
        journey.idle(1000);
        assertLines("", "");
        dialog(R.string.connectionLost_msg).findViewById(R.id.buttonPositive).performClick();
        journey.idle(5000);
        assertTrue(machine.isLinked());
        assertLines("HELP", "PRESS ENTER");

        // With Bluetooth off, Retry leads to a Bluetooth alert whose negative button opens the
        // system Bluetooth settings, read as the application's next started activity.
        Machines.bluetoothOff();
        journey.idle(1000);
        dialog(R.string.connectionLost_msg).findViewById(R.id.buttonPositive).performClick();
        dialog(R.string.bluetooth_alert).findViewById(R.id.buttonNegative).performClick();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
    /**
     * Uses performClick, so unlike press it sends no touch events; it idles a full second so dump
     * replies can arrive.
     */
    private void tap(int id) {
        screen.findViewById(id).performClick();
        journey.idle(1000);
    }

    private void assertSection(int bar, int status, int more, int barImage, int statusText) {
        // The bar is identified by the drawable resource it was created from, read through the
        // Robolectric shadow.
        assertEquals(barImage, shadowOf(((ImageView) screen.findViewById(bar)).getDrawable()).getCreatedFromResId());
        assertEquals(screen.getString(statusText), text(status));
        // The More layout must be visible exactly when the status is complete, so a failed section
        // expects it GONE.
        assertEquals(statusText == R.string.complete ? View.VISIBLE : View.GONE, screen.findViewById(more).getVisibility());
    }

    @Test
    public void j16_readerDumpsShowDownloadAndShare() throws Exception {
        toAnalyzer();
        tap(R.id.readerIcon);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btarLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.analyzertoplayout).getVisibility());

        // A single machine request completes only its own section; Request All then completes all
        // four.
        tap(R.id.MachineRequest);
        assertSection(R.id.machineImage_2, R.id.machineCompleteStatus, R.id.machineMoreLayout, R.drawable.completebar, R.string.complete);
        tap(R.id.RequestAllBtn);
        assertSection(R.id.machineImage_2, R.id.machineCompleteStatus, R.id.machineMoreLayout, R.drawable.completebar, R.string.complete);
        assertSection(R.id.personalitieImage_2, R.id.personalitieCompleteStatus, R.id.personalitiesMoreLayout, R.drawable.completebar, R.string.complete);
        assertSection(R.id.diagnosticsImage_2, R.id.diagnosticsCompleteStatus, R.id.diagnosticsMoreLayout, R.drawable.completebar, R.string.complete);
        assertSection(R.id.faultLogImage_2, R.id.faultLogCompleteStatus, R.id.faultMoreLayout, R.drawable.completebar, R.string.complete);

        // Download: the file goes under AndroidBTAR and an email share carries it.
        screen.findViewById(R.id.downloadBtnText).performClick();
        // Idles the main looper directly, not through Journey, so the file write and the share
        // intent can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("message/rfc822", share.getType());
        Uri attached = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.taldavex.mobilecontrol.provider", attached.getAuthority());
        // The file is looked up by the Uri's last path segment inside the AndroidBTAR external
        // files folder, so the provider path must end in the file name.
        File file = new File(screen.getExternalFilesDir("AndroidBTAR"), attached.getLastPathSegment());
        assertTrue(file.getName().startsWith("ES1932_"));
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.startsWith("Model: ES1932\nAsset ID: YARD-07\n"));
        // Each section is a heading line followed by its values, each value indented by five
        // spaces.
        for (String part : new String[]{"MODEL\n     ES1932\n", "DRIVE\n     HIGH SPEED\n", "CHARGER\n     AC 120 V\n     STATE CHARGING\n",
                "ACTIVE DTCS\n     NONE\n"}) {
            assertTrue(part, text.contains(part));
        }

        // More: the machine setup dump as the full expandable list.
        Activity more = journey.tap(R.id.machineMoreLayout);
        assertTrue(more instanceof JLGBTARMoreMainScreen);
        ExpandableListAdapter list = ((ExpandableListView) more.findViewById(R.id.expandableListView)).getExpandableListAdapter();
        // Five groups: group 1 holds the serial number, and group 4 holds three firmware lines,
        // the third being GOLDEN 00.69.
        assertEquals(5, list.getGroupCount());
        assertEquals("SERIAL NUMBER", list.getGroup(1));
        assertEquals("B300012345", list.getChild(1, 0));
        assertEquals("FIRMWARE", list.getGroup(4));
        assertEquals("GOLDEN 00.69", list.getChild(4, 2));
        assertEquals(3, list.getChildrenCount(4));
    }

    @Test
    public void j16_sectionThatNeverAnswersFailsAfterItsTimeout() {
        // One dump request goes unanswered; the checks below show the fault-log section stalling
        // while diagnostics completes and Request All stays disabled.
        machine.state.silentDumps = new int[]{4};
        toAnalyzer();
        tap(R.id.readerIcon);
        tap(R.id.RequestAllBtn);
        assertSection(R.id.diagnosticsImage_2, R.id.diagnosticsCompleteStatus, R.id.diagnosticsMoreLayout, R.drawable.completebar, R.string.complete);
        assertEquals(R.drawable.progress_bar, shadowOf(((ImageView) screen.findViewById(R.id.faultLogImage_2)).getDrawable()).getCreatedFromResId());
        assertFalse(screen.findViewById(R.id.RequestAllBtn).isEnabled());
        // After 20 seconds the section has timed out: it shows the failed bar, More is hidden, the
        // error layout is shown and Request All is enabled again.
        journey.idle(20000);
        assertSection(R.id.faultLogImage_2, R.id.faultLogCompleteStatus, R.id.faultMoreLayout, R.drawable.failedbar, R.string.failed);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.faultErrorLayout).getVisibility());
        assertTrue(screen.findViewById(R.id.RequestAllBtn).isEnabled());
    }

}
