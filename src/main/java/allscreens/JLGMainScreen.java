/*
 * Hosts a three-tab pager screen and keeps one Bluetooth LE link to a selected device in step with
 * it. onCreate builds the tabs, marks tab 1 as selected, and takes the shared adapter and the
 * selected device list from the JLGBluetoothCallBacks singleton. It also registers a receiver for
 * "scan" and "ACTION_GATT_SERVICES_DISCOVERED" broadcasts. Tapping the toolbar Bluetooth icon
 * either asks to disconnect or starts a name-filtered scan, and a later "scan" broadcast connects
 * to the first scan result whose id matches the selected device. All dialogs share one JLGDialog
 * and pass a key string that the two button callbacks use to decide what a press means.
 */
package allscreens;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import dialogs.JLGDialog;
import dialogs.JLGDialogClickListener;

import getset.JLGBluetoothManufacturerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import utils.JLGCommonFunctions;
import utils.JLGTimerTaskClass;

/**
 * Activity that listens to its own tab changes and to the button callbacks of its JLGDialog.
 * Selecting the first tab can end in a confirm dialog that leaves for JLGMenuScreen.
 */
@SuppressWarnings("ALL")
public class JLGMainScreen extends AppCompatActivity implements TabLayout.OnTabSelectedListener, JLGDialogClickListener {

    /**
     * Shared singleton fetched in onCreate. onResume, onPause and the dialog callbacks call it
     * without a null check, so they depend on that fetch having succeeded.
     */
    private JLGBluetoothCallBacks bluetoothCallBacks = null;
    private BluetoothAdapter bluetoothAdapter;

    private ImageView imageViewBLEConnection, imageViewLogo;
    private TextView textViewTitle;
    private ViewPager viewPager;

    private TabLayout tabLayout;

    private boolean isClicked;   //flag to check BLE icon click event

    private ProgressBar progressBarMain;

    private RelativeLayout layoutDTC;

    /**
     * Dialog keys. Each showDialog call passes one of these, and callbackPositive and
     * callbackNegative compare the returned key case-insensitively to pick the action.
     */
    private static final String DISCONNECT_ALERT_VALUE = "disconnectAlert";
    private static final String LIFT_NOT_FOUND_VALUE = "liftNotFound";
    private static final String BLUETOOTH_DISABLED_VALUE = "bleDisabled";
    private static final String RCS_EXIT = "RcsExit";
    private static final String BLE_PERMISSIONS = "ble_permissions";

    //firebase
    private FirebaseAnalytics fireBaseAnalytics;

    /**
     * Starts at -5, which matches none of the BluetoothProfile states (0 to 3). It is re-read from
     * the singleton before each connected check.
     */
    private int isConnected = -5;       // Connection status
    /**
     * Set to "yes" or "no" by each scan match attempt, and "no" leads to the lift-not-found
     * dialog. The RCS_EXIT negative path sets it to "yes".
     */
    private String isAvailable = "";

    /**
     * Taken from the singleton in onCreate. Only element 0 is read, as the target whose id the
     * scan results must match.
     */
    private List<JLGBluetoothManufacturerData> selectedDeviceList;

    /**
     * Remembers which non-first tab was last shown, so the RCS_EXIT positive callback can return
     * to it. The Rcs string maps to position 1 and anything else to position 2.
     */
    private String previousTab = "Rcs";

    /**
     * Both arrays are indexed by tab position, so they must keep the same order and length as the
     * pager's three pages.
     */
    private final int[] tabsIcons = {R.drawable.home_icon, R.drawable.rcsicongrey, R.drawable.infoicon};
    private final int[] tabsIconsSelected = {R.drawable.home_icon_selected, R.drawable.rcsiconselected_new, R.drawable.infoiconselected};

    /**
     * One dialog instance is reused for every alert. Callers close it before showing a new one, so
     * only one is open at a time.
     */
    private JLGDialog dialogJLG;

    /**
     * Supplies the three pages and their custom tab views. Titles, icons and fragments are all
     * looked up by the same position index.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        private static final int PAGE_COUNT = 3;
        /**
         * Built from the activity's resources when the adapter is constructed, so the adapter can
         * only be created once the activity has a context, as it is in onCreate.
         */
        private final String[] tabsTitle = {getResources().getString(R.string.Home), getResources().getString(R.string.Rcs), getResources().getString(R.string.info)};

