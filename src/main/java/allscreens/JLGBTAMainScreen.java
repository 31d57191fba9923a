/*
 * Hosts a three-tab pager (home, analyzer, info) and the toolbar icons that show and change the
 * Bluetooth link through the shared JLGBluetoothCallBacks singleton. Tab changes restyle the
 * custom tab views and are broadcast under the "tabLayout" action; choosing the home tab or a
 * "Connect" tab raises a confirm dialog whose result is routed back through callbackPositive or
 * callbackNegative by its tag string. GATT connect, disconnect and service-discovery broadcasts
 * update the connection icon and the singleton's connected state, where 2 means connected and 0
 * disconnected. A second receiver on the "backIcon" action lets other screens show, dim or hide
 * the toolbar back icon.
 */
package allscreens;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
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
import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import dialogs.JLGDialog;
import dialogs.JLGDialogClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import utils.JLGCommonFunctions;
import utils.JLGTimerTaskClass;

public class JLGBTAMainScreen extends AppCompatActivity implements TabLayout.OnTabSelectedListener, JLGDialogClickListener {

    /**
     * Shared Bluetooth state holder; it is assigned in onCreate, and most later methods call it
     * without a null check.
     */
    private JLGBluetoothCallBacks bluetoothCallBacks = null;
    private BluetoothAdapter bluetoothAdapter;
    private ImageView imageViewBLEConnection, imageViewBack;
    private TabLayout tabLayout;
    /**
     * Holds the last connection code read from the singleton: -5 until onCreate first reads it,
     * and 2 means connected.
     */
    private int isConnected = -5;
    private static final String RCS_EXIT = "RcsExit";
    private static final String CONNECT = "Connect";
    private RelativeLayout layoutDTC;
    private ProgressBar progressBarMain;
    /**
     * Set when the user taps the Bluetooth icon; cleared when the disconnect dialog is answered or
     * the Bluetooth-disabled alert is shown.
     */
    private boolean isClicked;
    AlarmManager am1;
    PendingIntent pi;
    private ViewPager viewPager;
    private JLGDialog dialogJLG;
    /**
     * Runs the delayed "connected" UI update; its pending callbacks are cleared on GATT disconnect
     * and in onDestroy.
     */
    private final Handler connectedHandler = new Handler();
    /**
     * Title key of the last tab the user chose, used by callbackPositive to return to that tab.
     * The default matches the analyzer tab selected at start-up.
     */
    private String previousTab = "Analyzer";
    BroadcastReceiver broadcast;
    private static final String BLUETOOTH_DISABLED_VALUE = "bleDisabled";
    private static final String DISCONNECT_ALERT_VALUE = "disconnectAlert";


    /**
     * Unselected tab icons, indexed by tab position, so the order must match tabsTitle and getItem
     * in MyPagerAdapter.
     */
    private final int[] tabsIcons = {
            R.drawable.home_icon,
            R.drawable.analyzer_default,
            R.drawable.infoicon};

