/*
 * Shows a reader's diagnostic text as an expandable list and keeps the shared Bluetooth connection
 * going while the screen is visible. onCreateView reads the type, hex payload and time held by the
 * JLGBluetoothCallBacks singleton. bindData then turns the hex payload into groups and child rows
 * for ExpandableListAdapter. From onResume to onPause a receiver reacts to adapter on/off changes
 * and GATT disconnects by reconnecting, disconnecting or showing JLGDialog alerts. Each dialog
 * carries a tag string that comes back to callbackPositive or callbackNegative, which pick the
 * follow-up action from it.
 */
package allscreens;

import adapter.ExpandableListAdapter;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import dialogs.JLGDialog;
import dialogs.JLGDialogClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import utils.JLGCommonFunctions;

public class JLGBTARMoreScreen extends Fragment implements JLGDialogClickListener {
    View more;
    /**
     * Tags passed to showDialog and returned as the value argument of the dialog callbacks, which
     * compare them case-insensitively to choose the action.
     */
    private static final String CONNECTION_LOST = "connectionLost";
    private static final String BLUETOOTH_ALERT_VALUE = "bluetoothAlert";
    /**
     * Request code sent with the system enable-Bluetooth prompt that enableBluetooth starts.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private TextView statusTime, header;
    ExpandableListView expListView;
    List<String> listDataHeader;
    /**
     * Maps each group's text to its child rows. LinkedHashMap keeps insertion order, matching the
     * order of listDataHeader.
     */
    LinkedHashMap<String, List<String>> listDataChild;
    ExpandableListAdapter listAdapter;
    /**
     * Child list of the group bindData is currently filling. Each new group replaces it, and later
     * child rows are appended to it.
     */
    List<String> listdata;
    private JLGDialog dialogJLG;
    private ProgressBar progressBarHome;
    /**
     * Reader timestamp copied from the singleton in onCreateView and written to statusTime by
     * bindData.
     */
    private String timeData = "";
    private BluetoothAdapter bluetoothAdapter;
    private JLGBluetoothCallBacks bluetoothCallBacks = null;
    public static JLGBTARMoreScreen newInstance() {
        JLGBTARMoreScreen fragment = new JLGBTARMoreScreen();
        return fragment;
    }