        private MyPagerAdapter(FragmentManager fm) {
            // With this behavior only the visible page's fragment reaches the resumed state, and
            // the other pages stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * Inflates a fresh tab view holding the title and unselected icon for a position.
         * Selection styling is applied later by the tab listener.
         */
        private View getTabView(int position) {
            View tabView = LayoutInflater.from(JLGMainScreen.this).inflate(R.layout.jlg_customtabs, null);
            // Every later lookup on these tab views uses the same title and icon ids, so the
            // custom tab layout must keep them.
            TextView txtView = tabView.findViewById(androidx.media.R.id.title);
            txtView.setText(tabsTitle[position]);
            ImageView imgView = tabView.findViewById(androidx.media.R.id.icon);
            imgView.setImageResource(tabsIcons[position]);
            return tabView;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabsTitle[position];
        }

        /**
         * Page 0 (titled Home) shows JLGGpsScreen, page 1 (Rcs) shows JLGHomeScreen and page 2
         * (info) shows JLGSettingsScreen. Positions outside 0 to 2 fall back to JLGHomeScreen.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return JLGGpsScreen.newInstance();
                case 1:
                    return JLGHomeScreen.newInstance();
                case 2:
                    return JLGSettingsScreen.newInstance();
                default:
                    return JLGHomeScreen.newInstance();
            }
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jlg_main_screen);
        fireBaseAnalytics = FirebaseAnalytics.getInstance(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        layoutDTC = toolbar.findViewById(R.id.layoutDTC);
        imageViewBLEConnection =  toolbar.findViewById(R.id.imageViewBLEConnection);
        imageViewLogo = toolbar.findViewById(R.id.imageViewLogo);
        textViewTitle = toolbar.findViewById(R.id.textViewTitle);
        layoutDTC.setVisibility(View.VISIBLE);

        progressBarMain = findViewById(R.id.progressBarMain);
        viewPager = findViewById(R.id.viewPager);

        // The adapter must be set before setupWithViewPager so that the tab layout creates one tab
        // per page.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        dialogJLG = new JLGDialog(JLGMainScreen.this, this);

        //set custom tab icons
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Replaces the default tab view with the custom one. onTabSelected and
                // onTabUnselected later read these views without a null check.
                tab.setCustomView(((MyPagerAdapter) viewPager.getAdapter()).getTabView(i));
            }
        }

        //select the Rcs tab by default
        viewPager.setCurrentItem(1);
        viewPager.beginFakeDrag();
        // Tab 1's selected look is applied by hand here, because the tab listener is not yet
        // registered.
        Objects.requireNonNull(tabLayout.getTabAt(1)).getCustomView().setSelected(true);
        ((TextView) Objects.requireNonNull(tabLayout.getTabAt(1)).getCustomView().findViewById(androidx.media.R.id.title)).setTextColor(ContextCompat.getColor(JLGMainScreen.this, R.color.colorPrimary));
        ImageView imgView = tabLayout.getTabAt(1).getCustomView().findViewById(androidx.media.R.id.icon);
        imgView
                .setImageResource(tabsIconsSelected[tabLayout.getTabAt(1).getPosition()]);
        // Registered only after the initial selection, so that selection fires no tab callbacks.
        tabLayout.addOnTabSelectedListener(this);

        // Any exception from the singleton setup is only logged, and onCreate carries on.
        try {
            bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
            bluetoothCallBacks.setContext(this);
            bluetoothCallBacks.setScanScreenBackPressed(false);
            bluetoothCallBacks.setRemoteModeExit(true);
            selectedDeviceList = bluetoothCallBacks.getSelectedScanResults();

            bluetoothAdapter = bluetoothCallBacks.getAdapter();
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }
        //Register broadcast Receiver
        ContextCompat.registerReceiver(this, broadcastReceiver, gattUpdateIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);

        // The receiver registered just above stays in place until onDestroy unregisters it. The
        // icon then shows the connection state known at creation.
        isConnected = bluetoothCallBacks.getIsConnected();

        //set connected image if connected
        if (isConnected == BluetoothProfile.STATE_CONNECTED) {
            imageViewBLEConnection.setImageResource(R.drawable.bluetooth_connected);
        } else {
            imageViewBLEConnection.setImageResource(R.drawable.bluetooth_disconnected);
        }
        // Starts the foreground timer on creation. onPause and onResume then stop and restart it
        // through the singleton's foreground-timer flag.
        JLGTimerTaskClass.getInstance().startForegroundTimer(this, "");
    }

    /**
     * The body is empty, so the system back button does nothing on this screen. Leaving goes
     * through the Home-tab confirm dialog instead.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Receiver Operations
     */

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Handles the two actions from gattUpdateIntentFilter. Service discovery leads to
        // collecting GATT characteristics, and "scan" tries to connect to the selected device from
        // the latest scan results.
        @SuppressLint("NewApi")
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Calling equals on the literal returns false for a null action, so only the branch
            // below needs the null check.
            if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                displayGattServices();
            } else if (action != null) {
                if (action.equalsIgnoreCase("scan")) {
                    try {
                        // Clears the singleton's scan-done flag before matching starts.
                        bluetoothCallBacks.setScanDone(false);
                        ArrayList<JLGBluetoothManufacturerData> dataList = new ArrayList<>(bluetoothCallBacks.getScanResults());

                        dataList.addAll(bluetoothCallBacks.getScanResults());
                        // Any failure in this block is caught below and only logged, and then no
                        // dialog appears. Examples are an empty selected list or a record shorter
                        // than six characters.
                        String deviceId = selectedDeviceList.get(0).getScanRecord();

                        // Control characters become spaces, then the ends are trimmed and runs of
                        // spaces collapse to one, so the id rule below sees plain text.
                        deviceId = deviceId.replaceAll("\\p{C}", " ").trim().replaceAll(" +", " ");
                        // Id rule shared with the loop. With a comma the id is the second field,
                        // so "AB,CD12" gives "CD12". Without one it is the last six characters, so
                        // "XYZ123456" gives "123456".
                        if (deviceId.contains(",")) {
                            String[] deviceList = deviceId.split(",");
                            deviceId = deviceList[1];
                        } else {
                            deviceId = deviceId.substring(deviceId.length() - 6);
                        }
                        isAvailable = "no";
                        // The first record whose id matches gets the connection, and the loop
                        // stops there. isAvailable stays "no" unless a record matches.
                        for (int i = 0; i < dataList.size(); i++) {
                            // Each scan record gets the same comma-or-last-six rule as the
                            // selected id, so both sides are compared in the same form.
                            if (dataList.get(i).getScanRecord().contains(",")) {
                                String deviceSpecialId = dataList.get(i).getScanRecord();
                                String[] deviceList = deviceSpecialId.split(",");
                                deviceSpecialId = deviceList[1];

                                if (deviceSpecialId.equals(deviceId)) {
                                    isAvailable = "yes";
                                    bluetoothCallBacks.connectToDevice(dataList.get(i).getBluetoothDevice(), JLGMainScreen.this);
                                    break;
                                }
                            } else {
                                String deviceSpecialId = dataList.get(i).getScanRecord();
                                deviceSpecialId = deviceSpecialId.substring(deviceSpecialId.length() - 6);

                                if (deviceSpecialId.equals(deviceId)) {
                                    isAvailable = "yes";
                                    bluetoothCallBacks.connectToDevice(dataList.get(i).getBluetoothDevice(), JLGMainScreen.this);
                                    break;
                                }
                            }
                        }
                        // Clears the click guard so the icon can be tapped again once this scan
                        // has been handled.
                        if (isClicked) {
                            isClicked = false;
                        }
                        // The dialog itself only appears while the progress bar is still showing;
                        // see liftNotFoundDialog.
                        if (isAvailable.equalsIgnoreCase("no")) {
                            liftNotFoundDialog();
                        }
                    } catch (Exception e) {
                        JLGCommonFunctions.logExceptions(e);
                    }
                }
            }
        }
    };

    /**
     * Positive button handler. The disconnect alert disconnects and clears the click guard.
     * Lift-not-found retries the scan if Bluetooth is on and otherwise shows the disabled alert.
     * RCS_EXIT stays on the pager and re-selects the tab held in previousTab.
     */
    @Override
    public void callbackPositive(View view, Dialog alertDialog, String keyval) {
        alertDialog.dismiss();
        if (keyval.equalsIgnoreCase(DISCONNECT_ALERT_VALUE)) {
            bluetoothCallBacks.disconnectDevice();
            isClicked = false;
        } else if (keyval.equalsIgnoreCase(LIFT_NOT_FOUND_VALUE)) {
            // The bar is shown before retrying because liftNotFoundDialog only shows its dialog
            // while the bar is visible.
            progressBarMain.setVisibility(View.VISIBLE);
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                connectToDevice();
            } else {
                progressBarMain.setVisibility(View.GONE);
                showAlertIfBluetoothDisabled();
            }
        } else if (keyval.equalsIgnoreCase(RCS_EXIT)) {
            progressBarMain.setVisibility(View.GONE);
            // Moves back to the remembered page and reapplies the selected title color and icon to
            // that page's tab.
            if (previousTab.equalsIgnoreCase(getResources().getString(R.string.Rcs))) {
                viewPager.setCurrentItem(1);
                Objects.requireNonNull(tabLayout.getTabAt(1)).getCustomView().setSelected(true);
                ((TextView) Objects.requireNonNull(tabLayout.getTabAt(1)).getCustomView().findViewById(androidx.media.R.id.title)).setTextColor(ContextCompat.getColor(JLGMainScreen.this, R.color.colorPrimary));
                ImageView imgView = tabLayout.getTabAt(1).getCustomView().findViewById(androidx.media.R.id.icon);
                imgView
                        .setImageResource(tabsIconsSelected[tabLayout.getTabAt(1).getPosition()]);
                tabLayout.addOnTabSelectedListener(this);
            } else {
                viewPager.setCurrentItem(2);
                Objects.requireNonNull(tabLayout.getTabAt(2)).getCustomView().setSelected(true);
                ((TextView) Objects.requireNonNull(tabLayout.getTabAt(2)).getCustomView().findViewById(androidx.media.R.id.title)).setTextColor(ContextCompat.getColor(JLGMainScreen.this, R.color.colorPrimary));
                ImageView imgView = tabLayout.getTabAt(2).getCustomView().findViewById(androidx.media.R.id.icon);
                imgView
                        .setImageResource(tabsIconsSelected[tabLayout.getTabAt(2).getPosition()]);
                tabLayout.addOnTabSelectedListener(this);
            }
        }
    }

    /**
     * Negative button handler. The disconnect alert only clears the click guard, and
     * Bluetooth-disabled opens the system Bluetooth settings in a new task. Lift-not-found hides
     * the progress bar. RCS_EXIT and ble_permissions leave for JLGMenuScreen.
     */
    @Override
    public void callbackNegative(View view, Dialog alertDialog, String keyval) {
        alertDialog.dismiss();
        if (keyval.equalsIgnoreCase(DISCONNECT_ALERT_VALUE)) {
            isClicked = false;
        } else if (keyval.equalsIgnoreCase(BLUETOOTH_DISABLED_VALUE)) {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (keyval.equalsIgnoreCase(LIFT_NOT_FOUND_VALUE)) {
            progressBarMain.setVisibility(View.GONE);
        } else if (keyval.equalsIgnoreCase(RCS_EXIT)) {
            // Leaving the pager drops the link only if it is currently connected, then finishes
            // this activity and starts JLGMenuScreen.
            isAvailable = "yes";
            isConnected = bluetoothCallBacks.getIsConnected();
            if (isConnected == BluetoothProfile.STATE_CONNECTED) {
                bluetoothCallBacks.disconnectDevice();
            }
            progressBarMain.setVisibility(View.GONE);
            Intent i = new Intent(getApplicationContext(), JLGMenuScreen.class);
            // Passing 0 for both arguments requests no animation for the switch.
            overridePendingTransition(0, 0);
            finish();
            startActivity(i);
        } else if (keyval.equalsIgnoreCase(BLE_PERMISSIONS)) {
            // This path starts the menu screen before finishing, using an enter transition taken
            // from resources.
            startActivity(new Intent(getApplicationContext(), JLGMenuScreen.class));
            overridePendingTransition(0, R.transition.enter);
            finish();
        }
    }

    /**
     * Styles the newly selected tab and sets up the toolbar for it. Any tab other than Home gets
     * the selected color and icon. Rcs shows the DTC layout and the logo, and the other non-Home
     * tab shows the Settings title. Home is styled in its own branch and opens the RCS_EXIT
     * confirm dialog.
     */
    @SuppressLint("NewApi")
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView txtView = tab.getCustomView().findViewById(androidx.media.R.id.title);
        // Tabs are told apart by comparing their displayed title text with string resources, so
        // the three titles must differ.
        if (!txtView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.Home))) {
            txtView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

            ImageView imgView = (ImageView) tab.getCustomView().findViewById(androidx.media.R.id.icon);
            imgView.setImageResource(tabsIconsSelected[tab.getPosition()]);
        }
        if (txtView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.Rcs))) {
            previousTab = getResources().getString(R.string.Rcs);
            layoutDTC.setVisibility(View.VISIBLE);
            imageViewLogo.setVisibility(View.VISIBLE);
            textViewTitle.setVisibility(View.GONE);
        } else if (!txtView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.Home))) {
            previousTab = getResources().getString(R.string.info);
            layoutDTC.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.GONE);
            textViewTitle.setVisibility(View.VISIBLE);
            textViewTitle.setText(JLGMainScreen.this.getResources().getString(R.string.Settings));
            textViewTitle.setSingleLine(true);
        } else {
            textViewTitle.setVisibility(View.GONE);
            layoutDTC.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.VISIBLE);
            // Home sets tab 0's selected icon directly, because the branch above skips Home.
            ImageView imgView = tabLayout.getTabAt(0).getCustomView().findViewById(androidx.media.R.id.icon);
            imgView
                    .setImageResource(tabsIconsSelected[tabLayout.getTabAt(0).getPosition()]);
            txtView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            // Closing first keeps at most one dialog open. The dialog's callbacks then decide
            // whether to return to previousTab or leave the screen.
            dialogJLG.closeDialog();
            dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.navigating_away), getResources().getString(R.string.cancel)
                    , getResources().getString(R.string.confirm), true, true, RCS_EXIT);
        }
    }

    /**
     * Resets the old tab to grey and its unselected icon. TabLayout calls this before
     * onTabSelected for the new tab, so the new tab's branch overrides the DTC visibility set
     * here.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView txtView = tab.getCustomView().findViewById(androidx.media.R.id.title);
        txtView.setTextColor(ContextCompat.getColor(this, R.color.grey));

        ImageView imgView = (ImageView) tab.getCustomView().findViewById(androidx.media.R.id.icon);
        imgView.setImageResource(tabsIcons[tab.getPosition()]);

        if (txtView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.Rcs))) {
            layoutDTC.setVisibility(View.VISIBLE);
        } else {
            layoutDTC.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Lists the action names the receiver handles. It is registered as not exported, so broadcasts
     * from other apps are not delivered to it.
     */
    private static IntentFilter gattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("scan");
        return intentFilter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration in onCreate.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Logs a screen event with an empty bundle each time the screen resumes.
        Bundle bundle = new Bundle();
        fireBaseAnalytics.logEvent("JLGRCS_MainScreen", bundle);
        //start forground timer when app resume
        if (bluetoothCallBacks.isForegroundTimer()) {
            // The flag is true only after onPause stopped the timer, so this restarts it once and
            // clears the flag.
            JLGTimerTaskClass.getInstance().startForegroundTimer(this, "");
            bluetoothCallBacks.setForegroundTimer(false);
        }

        // Reinstalls the icon click listener. Setting it again replaces the previous listener
        // rather than adding a second one.
        bleConnectDisconnect();
    }

    /**
     * Scans only when the adapter exists and is enabled. Otherwise it shows the Bluetooth-disabled
     * alert, which also hides the progress bar and clears the click guard.
     */
    public void connectToDevice() {
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            connectToBLE();
        } else {
            showAlertIfBluetoothDisabled();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the timer only if it is not already marked stopped, then sets the flag so onResume
        // knows to restart it.
        if (!bluetoothCallBacks.isForegroundTimer()) {
            JLGTimerTaskClass.getInstance().stopForegroundTimer(this, "");
            bluetoothCallBacks.setForegroundTimer(true);
        }
    }

    /**
     * If Bluetooth is connected then disconnect else scan for Bluetooth device and connect.
     */

    private void bleConnectDisconnect() {
        // On tap, a connected device brings up a disconnect confirm, and otherwise the progress
        // bar shows and a scan starts. The guard ignores taps while an earlier tap is pending or
        // the progress bar is showing.
        imageViewBLEConnection.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            fireBaseAnalytics.logEvent("JLGRCS_Home_BLE_IconClick", bundle);
            if (!isClicked && progressBarMain.getVisibility() != View.VISIBLE) {
                isClicked = true;
                // The connection state is re-read at tap time rather than taken from onCreate.
                isConnected = bluetoothCallBacks.getIsConnected();
                if (isConnected == BluetoothProfile.STATE_CONNECTED) {
                    dialogJLG.closeDialog();
                    dialogJLG.showDialog(getResources().getString(R.string.disconnect_title), getResources().getString(R.string.disconnect_msg), getResources().getString(R.string.disconnect_button)
                            , getResources().getString(R.string.cancel), true, true, DISCONNECT_ALERT_VALUE);
                } else {
                    progressBarMain.setVisibility(View.VISIBLE);
                    connectToDevice();
                }
            }
        });
    }

    /**
     * Clears the click guard and hides the progress bar so the user can try again after enabling
     * Bluetooth. It then offers a Settings button, which callbackNegative handles under
     * BLUETOOTH_DISABLED_VALUE.
     */
    private void showAlertIfBluetoothDisabled() {
        if (isClicked) {
            isClicked = false;
        }

        progressBarMain.setVisibility(View.GONE);
        dialogJLG.closeDialog();
        dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.bluetooth_alert), "", getResources().getString(R.string.Settings)
                , true, true, BLUETOOTH_DISABLED_VALUE);
    }

    /**
     * Starts a low-latency LE scan limited to devices advertising the name "JLG BLE". Results are
     * matched when a "scan" broadcast reaches the receiver. bluetoothAdapter must be non-null and
     * enabled, which connectToDevice checks.
     */
    private void connectToBLE() {
        final BluetoothLeScanner bleScanner = bluetoothAdapter.getBluetoothLeScanner();
        /**
         * SCAN_MODE_LOW_LATENCY for getting most results.
         * */
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        List<ScanFilter> filters = new ArrayList<>();
        ScanFilter bleFilter = new ScanFilter.Builder()
                .setDeviceName("JLG BLE")
                .build();
        filters.add(bleFilter);
        JLGBluetoothCallBacks.getInstance().scanLeDevice(true, bleScanner, filters, scanSettings);
    }

    /**
     * Shows the not-found dialog only while the progress bar is visible. In this screen the icon
     * tap and the retry button show that bar.
     */
    private void liftNotFoundDialog() {
        if (progressBarMain.getVisibility() == View.VISIBLE) {
            dialogJLG.closeDialog();
            dialogJLG.showDialog(getResources().getString(R.string.lift_not_found_title), "", getResources().getString(R.string.retry)
                    , getResources().getString(R.string.ok), true, true, LIFT_NOT_FOUND_VALUE);
        }
    }

    /**
     * Collect the BLE device's GATT characteristics and read the model number characteristic
     */

    private void displayGattServices() {
        // Rebuilds the singleton's list of GATT characteristics from all discovered services. It
        // also reads one characteristic from the service with the fixed UUID.
        List<BluetoothGattService> gattServices;
        ArrayList<BluetoothGattCharacteristic> bluetoothGattCharacteristics = new ArrayList<>();
        gattServices = bluetoothCallBacks.getSupportedGattServices();
        // A null service list returns before the reset below, which leaves the singleton's
        // previous list untouched.
        if (gattServices == null) return;
        // The singleton holds an empty list while collecting, and the full list replaces it at the
        // end.
        bluetoothCallBacks.setGattChars(new ArrayList<>());
        for (BluetoothGattService gattService : gattServices) {
            bluetoothGattCharacteristics.addAll(gattService.getCharacteristics());
            // Only this one service has a characteristic read; every other service just adds its
            // characteristics to the list.
            if (gattService.getUuid().equals(UUID.fromString("357e0200-c4d6-408f-a80c-b64ef40ac0f3"))) {
                BluetoothGattCharacteristic gattCharacteristic1 = gattService.getCharacteristic(UUID.fromString("357e0201-c4d6-408f-a80c-b64ef40ac0f3"));
                bluetoothCallBacks.readCharacteristics(gattCharacteristic1);
            }
        }
        bluetoothCallBacks.setGattChars(bluetoothGattCharacteristics);
    }
}
