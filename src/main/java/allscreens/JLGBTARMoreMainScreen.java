/*
 * Hosts a three-page tabbed screen, titled from the Home, anayzer and info string resources, and
 * tracks a Bluetooth LE link through a toolbar icon. onCreate builds the pager and custom tab
 * views, opens page 1 and reads the connection state from the shared JLGBluetoothCallBacks
 * instance. onResume registers a receiver for GATT broadcasts and onPause unregisters it, so those
 * two calls must stay paired. Tapping the icon either asks to disconnect or starts a connection,
 * and choosing the Home tab asks before leaving. Every dialog answer comes back through
 * callbackPositive or callbackNegative, told apart by the tag string passed to showDialog.
 */
package allscreens;

import android.app.Dialog;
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
import android.os.StrictMode;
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

public class JLGBTARMoreMainScreen extends AppCompatActivity implements TabLayout.OnTabSelectedListener,JLGDialogClickListener{

    private TabLayout tabLayout;
    private ViewPager viewPager;
    Toolbar toolbar;
    private RelativeLayout layoutDTC;
    private ImageView imageViewBLEConnection;
    /**
     * One dialog object is reused for every prompt; each showDialog call here is preceded by
     * closeDialog so at most one prompt is open.
     */
    private JLGDialog dialogJLG;
    /**
     * Assigned in onCreate and read by the click handler, the dialog callbacks, onResume and the
     * broadcast receiver.
     */
    private JLGBluetoothCallBacks bluetoothCallBacks=null;
    /**
     * These tag strings, with RCS_EXIT below, are passed to showDialog and matched
     * case-insensitively in the callbacks to tell which prompt was answered.
     */
    private static final String BLUETOOTH_DISABLED_VALUE = "bleDisabled";
    private static final String DISCONNECT_ALERT_VALUE = "disconnectAlert";
    private static final String CONNECT = "Connect";
    private ProgressBar progressBarMain;
    /**
     * Local copy of the shared connection code, re-read before each use; 2 selects the connected
     * icon and every other value the disconnected one.
     */
    private int isConnected = -5;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Last of Analyzer, info or More that was selected; callbackPositive returns to it when the
     * leave prompt is answered. It starts as Analyzer because page 1 is opened first.
     */
    private String previousTab = "Analyzer";
    /**
     * Set on each icon tap and cleared when the disconnect prompt is answered or the Bluetooth-off
     * alert is shown.
     */
    private boolean isClicked;
    private static final String RCS_EXIT = "RcsExit";