    /* Broadcast Receiver */
    private final BroadcastReceiver mYourBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action != null) {
                switch (action) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // Intermediate states such as turning on or off match neither branch and
                        // are ignored. When the adapter is back on, the host activity is cast to
                        // JLGBTARMoreMainScreen to start the connection. A failed cast or a
                        // missing activity is caught and only logged.
                        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                            if (progressBarHome != null) {
                                progressBarHome.setVisibility(View.VISIBLE);
                            }
                            try {
                                bluetoothCallBacks.setScanScreenBackPressed(false);
                                ((JLGBTARMoreMainScreen) getActivity()).connectToDevice();
                            } catch (Exception e) {
                                JLGCommonFunctions.logExceptions(e);

                            }
                        } else if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                            // Bluetooth was switched off, so the shared connection flag is reset
                            // first and the user is then asked to turn Bluetooth back on.
                            disconnected();
                            enableBluetooth();
                        }
                        break;
                    case "ACTION_GATT_DISCONNECTED":
                        // Clears the shared flag before the delayed check in gattDisconnected. The
                        // dialog therefore appears unless the flag is set back to 2 in between.
                        JLGBluetoothCallBacks.getInstance().setIsConnected(0);
                        try {
                            gattDisconnected();
                        } catch (Exception e) {
                            JLGCommonFunctions.logExceptions(e);

                        }
                        break;
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before the data steps below, because bindData writes into
        // expListView and statusTime.
        more = inflater.inflate(R.layout.fragment_jlg_btar_more_screen, container, false);
        initViews();
        listDataHeader = new ArrayList<>();
        listDataChild = new LinkedHashMap<>();
        try {
            bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
            bluetoothAdapter = bluetoothCallBacks.getAdapter();
        } catch (Exception e) {
            JLGCommonFunctions.logExceptions(e);
        }

        String dtcText = bluetoothCallBacks.getReaderDataType();
        String hexData = bluetoothCallBacks.getReaderHexData();
        // Assigned before bindData runs, because bindData copies it into statusTime.
        timeData = bluetoothCallBacks.getReaderTime();
        header.setText(dtcText);
        bindData(hexData);
        return more;
    }

    private void initViews() {
        expListView = more.findViewById(R.id.expandableListView);
        Toolbar toolbar = more.findViewById(R.id.toolbar);
        dialogJLG = new JLGDialog(this, getContext());
        ImageView mMenuImage = toolbar.findViewById(R.id.imageViewBack);
        mMenuImage.setVisibility(View.VISIBLE);
        header = more.findViewById(R.id.header);
        statusTime = more.findViewById(R.id.statusTime);
        // The progress bar is looked up in the host activity's layout, not this fragment's, so it
        // is null when the activity has no progressBarMain.
        progressBarHome = getActivity().findViewById(R.id.progressBarMain);
        // handle back navigations
        mMenuImage.setOnClickListener(v -> getActivity().finish());
    }

    /**
     * Splits the hex text on each "0d" token and classifies every piece. A piece without "09"
     * starts a new group, a piece with "09" becomes a child row of the latest group, and a bare
     * "03" is skipped. Example: "41420d0943440d03" splits into "4142", "094344" and "03". This
     * gives one group, the decoded "4142", with one child, the decoded "4344".
     */
    private void bindData(String s1) {
        String[] dtcSplit = s1.split("0d");
        String dtcDesc;
        String dtcCode;
        String headerDtc = "";
        for (String s : dtcSplit) {
            dtcDesc = JLGCommonFunctions.hexToAsciiString1(s);
            dtcCode = removeValue9(s);

            // An empty result from removeValue9 means the piece held no "09", which marks it as a
            // group header.
            if (dtcCode.equalsIgnoreCase("") && !s.equalsIgnoreCase("03")) {
                listdata = new ArrayList<>();
                listDataHeader.add(dtcDesc);
                listDataChild.put(dtcDesc, listdata);
                headerDtc = dtcDesc;

            } else if (!dtcCode.equalsIgnoreCase("03") && !s.equalsIgnoreCase("03")) {
                dtcDesc = JLGCommonFunctions.hexToAsciiString1(dtcCode);
                listdata.add(dtcDesc);
                listDataChild.put(headerDtc, listdata);
            }
        }
        listAdapter = new ExpandableListAdapter(getContext(), listDataHeader, listDataChild);
        expListView.setAdapter(listAdapter);
        statusTime.setText(timeData);
        // The first group opens expanded. This runs before the listener is attached, so the
        // listener's starting previousGroup of 0 already matches it.
        expListView.expandGroup(0);
        // This will make sure only one item expands at a time
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Index of the group that is currently open; it starts at 0 for the group expanded
            // above.
            int previousGroup = 0;

            @Override
            public void onGroupExpand(int groupPosition) {
                // The old group is collapsed before the new one is recorded, which keeps at most
                // one group open. Re-expanding the same group skips the collapse.
                if (groupPosition != previousGroup)
                    expListView.collapseGroup(previousGroup);
                previousGroup = groupPosition;
            }
        });
    }

    /**
     * Removes every "09", not only a leading one, so "094309" becomes "43". A string without "09"
     * returns "", which bindData reads as a header.
     */
    private String removeValue9(String string) {
        String check = "09";
        if (string.contains(check)) {
            string = string.replace(check, "");
        } else {
            string = "";
        }
        return string;
    }

    // Method to open enable bluetooth dialog
    private void enableBluetooth() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
    }

    /**
     * Closes any open dialog and shows progress even when the condition below blocks a connection
     * attempt. The connection targets the device last stored in the singleton.
     */
    private void reConnect() {
        dialogJLG.closeDialog();
        progressBarHome.setVisibility(View.VISIBLE);
        /*
         * Reconnect only if the device is not connected
         * and Bluetooth is on
         */
        if (bluetoothCallBacks.getIsConnected() != 2 && bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            bluetoothCallBacks.setScanScreenBackPressed(false);
            bluetoothCallBacks.connectToDevice(bluetoothCallBacks.getConnectedBleDevice(), getActivity());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // RECEIVER_NOT_EXPORTED stops other apps from sending the custom GATT actions to this
        // receiver. The matching unregister call is in onPause.
        ContextCompat.registerReceiver(getActivity(), mYourBroadcastReceiver, gattUpdateIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
        int isConnected = bluetoothCallBacks.getIsConnected();

        // With the adapter on and the flag not 2, a reconnect is posted 40 ms later on this
        // thread's looper. Any exception it throws is logged.
        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON && isConnected != 2) {
            new Handler().postDelayed(() -> {
                try {
                    reConnect();
                } catch (Exception e) {
                    JLGCommonFunctions.logExceptions(e);
                }
            }, 40);
        }
        // An adapter that is off shows the Bluetooth alert instead. States between on and off
        // trigger neither branch.
        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
            bluetoothAlert();
        }
    }

    /*
     * Display Bluetooth alert
     * */
    public void bluetoothAlert() {
        // Closing first keeps this alert from stacking over a dialog that is already showing. In
        // the callbacks, this tag leads the negative action to system Bluetooth settings and the
        // positive one to JLGMenuScreen.
        dialogJLG.closeDialog();
        dialogJLG.showDialog(getResources().getString(R.string.Alert), getResources().getString(R.string.bluetooth_alert), "", getResources().getString(R.string.Settings), true, true, BLUETOOTH_ALERT_VALUE);
    }

    /*
     * Display dialog on device disconnect
     * */
    public void gattDisconnected() {
        // The flag is checked again once the 1 ms post runs. dialogJLG is null-checked because
        // onDestroy clears it, and the post can run after destruction.
        new Handler().postDelayed(() -> {
            if (bluetoothCallBacks.getIsConnected() != 2) {
                if (dialogJLG != null) {
                    dialogJLG.closeDialog();
                    dialogJLG.showDialog(getResources().getString(R.string.connectionLost_title), getResources().getString(R.string.connectionLost_msg), getResources().getString(R.string.retry), getResources().getString(R.string.ok), true, true, CONNECTION_LOST);
                }
            }
        }, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(mYourBroadcastReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing and clearing the dialog here is what the null check in gattDisconnected relies
        // on.
        if (dialogJLG != null) {
            dialogJLG.closeDialog();
            dialogJLG = null;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /*
     * Disconnect the device
     * */
    public void disconnected() {
        // disconnectDevice is called only when the flag is 2. The flag is then set to 0 in every
        // case, once through a fresh getInstance call and once through the cached reference.
        if (bluetoothCallBacks.getIsConnected() == 2) {
            bluetoothCallBacks.disconnectDevice();
        }
        JLGBluetoothCallBacks.getInstance().setIsConnected(0);
        bluetoothCallBacks.setIsConnected(0);
    }

    /*
     * Define intent filter for broadcasting
     * */
    private static IntentFilter gattUpdateIntentFilter() {
        // Only ACTION_STATE_CHANGED is a platform action; the others are plain strings that the
        // receiver compares against. Of these, the receiver acts only on the state change and the
        // GATT disconnect.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_GATT_CONNECTED");
        intentFilter.addAction("ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction("ACTION_DATA_AVAILABLE");
        intentFilter.addAction("protoScan");
        return intentFilter;
    }

    /*
     * Dialog positive button action
     * */
    @Override
    public void callbackPositive(View v, Dialog dialog, String value) {
        // For CONNECTION_LOST, a retry happens when Bluetooth is on; otherwise this dialog is
        // replaced with the Bluetooth alert.
        if (value.equalsIgnoreCase(CONNECTION_LOST)) {
            try {
                dialog.dismiss();
                if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                    reConnect();
                } else {
                    bluetoothAlert();
                }
            } catch (Exception e) {
                JLGCommonFunctions.logExceptions(e);
            }
        }
        if (value.equalsIgnoreCase(BLUETOOTH_ALERT_VALUE)) {
            // For BLUETOOTH_ALERT_VALUE, the screen leaves for JLGMenuScreen and finishes the
            // activity. Nothing happens when the host activity has no progress bar.
            if (progressBarHome != null) {
                progressBarHome.setVisibility(View.GONE);
                Intent i = new Intent(getContext(), JLGMenuScreen.class);
                getActivity().overridePendingTransition(0, R.transition.enter);
                startActivity(i);
                getActivity().finish();
            }
        }
    }

    /*
     * Dialog negative button action
     * */
    @Override
    public void callbackNegative(View v, Dialog dialog, String value) {

        // For CONNECTION_LOST, only an adapter that is not on leads to the Bluetooth alert; with
        // it on, nothing else runs here.
        if (value.equalsIgnoreCase(CONNECTION_LOST)) {
            if (bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
                bluetoothAlert();
            }
        }
        if (value.equalsIgnoreCase(BLUETOOTH_ALERT_VALUE)) {
            dialogJLG.closeDialog();
            if (progressBarHome != null) {
                progressBarHome.setVisibility(View.GONE);
            }
            // FLAG_ACTIVITY_NEW_TASK opens system Bluetooth settings in its own task. This screen
            // stays underneath, and its onResume checks the adapter again when the user returns.
            Intent i = new Intent();
            i.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }
}