    /**
     * Selected tab icons, indexed by tab position in the same order as tabsIcons.
     */
    private final int[] tabsIconsSelected = {
            R.drawable.home_icon_selected,
            R.drawable.analyzer_selected,
            R.drawable.infoiconselected};

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_jlg_bta_main_screen);

        viewPager = findViewById(R.id.viewPager);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        Toolbar toolbar = findViewById(R.id.toolbar);

        // The DTC area starts visible because the analyzer tab is shown first.
        layoutDTC = toolbar.findViewById(R.id.layoutDTC);
        imageViewBack = toolbar.findViewById(R.id.imageViewBack);
        imageViewBLEConnection = toolbar.findViewById(R.id.imageViewBLEConnection);
        ImageView imageViewWarningIndicator = toolbar.findViewById(R.id.imageViewWarningIndicator);
        layoutDTC.setVisibility(View.VISIBLE);
        progressBarMain = findViewById(R.id.progressBarMain);
        dialogJLG = new JLGDialog(this, this);

        // Only installs the click listener; bluetoothCallBacks is read inside the click, so it may
        // still be null at this point.
        bleConnectDisconnect();

        imageViewWarningIndicator.setVisibility(View.INVISIBLE);

        // Custom tab views must exist before the selection styling below, which looks up title and
        // icon inside them.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        // The analyzer tab is selected and styled by hand before the listener is added, so
        // onTabSelected does not run for it. As a result, no "tabLayout" broadcast and no home-tab
        // dialog happen at start-up.
        viewPager.setCurrentItem(1);
        tabLayout.getTabAt(1).getCustomView().setSelected(true);

        View selectedTab = Objects.requireNonNull(tabLayout.getTabAt(1)).getCustomView();
        TextView tv = selectedTab.findViewById(R.id.title);
        tv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        ImageView tabIcon = Objects.requireNonNull(tabLayout.getTabAt(1)).getCustomView().findViewById(R.id.icon);
        tabIcon.setImageResource(tabsIconsSelected[tabLayout.getTabAt(1).getPosition()]);
        tabLayout.addOnTabSelectedListener(this);

        // A failure here is only logged, but the getIsConnected call that follows still uses
        // bluetoothCallBacks.
        try {
            bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
            bluetoothCallBacks.setContext(this);
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
            bluetoothCallBacks.setAdapter(bluetoothAdapter);
            bluetoothCallBacks.setMachineDecal(false);
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }

        isConnected = bluetoothCallBacks.getIsConnected();
        if (isConnected == 2) {
            imageViewBLEConnection.setImageResource(R.drawable.bluetooth_connected);
        } else {
            imageViewBLEConnection.setImageResource(R.drawable.bluetooth_disconnected);
        }

        setup();

        // The back icon does not navigate here; it broadcasts "Exit" with ExitToBTA set to "true"
        // for a receiver elsewhere to act on.
        imageViewBack.setOnClickListener(v -> {
            Intent addIntent = new Intent();
            addIntent.setAction("Exit");
            addIntent.putExtra("ExitToBTA", "true");
            sendBroadcast(addIntent);
        });

        // A background timer still running from an earlier screen is stopped once this screen is
        // created.
        if (JLGTimerTaskClass.getInstance().hasStartedBackground){
            JLGTimerTaskClass.getInstance().stopBackGroundTimer();
        }

    }

    /**
     * The tap is resolved by the current link state. Code 2 asks for confirmation to disconnect,
     * with the DISCONNECT_ALERT_VALUE tag. Any other code shows the spinner and starts a
     * connection attempt.
     */
    private void bleConnectDisconnect() {

        imageViewBLEConnection.setOnClickListener(v -> {

            isClicked = true;

            isConnected = bluetoothCallBacks.getIsConnected();
            if (isConnected == 2) {
                // Closes any open dialog first, so only one JLGDialog is shown at a time.
                dialogJLG.closeDialog();
                dialogJLG.showDialog(getResources().getString(R.string.disconnect_title), getResources().getString(R.string.disconnect_msg), getResources().getString(R.string.disconnect_button), getResources().getString(R.string.cancel), true, true, DISCONNECT_ALERT_VALUE);
            } else {
                progressBarMain.setVisibility(View.VISIBLE);
                connectToDevice();
            }
        });
    }

    /**
     * Broadcasts the chosen position as a string (the info tab at position 2 sends "2"), then
     * restyles the tab. It records previousTab by the visible title and opens the exit or connect
     * dialog when the title matches.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        Intent addIntent = new Intent();
        addIntent.setAction("tabLayout");
        addIntent.putExtra("TabClick", String.valueOf(tab.getPosition()));
        sendBroadcast(addIntent);

        View selectedTab = Objects.requireNonNull(tab.getCustomView());
        TextView tv = selectedTab.findViewById(R.id.title);
        tv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        ImageView tabIcon = tab.getCustomView().findViewById(R.id.icon);
        tabIcon.setImageResource(tabsIconsSelected[tab.getPosition()]);

        // Titles are compared case-insensitively, so "analyzer" also matches. Help and More hide
        // the back icon, and only Help hides the DTC area.
        if (tv.getText().toString().equalsIgnoreCase("Analyzer")) {
            layoutDTC.setVisibility(View.VISIBLE);
            previousTab = "Analyzer";
        } else if (tv.getText().toString().equalsIgnoreCase("Help")) {
            previousTab = "help";
            layoutDTC.setVisibility(View.GONE);
            imageViewBack.setVisibility(View.GONE);
        } else if (tv.getText().toString().equalsIgnoreCase("More")) {
            previousTab = "More";
            imageViewBack.setVisibility(View.GONE);
        } else if (tv.getText().toString().equalsIgnoreCase(getResources().getString(R.string.info))) {
            previousTab = "Info";
        }

        // Choosing the home tab does not leave at once: the dialog tagged RCS_EXIT decides, and
        // callbackNegative opens the menu screen.
        if (tv.getText().toString().equalsIgnoreCase(getResources().getString(R.string.Home))) {
            dialogJLG.closeDialog();
            dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.navigating_away), getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), true, true, RCS_EXIT);
        }

        if (tv.getText().toString().equalsIgnoreCase(CONNECT)) {
            dialogJLG.closeDialog();
            dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.navigating_away), getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), true, true, CONNECT);
        }
    }

    /**
     * Builds the "backIcon" receiver. The "backClick" extra set to "true" shows the back icon
     * fully opaque and enabled. "disable" dims it to alpha 150 and disables it without changing
     * its visibility. Any other value hides it. A missing extra throws inside the try and is
     * printed, leaving the icon as it was.
     */
    private void setup() {
        broadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String backClick = intent.getStringExtra("backClick");
                    if (backClick.equalsIgnoreCase("true")) {
                        imageViewBack.setImageAlpha(250);
                        imageViewBack.setEnabled(true);
                        imageViewBack.setVisibility(View.VISIBLE);
                    } else if (backClick.equalsIgnoreCase("disable")) {
                        imageViewBack.setImageAlpha(150);
                        imageViewBack.setEnabled(false);
                    } else {
                        imageViewBack.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Registered as not exported, so only broadcasts sent from this app reach it; it is
        // unregistered in onDestroy.
        ContextCompat.registerReceiver(this, broadcast, new IntentFilter("backIcon"), ContextCompat.RECEIVER_NOT_EXPORTED);
        pi = PendingIntent.getBroadcast(this, 0, new Intent("backIcon"), PendingIntent.FLAG_IMMUTABLE);
        am1 = (AlarmManager) getSystemService(ALARM_SERVICE);
    }

    /**
     * Restores the grey title and the unselected icon for the tab being left, using the same
     * position index as the icon arrays.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View notSelectedView = Objects.requireNonNull(tab.getCustomView());
        TextView tv = notSelectedView.findViewById(R.id.title);
        tv.setTextColor(ContextCompat.getColor(this, R.color.grey));
        ImageView tabIcon = tab.getCustomView().findViewById(R.id.icon);
        tabIcon.setImageResource(tabsIcons[tab.getPosition()]);
    }

    /**
     * Left empty, so the system back button does nothing on this screen; leaving goes through the
     * toolbar icon or the home tab.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Drops any pending delayed connect update so it cannot touch views after destruction, and
     * disconnects only when the code is 2. Both receivers are unregistered here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        connectedHandler.removeCallbacksAndMessages(null);
        if (bluetoothCallBacks.getIsConnected() == 2) {
            bluetoothCallBacks.disconnectDevice();
        }
        unregisterReceiver(mYourBroadcastReceiver);
        unregisterReceiver(broadcast);

    }

    /**
     * For the exit and connect dialogs, this outcome keeps the user on this screen: it reselects
     * and restyles the tab in previousTab. "Analyzer" maps to position 1, "help" to 3, and any
     * other value, such as "Info", to 2. For the disconnect dialog it drops the link.
     */
    @Override
    public void callbackPositive(View v, Dialog dialogView, String fromWhere) {
        dialogView.dismiss();

        if (fromWhere.equalsIgnoreCase(RCS_EXIT) || fromWhere.equalsIgnoreCase(CONNECT)) {

            progressBarMain.setVisibility(View.GONE);

            if (previousTab.equalsIgnoreCase("Analyzer")) {
                viewPager.setCurrentItem(1);
                View defaultSelectedView = Objects.requireNonNull(tabLayout.getTabAt(1)).getCustomView();
                defaultSelectedView.setSelected(true);
                TextView tv2 = Objects.requireNonNull(tabLayout.getTabAt(1)).getCustomView().findViewById(R.id.title);
                tv2.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                ImageView tabIcon = Objects.requireNonNull(tabLayout.getTabAt(1)).getCustomView().findViewById(R.id.icon);
                tabIcon.setImageResource(tabsIconsSelected[tabLayout.getTabAt(1).getPosition()]);
                tabLayout.addOnTabSelectedListener(this);
            } else if (previousTab.equalsIgnoreCase("help")) {
                viewPager.setCurrentItem(3);
                View defaultSelectedView = Objects.requireNonNull(tabLayout.getTabAt(3)).getCustomView();
                defaultSelectedView.setSelected(true);
                TextView tv2 = Objects.requireNonNull(tabLayout.getTabAt(3)).getCustomView().findViewById(R.id.title);
                tv2.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                ImageView tabIcon = Objects.requireNonNull(tabLayout.getTabAt(3)).getCustomView().findViewById(R.id.icon);
                tabIcon.setImageResource(tabsIconsSelected[tabLayout.getTabAt(3).getPosition()]);
                tabLayout.addOnTabSelectedListener(this);
            } else {
                viewPager.setCurrentItem(2);
                View defaultSelectedView = Objects.requireNonNull(tabLayout.getTabAt(2)).getCustomView();
                defaultSelectedView.setSelected(true);
                TextView tv2 = Objects.requireNonNull(tabLayout.getTabAt(2)).getCustomView().findViewById(R.id.title);
                tv2.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                ImageView tabIcon = Objects.requireNonNull(tabLayout.getTabAt(2)).getCustomView().findViewById(R.id.icon);
                tabIcon.setImageResource(tabsIconsSelected[tabLayout.getTabAt(2).getPosition()]);
                tabLayout.addOnTabSelectedListener(this);
            }
        }


        if (fromWhere.equalsIgnoreCase(DISCONNECT_ALERT_VALUE)) {
            bluetoothCallBacks.disconnectDevice();
            isClicked = false;
        }

    }

    /**
     * Handles the other dialog outcome by tag. A disconnect dialog only clears isClicked, and the
     * Bluetooth-disabled alert opens the system Bluetooth settings. RCS_EXIT finishes this screen
     * and opens the menu screen. CONNECT sets the scanner mode to "Analyzer" before opening the QR
     * scan screen.
     */
    @Override
    public void callbackNegative(View v, Dialog dialogView, String fromWhere) {
        dialogView.dismiss();

        if (fromWhere.equalsIgnoreCase(DISCONNECT_ALERT_VALUE)) {
            isClicked = false;
        }

        if (fromWhere.equalsIgnoreCase(BLUETOOTH_DISABLED_VALUE)) {
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        }

        if (fromWhere.equalsIgnoreCase(RCS_EXIT)) {
            progressBarMain.setVisibility(View.GONE);
            Intent menuscreen = new Intent(getApplicationContext(), JLGMenuScreen.class);
            // Called before finish and startActivity, so the switch to the next screen runs
            // without a transition animation.
            overridePendingTransition(0, 0);
            finish();
            startActivity(menuscreen);
        }

        if (fromWhere.equalsIgnoreCase(CONNECT)) {
            progressBarMain.setVisibility(View.GONE);
            bluetoothCallBacks.setScanner("Analyzer");
            Intent jlgScanQRCodeScreen = new Intent(getApplicationContext(), JLGScanQRCodeScreen.class);
            overridePendingTransition(0, 0);
            finish();
            startActivity(jlgScanQRCodeScreen);
        }

    }

    /**
     * A null adapter (no Bluetooth service adapter or a failed setup in onCreate) is treated like
     * a disabled adapter and leads to the alert.
     */
    public void connectToDevice() {

        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            connectToBLE();
        } else {
            showAlertIfBluetoothDisabled();
        }
    }

    /**
     * Hides the spinner shown by the icon tap, since no connection attempt is made, and shows the
     * alert tagged BLUETOOTH_DISABLED_VALUE.
     */
    private void showAlertIfBluetoothDisabled() {

        if (isClicked) {
            isClicked = false;
        }

        progressBarMain.setVisibility(View.GONE);
        dialogJLG.closeDialog();
        dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.bluetooth_alert), "", getResources().getString(R.string.Settings), true, true, BLUETOOTH_DISABLED_VALUE);
    }

    /**
     * Reconnects to the device the singleton already holds, after clearing its scan-screen back
     * flag.
     */
    public void connectToBLE() {
        bluetoothCallBacks.setScanScreenBackPressed(false);
        bluetoothCallBacks.connectToDevice(bluetoothCallBacks.getConnectedBleDevice(), this);
    }

    /**
     * Collects every characteristic of every discovered service into one list and stores it in the
     * singleton. Along the way it requests a read of one fixed characteristic from one fixed
     * service. If there are no services it returns before anything is reset.
     */
    public void displayGattServices() {
        List<BluetoothGattService> gattServices = bluetoothCallBacks.getSupportedGattServices();
        ArrayList<BluetoothGattCharacteristic> gattCharacteristics = new ArrayList<>();
        if (gattServices == null) {
            return;
        }
        // The stored list is emptied before the loop, so readers during the loop see an empty list
        // rather than the previous connection's characteristics.
        bluetoothCallBacks.setGattChars(new ArrayList<>());
        for (BluetoothGattService gattService : gattServices) {
            gattCharacteristics.addAll(gattService.getCharacteristics());

            // getCharacteristic may return null if this service lacks the characteristic; that
            // value is passed to readCharacteristics as is.
            if (gattService.getUuid().equals(UUID.fromString("357e0200-c4d6-408f-a80c-b64ef40ac0f3"))) {
                BluetoothGattCharacteristic gattCharacteristic = gattService.getCharacteristic(UUID.fromString("357e0201-c4d6-408f-a80c-b64ef40ac0f3"));
                bluetoothCallBacks.readCharacteristics(gattCharacteristic);
            }
        }
        bluetoothCallBacks.setGattChars(gattCharacteristics);
    }

    /**
     * The connected icon and state code 2 are applied 2000 ms after the GATT event. A disconnect
     * within that window clears the handler, so the stale update never runs.
     */
    public void actionGattConnected() {
        connectedHandler.postDelayed(() -> {
            imageViewBLEConnection.setImageResource(R.drawable.bluetooth_connected);
            JLGBluetoothCallBacks.getInstance().setIsConnected(2);
            dialogJLG.closeDialog();
            progressBarMain.setVisibility(View.GONE);
        }, 2000);
    }

    /**
     * Reacts to three GATT actions; the other actions in gattUpdateIntentFilter fall through the
     * switch with no effect.
     */
    private final BroadcastReceiver mYourBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action != null) {
                switch (action) {
                    case "ACTION_GATT_CONNECTED":
                        actionGattConnected();
                        break;
                    case "ACTION_GATT_DISCONNECTED":
                        // Marks the link as down and cancels any pending delayed connect update
                        // before changing the icon.
                        JLGBluetoothCallBacks.getInstance().setIsConnected(0);
                        connectedHandler.removeCallbacksAndMessages(null);
                        try {
                            imageViewBLEConnection.setImageResource(R.drawable.bluetooth_disconnected);
                        } catch (Exception e) {
                            JLGCommonFunctions.logExceptions(e);
                        }
                        break;
                    case "ACTION_GATT_SERVICES_DISCOVERED":
                        displayGattServices();
                        break;
                }
            }
        }
    };

    /**
     * Only when the singleton's foreground-timer flag is false does it stop the foreground timer
     * and then set the flag, so repeated pauses stop it once until the flag is cleared elsewhere.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!bluetoothCallBacks.isForegroundTimer()) {
            JLGTimerTaskClass.getInstance().stopForegroundTimer(this,"");
            bluetoothCallBacks.setForegroundTimer(true);
        }
    }

    /**
     * Reinstalls the icon listener, registers the GATT receiver and refreshes the icon, because
     * the link may have changed while the screen was paused.
     */
    @Override
    protected void onResume() {
        super.onResume();

        bleConnectDisconnect();

        ContextCompat.registerReceiver(this, mYourBroadcastReceiver, gattUpdateIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);

        isConnected = bluetoothCallBacks.getIsConnected();
        if (isConnected == 2) {
            imageViewBLEConnection.setImageResource(R.drawable.bluetooth_connected);
        } else {
            imageViewBLEConnection.setImageResource(R.drawable.bluetooth_disconnected);
        }

    }

    /**
     * Lists six actions: the three GATT ones handled by mYourBroadcastReceiver plus three the
     * receiver ignores.
     */
    private static IntentFilter gattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_GATT_CONNECTED");
        intentFilter.addAction("ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction("ACTION_DATA_AVAILABLE");
        intentFilter.addAction("protoScan");
        return intentFilter;
    }

    /**
     * Disconnects only if the state code is 2, then forces the code to 0 either way.
     */
    public void disconnected() {

        if (bluetoothCallBacks.getIsConnected() == 2) {
            bluetoothCallBacks.disconnectDevice();
        }
        JLGBluetoothCallBacks.getInstance().setIsConnected(0);
        bluetoothCallBacks.setIsConnected(0);
    }

    /**
     * Provides the three pages and their custom tab views. Positions 0, 1 and 2 line up with
     * tabsTitle, tabsIcons and tabsIconsSelected.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private static final int PAGE_COUNT = 3;
        /**
         * Titles come from string resources, and onTabSelected matches against these visible
         * texts.
         */
        private final String[] tabsTitle = {getResources().getString(R.string.Home), getResources().getString(R.string.anayzer), getResources().getString(R.string.info)};

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Inflates a fresh tab view with no parent, so TabLayout sizes it when it is set as the
         * custom view. The view starts with the unselected icon.
         */
        private View getTabView(int position) {
            View v = LayoutInflater.from(JLGBTAMainScreen.this).inflate(R.layout.jlg_customtabs, null);
            TextView tv = v.findViewById(R.id.title);
            tv.setText(tabsTitle[position]);
            ImageView img = v.findViewById(R.id.icon);
            img.setImageResource(tabsIcons[position]);
            return v;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabsTitle[position];
        }

        /**
         * Positions outside 0 to 2 return null; getCount keeps the pager from requesting them.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return JLGBTAHomeScreen.newInstance();
                case 1:
                    return JLGAnalyzerScreen.newInstance();
                case 2:
                    return JLGSettingsScreen.newInstance();
                default:
                    return null;

            }
        }
    }
}