    //0 - InActive
    //1 - Connecting
    //2 - Connected

    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Titles in page order; the same index also picks from tabsIcons and tabsIconsSelected, so
         * the three arrays must stay aligned.
         */
        private final String[] tabsTitle;
        private static final int PAGE_COUNT = 3;
        private MyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
            // As an inner class, the adapter reads the activity's resources, so the titles follow
            // the current locale.
            tabsTitle = new String[] {getResources().getString(R.string.Home),getResources().getString(R.string.anayzer),getResources().getString(R.string.info)};
        }

        /**
         * Builds the custom tab view from the title and unselected icon at the same index, so
         * position must be 0 to 2.
         */
        private View getTabView(int position) {
            View v = LayoutInflater.from(JLGBTARMoreMainScreen.this).inflate(R.layout.jlg_customtabs, null);
            TextView tv = v.findViewById(R.id.title);
            tv.setText(tabsTitle[position]);
            ImageView img =  v.findViewById(R.id.icon);
            img.setImageResource(tabsIcons[position]);
            return v;

        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return JLGBTAHomeScreen.newInstance();
                case 1:
                    return JLGBTARMoreScreen.newInstance();
                case 2:
                    return JLGSettingsScreen.newInstance();
                default:
                    return JLGBTAHomeScreen.newInstance();
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager reads these titles when it creates the tabs.
            return tabsTitle[position];
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }
    /**
     * Unselected icons, indexed by tab position; onTabUnselected restores them.
     */
    private final int[] tabsIcons = {
            R.drawable.home_icon,R.drawable.analyzer_default, R.drawable.infoicon
    };

    /**
     * Selected icons at the same positions; onTabSelected and the manual styling in onCreate and
     * callbackPositive pick from here.
     */
    private final int[] tabsIconsSelected = {
            R.drawable.home_icon_selected,R.drawable.analyzer_selected, R.drawable.infoiconselected
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jlg_more_main_screen);

        //Initializing the ViewPager Object
        viewPager = findViewById(R.id.viewPager);

        //Initializing the ViewPagerAdapter
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());

        //Adding the Adapter to the ViewPager
        viewPager.setAdapter(adapter);



        //Initializing the TabLayout

        tabLayout = findViewById(R.id.tabLayout);
        // Creates one tab per adapter page; the custom views are attached only after this, in the
        // loop below.
        tabLayout.setupWithViewPager(viewPager);

        toolbar = findViewById(R.id.toolbar);
        // Hidden at start because the first page shown is the analyzer page, matching the Analyzer
        // branch of onTabSelected.
        toolbar.setVisibility(View.GONE);

        layoutDTC = toolbar.findViewById(R.id.layoutDTC);
        imageViewBLEConnection = toolbar.findViewById(R.id.imageViewBLEConnection);
        ImageView imageViewWarningIndicator = toolbar.findViewById(R.id.imageViewWarningIndicator);


        layoutDTC.setVisibility(View.VISIBLE);

        progressBarMain = findViewById(R.id.progressBarMain);

        // This activity is passed as the click listener, so every prompt answer arrives in
        // callbackPositive or callbackNegative.
        dialogJLG = new JLGDialog(this, this);
        // Must run after imageViewBLEConnection and dialogJLG are assigned, since the click
        // handler uses both.
        bleConnectDisconnect();


        imageViewWarningIndicator.setVisibility(View.INVISIBLE);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View v = adapter.getTabView(i);
                tab.setCustomView(v);
            }
        }

        // The tab listener is not attached until later, so selecting page 1 here runs no
        // onTabSelected logic and the selected styling is applied by hand below.
        viewPager.setCurrentItem(1);
        tabLayout.getTabAt(1).getCustomView().setSelected(true);



        TabLayout.Tab tabSettings = Objects.requireNonNull(tabLayout.getTabAt(1));
        View tabSelectedSettings = tabSettings.getCustomView();
        TextView titleSelectedSettings =  tabSelectedSettings.findViewById(R.id.title);
        titleSelectedSettings.setTextColor(ContextCompat.getColor(JLGBTARMoreMainScreen.this, R.color.colorPrimary));

        TabLayout.Tab tabSelected = Objects.requireNonNull(tabLayout.getTabAt(1));
        View tabSelectedView = tabSelected.getCustomView();
        ImageView iconSelected = tabSelectedView.findViewById(R.id.icon);
        // getPosition() returns 1 here, so this picks tabsIconsSelected[1], the selected analyzer
        // icon.
        iconSelected.setImageResource(tabsIconsSelected[Objects.requireNonNull(tabLayout.getTabAt(1)).getPosition()]);

        // Attached after the initial styling so opening page 1 does not trigger the title checks
        // or dialogs.
        tabLayout.addOnTabSelectedListener(this);



        // The shared instance gets this activity as context and the system Bluetooth adapter; any
        // exception during setup is logged.
        try {
            bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
            bluetoothCallBacks.setContext(JLGBTARMoreMainScreen.this);

            final BluetoothManager bluetoothManager =
                    (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
            bluetoothCallBacks.setAdapter(bluetoothAdapter);
            bluetoothCallBacks.setMachineDecal(false);
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }

        // Only code 2 shows the connected icon; any other code, including the initial -5, shows
        // the disconnected one.
        isConnected = bluetoothCallBacks.getIsConnected();
        if (isConnected == 2) {
            imageViewBLEConnection.setImageResource(R.drawable.bluetooth_connected);
        } else {
            imageViewBLEConnection.setImageResource(R.drawable.bluetooth_disconnected);
        }


        // A builder with nothing enabled installs a VM policy with no checks, replacing whatever
        // VM policy was set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


    }
    private void bleConnectDisconnect()
    {
        // Called from both onCreate and onResume; each call replaces the earlier listener. The
        // state is read at tap time: 2 opens the disconnect prompt, anything else shows the
        // progress bar and tries to connect.
        imageViewBLEConnection.setOnClickListener(view -> {

            isClicked = true;
            isConnected = bluetoothCallBacks.getIsConnected();
            if (isConnected == 2) {
                dialogJLG.closeDialog();
                dialogJLG.showDialog(getResources().getString(R.string.disconnect_title), getResources().getString(R.string.disconnect_msg), getResources().getString(R.string.disconnect_button), getResources().getString(R.string.cancel), true, true, DISCONNECT_ALERT_VALUE);
            } else {
                progressBarMain.setVisibility(View.VISIBLE);
                connectToDevice();
            }
        });

    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Highlights the chosen tab in the primary colour with its selected icon, then acts on the
        // title text.
        View tabSelected = tab.getCustomView();
        TextView title = tabSelected.findViewById(R.id.title);
        title.setTextColor(ContextCompat.getColor(JLGBTARMoreMainScreen.this, R.color.colorPrimary));

        ImageView icon = tabSelected.findViewById(R.id.icon);
        icon.setImageResource(tabsIconsSelected[tab.getPosition()]);


        // Titles come from string resources, so these literal checks match only when the resource
        // text equals Analyzer, info or More ignoring case; for example, a title of INFO matches
        // the second branch, showing the toolbar and hiding layoutDTC.
        if(title.getText().toString().equalsIgnoreCase("Analyzer" )){

            layoutDTC.setVisibility(View.VISIBLE);
            previousTab = "Analyzer";
            toolbar.setVisibility(View.GONE);

        }

        else if(title.getText().toString().equalsIgnoreCase("info")){
            previousTab = "info";
            toolbar.setVisibility(View.VISIBLE);
            layoutDTC.setVisibility(View.GONE);

        }
        else if(title.getText().toString().equalsIgnoreCase("More" )){
            previousTab = "More";
        }

        // Compared with the resource itself, so this matches the Home tab in any language and asks
        // before leaving, with the RCS_EXIT tag.
        if(title.getText().toString().equalsIgnoreCase(getResources().getString(R.string.Home))){

            dialogJLG.closeDialog();
            dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.navigating_away), getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), true, true, RCS_EXIT);

        }

        // A tab titled Connect, ignoring case, gets the same leave prompt but with the CONNECT
        // tag, which leads to the QR scan screen in callbackNegative.
        if(title.getText().toString().equalsIgnoreCase(CONNECT)){
            dialogJLG.closeDialog();
            dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.navigating_away), getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), true, true, CONNECT);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Reverts the tab that lost selection to grey text and its unselected icon.
        View tabSelected = tab.getCustomView();
        TextView title = tabSelected.findViewById(R.id.title);
        title.setTextColor(ContextCompat.getColor(JLGBTARMoreMainScreen.this, R.color.grey));

        ImageView icon = tabSelected.findViewById(R.id.icon);
        icon.setImageResource(tabsIcons[tab.getPosition()]);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; both run on every pause and resume cycle.
        unregisterReceiver(mYourBroadcastReceiver);
    }

    @Override
    public void callbackPositive(View v, Dialog dialog, String tag) {
        // The dialog is dismissed first for every tag, then the tag picks the action.
        dialog.dismiss();
        // Answering this way to either leave prompt stays on this screen and re-selects the tab
        // named by previousTab, styling it by hand as onCreate does.
        if(tag.equalsIgnoreCase(RCS_EXIT) || tag.equalsIgnoreCase(CONNECT)) {
            progressBarMain.setVisibility(View.GONE);
            if(previousTab.equalsIgnoreCase("Analyzer")){
                viewPager.setCurrentItem(1);

                TabLayout.Tab tabAnalyzerSettings = Objects.requireNonNull(tabLayout.getTabAt(1));
                View tabAnalyzerSelectedSettings = tabAnalyzerSettings.getCustomView();
                tabAnalyzerSelectedSettings.setSelected(true);

                TabLayout.Tab tabSettings = Objects.requireNonNull(tabLayout.getTabAt(1));
                View tabSelectedSettings = tabSettings.getCustomView();
                TextView titleSelectedSettings =  tabSelectedSettings.findViewById(R.id.title);
                titleSelectedSettings.setTextColor(ContextCompat.getColor(JLGBTARMoreMainScreen.this, R.color.colorPrimary));

                TabLayout.Tab tabSelected = Objects.requireNonNull(tabLayout.getTabAt(1));
                View tabSelectedView = tabSelected.getCustomView();
                ImageView iconSelected = tabSelectedView.findViewById(R.id.icon);
                iconSelected.setImageResource(tabsIconsSelected[Objects.requireNonNull(tabLayout.getTabAt(1)).getPosition()]);
                tabLayout.addOnTabSelectedListener(this);
            }
            else if(previousTab.equalsIgnoreCase("help")){
                viewPager.setCurrentItem(3);

                TabLayout.Tab tabAnalyzerSettings = Objects.requireNonNull(tabLayout.getTabAt(3));
                View tabAnalyzerSelectedSettings = tabAnalyzerSettings.getCustomView();
                tabAnalyzerSelectedSettings.setSelected(true);

                TabLayout.Tab tabSettings = Objects.requireNonNull(tabLayout.getTabAt(3));
                View tabSelectedSettings = tabSettings.getCustomView();
                TextView titleSelectedSettings =  tabSelectedSettings.findViewById(R.id.title);
                titleSelectedSettings.setTextColor(ContextCompat.getColor(JLGBTARMoreMainScreen.this, R.color.colorPrimary));

                TabLayout.Tab tabSelected = Objects.requireNonNull(tabLayout.getTabAt(3));
                View tabSelectedView = tabSelected.getCustomView();
                ImageView iconSelected = tabSelectedView.findViewById(R.id.icon);
                iconSelected.setImageResource(tabsIconsSelected[Objects.requireNonNull(tabLayout.getTabAt(3)).getPosition()]);
                tabLayout.addOnTabSelectedListener(this);
            }
            else{
                // Info is the last of the three tabs
                viewPager.setCurrentItem(2);

                TabLayout.Tab tabAnalyzerSettings = Objects.requireNonNull(tabLayout.getTabAt(2));
                View tabAnalyzerSelectedSettings = tabAnalyzerSettings.getCustomView();
                tabAnalyzerSelectedSettings.setSelected(true);

                TabLayout.Tab tabSettings = Objects.requireNonNull(tabLayout.getTabAt(2));
                View tabSelectedSettings = tabSettings.getCustomView();
                TextView titleSelectedSettings =  tabSelectedSettings.findViewById(R.id.title);
                titleSelectedSettings.setTextColor(ContextCompat.getColor(JLGBTARMoreMainScreen.this, R.color.colorPrimary));

                TabLayout.Tab tabSelected = Objects.requireNonNull(tabLayout.getTabAt(2));
                View tabSelectedView = tabSelected.getCustomView();
                ImageView iconSelected = tabSelectedView.findViewById(R.id.icon);
                iconSelected.setImageResource(tabsIconsSelected[Objects.requireNonNull(tabLayout.getTabAt(2)).getPosition()]);
                tabLayout.addOnTabSelectedListener(this);
            }


        }
        // Only asks the shared instance to disconnect; the icon changes when the receiver handles
        // ACTION_GATT_DISCONNECTED.
        if (tag.equalsIgnoreCase(DISCONNECT_ALERT_VALUE)) {
            bluetoothCallBacks.disconnectDevice();

            isClicked = false;
        }
    }

    @Override
    public void callbackNegative(View v, Dialog dialog, String tag) {
        // Each tag is checked by its own if, so only the branch matching the prompt that was
        // answered runs.
        dialog.dismiss();
        if (tag.equalsIgnoreCase(DISCONNECT_ALERT_VALUE)) {
            isClicked = false;
        }
        // For the Bluetooth-off alert, opens the system Bluetooth settings screen.
        if (tag.equalsIgnoreCase(BLUETOOTH_DISABLED_VALUE)) {
            startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
        }
        // Leaves for the menu screen and finishes this activity, so back navigation does not
        // return here.
        if (tag.equalsIgnoreCase(RCS_EXIT)) {
            progressBarMain.setVisibility(View.GONE);
            Intent intent = new Intent(getApplicationContext(), JLGMenuScreen.class);
            overridePendingTransition(0, 0);
            finish();
            startActivity(intent);
        }

        // Marks the shared instance's scanner as btar before opening the QR scan screen; NEW_TASK
        // with CLEAR_TASK starts that screen in a fresh task, removing this one.
        if (tag.equalsIgnoreCase(CONNECT)) {
            progressBarMain.setVisibility(View.GONE);
            bluetoothCallBacks.setScanner("btar");
            Intent intent = new Intent(getApplicationContext(), JLGScanQRCodeScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            overridePendingTransition(0, 0);
            finish();
            startActivity(intent);
        }
    }
    public void connectToDevice() {

        // A null adapter, from a device without Bluetooth or a failed setup in onCreate, is
        // treated like Bluetooth being off.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            showAlertIfBluetoothDisabled();
        } else {
            connectToBLE();
        }
    }
    /**
     * Clears the tap flag and hides the progress bar that the icon handler showed, then shows the
     * alert tagged BLUETOOTH_DISABLED_VALUE.
     */
    private void showAlertIfBluetoothDisabled() {
        if (isClicked)
            isClicked = false;
        progressBarMain.setVisibility(View.GONE);
        dialogJLG.closeDialog();
        dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.bluetooth_alert), "", getResources().getString(R.string.Settings), true, true, BLUETOOTH_DISABLED_VALUE);
    }

    public void connectToBLE() {

        bluetoothCallBacks.setScanScreenBackPressed(false);
        // Reconnects to the device the shared instance holds, passing this activity.
        bluetoothCallBacks.connectToDevice(bluetoothCallBacks.getConnectedBleDevice(),this);
    }
    /**
     * Runs when ACTION_GATT_SERVICES_DISCOVERED arrives; it gathers every characteristic of every
     * discovered service into one list stored on the shared instance.
     */
    public void displayGattServices() {

        final ArrayList<BluetoothGattCharacteristic> charas = new ArrayList<>();

        List<BluetoothGattService> gattServices = bluetoothCallBacks.getSupportedGattServices();


        // With no services available, the stored characteristic list is left as it was.
        if (gattServices == null) return;
        // Get all of the characteristics from every service and add them to a list
        bluetoothCallBacks.setGattChars(new ArrayList<>());
        for (BluetoothGattService gattSer : gattServices) {
            charas.addAll(gattSer.getCharacteristics());

            // Read the analyzer characteristic of the analyzer service
            if (gattSer.getUuid().equals(UUID.fromString("357e0200-c4d6-408f-a80c-b64ef40ac0f3"))) {

                BluetoothGattCharacteristic characteristic = gattSer.getCharacteristic(UUID.fromString("357e0201-c4d6-408f-a80c-b64ef40ac0f3"));
                bluetoothCallBacks.readCharacteristics(characteristic);


            }


        }
        bluetoothCallBacks.setGattChars(charas);



    }
    /**
     * Runs on ACTION_GATT_CONNECTED; sets the connected icon and code 2 at once, then closes any
     * prompt and hides the progress bar 5000 ms later.
     */
    public void actionGattConnected() {

        imageViewBLEConnection.setImageResource(R.drawable.bluetooth_connected);
        JLGBluetoothCallBacks
                .getInstance().setIsConnected(2);

        // Handler() binds to the current thread's looper; broadcasts to a receiver registered this
        // way are delivered on the main thread, so the delayed UI changes run there.
        new Handler().postDelayed(() -> {
            dialogJLG.closeDialog();
            progressBarMain.setVisibility(View.GONE);
        }, 5000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the foreground timer flag on the shared instance when it is set.
        if(bluetoothCallBacks.isForegroundTimer())
        {
            bluetoothCallBacks.setForegroundTimer(false);
        }
        bleConnectDisconnect();



        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the receiver is
        // removed again in onPause.
        ContextCompat.registerReceiver(this, mYourBroadcastReceiver, gattUpdateIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Refreshes the icon because the connection may have changed while the screen was paused.
        isConnected = bluetoothCallBacks.getIsConnected();
        if (isConnected == 2) {
            imageViewBLEConnection.setImageResource(R.drawable.bluetooth_connected);
        } else {
            imageViewBLEConnection.setImageResource(R.drawable.bluetooth_disconnected);
        }
    }

    /**
     * Handles only the connected, disconnected and services-discovered actions; the other actions
     * in the filter are delivered but fall through the switch.
     */
    private final BroadcastReceiver mYourBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // The check is needed because a switch on a null String throws NullPointerException.
            if (null != action)
                switch (action) {
                    case "ACTION_GATT_CONNECTED":
                        actionGattConnected();
                        break;

                    case "ACTION_GATT_DISCONNECTED":
                        // Marks the link inactive with code 0; a failure while setting the icon is
                        // logged and does not stop the receiver.
                        JLGBluetoothCallBacks
                                .getInstance().setIsConnected(0);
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
    };
    /**
     * Static because it builds the filter only from constants; onResume calls it on each
     * registration.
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
     * Asks for a disconnect only when the shared code is 2, then sets code 0 through both
     * references.
     */
    public void disconnected() {
        if (bluetoothCallBacks.getIsConnected() == 2)
            bluetoothCallBacks.disconnectDevice();
        JLGBluetoothCallBacks.getInstance().setIsConnected(0);
        bluetoothCallBacks.setIsConnected(0);

    }
}
