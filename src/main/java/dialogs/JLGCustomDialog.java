/*
 * A Dialog that, when its window loses focus, writes a stopped control state into the
 * JLGBluetoothCallBacks instance and finishes the activity that hosts it.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;

public class JLGCustomDialog extends Dialog {

    private final Context context;
    private final JLGBluetoothCallBacks bluetoothCallBacks;

    /**
     * The context must be an Activity, because focus loss casts it to Activity in order to finish
     * it; any other Context type throws ClassCastException at that point.
     */
    public JLGCustomDialog(Context context) {
        super(context);
        this.context = context;
        // The callbacks object is fetched once here, so every later focus change writes to the
        // instance that getInstance returned at construction.
        bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            // On focus loss reset the control state and close the hosting activity
            bluetoothCallBacks.setBackPressedManiScreen(true);
            bluetoothCallBacks.setDriveValue(0);
            bluetoothCallBacks.setSteerValue(0);
            bluetoothCallBacks.setBtRemStopValueToWrite((byte) 0x01);
            bluetoothCallBacks.setEmergencyStop(false);
            bluetoothCallBacks.setNotOutOfRange(true);
            ((Activity) context).finish();
        }
    }
}
