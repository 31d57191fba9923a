/*
 * Fragment showing three information rows (manual, legal, regulatory) along with the app version
 * and the BLE firmware version. Each row opens JLGManualScreen with an "isFrom" extra taken from a
 * string resource, or shows a network dialog when the device is offline. A tapped row stays
 * disabled until onResume or the offline dialog path enables all rows again, which blocks repeat
 * taps while a screen is opening.
 */
package allscreens;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import dialogs.JLGDialog;
import dialogs.JLGDialogClickListener;

import utils.JLGCommonFunctions;

public class JLGSettingsScreen extends Fragment implements JLGDialogClickListener
{
    /**
     * Kept as fields because onResume and showDialog toggle their enabled state.
     */
    private LinearLayout layoutManual;
    private LinearLayout layoutLegal;
    private LinearLayout layoutRegulatory;
    private JLGDialog dialogJLG;

    public static JLGSettingsScreen newInstance()
    {
        return  new JLGSettingsScreen();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.jlg_settings_screen, container, false);

        /* Get the reference of Layout Views */
        layoutManual =  view.findViewById(R.id.layoutManual);
        layoutLegal =  view.findViewById(R.id.layoutLegal);
        layoutRegulatory =  view.findViewById(R.id.layoutRegulatory);
        TextView textViewAppVersion =   view.findViewById(R.id.texViewAppVersion);
        TextView textViewBleVersion =   view.findViewById(R.id.textViewBleVersion);

        /*Get the reference of DialogJLG */
        dialogJLG = new JLGDialog(this,getActivity());
        try
        {
            JLGBluetoothCallBacks bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
            // An empty firmware string leaves the BLE version text unchanged.
            if(!bluetoothCallBacks.getFirmwareStringValue().equalsIgnoreCase(""))
            {
                // The version shown is the last four characters of the first comma-separated
                // field; for example, "FW-2041,B7" gives "2041". A field shorter than four
                // characters throws, the catch logs it, and the text stays as it was.
                String [] stringSplit = bluetoothCallBacks.getFirmwareStringValue().split(",");
                String bleVersion =  stringSplit[0].substring(stringSplit[0].length() - 4);
                textViewBleVersion.setText(bleVersion);
            }

        }
        catch (Exception e)
        {
            JLGCommonFunctions.logExceptions(e);
        }

        try
        {
            // Looks up this app's installed package; a NameNotFoundException leaves the version
            // text unset.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            textViewAppVersion.setText(pInfo.versionName);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            JLGCommonFunctions.logExceptions(e);
        }
        /* Assign the respective Onclick Listener */
        layoutManual.setOnClickListener(onClickListener);
        layoutLegal.setOnClickListener(onClickListener);
        layoutRegulatory.setOnClickListener(onClickListener);

        return view;
    }

    /*On Resume Method override */
    @Override
    public void onResume()
    {
        // Re-enables any row a tap disabled, once the user returns from the opened screen.
        super.onResume();
        layoutManual.setEnabled(true);
        layoutLegal.setEnabled(true);
        layoutRegulatory.setEnabled(true);
    }

    /**
     * Method defnition for Click Listener
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (v.getId() == R.id.layoutManual)
            {
                // Disabled at once, so a second tap cannot open a second screen while the first is
                // starting.
                layoutManual.setEnabled(false);
                if (JLGCommonFunctions.isNetworkAvailable(getActivity()))
                {
                    Intent manualScreenIntent = new Intent(getActivity(), JLGManualScreen.class);
                    // The three rows differ only in this isFrom value, a localized string resource
                    // passed to JLGManualScreen.
                    manualScreenIntent.putExtra("isFrom", getResources().getString(R.string.manual));
                    startActivity(manualScreenIntent);

                }
                else
                {
                    showDialog();
                }
            }
            else if (v.getId() == R.id.layoutLegal)
            {
                layoutLegal.setEnabled(false);
                if (JLGCommonFunctions.isNetworkAvailable(getActivity()))
                {
                    Intent manualScreenIntent = new Intent(getActivity(), JLGManualScreen.class);
                    manualScreenIntent.putExtra("isFrom", getResources().getString(R.string.legal));
                    startActivity(manualScreenIntent);

                }
                else
                {
                    showDialog();
                }

            }
            else if(v.getId() == R.id.layoutRegulatory)
            {
                layoutRegulatory.setEnabled(false);
                if (JLGCommonFunctions.isNetworkAvailable(getActivity()))
                {
                    Intent manualScreenIntent = new Intent(getActivity(), JLGManualScreen.class);
                    manualScreenIntent.putExtra("isFrom", getResources().getString(R.string.regulatory));
                    startActivity(manualScreenIntent);

                }
                else
                {
                    showDialog();
                }

            }
        }
    };

    /**
     * Method Defintion to show Dialog
     */
    private void showDialog()
    {
        // No screen is opened while offline, so the rows are usable again.
        layoutManual.setEnabled(true);
        layoutLegal.setEnabled(true);
        layoutRegulatory.setEnabled(true);
        // The empty id gives the callbacks nothing to match, so either button just dismisses the
        // dialog.
        dialogJLG.showDialog(getResources().getString(R.string.network_title), getResources().getString(R.string.network_msg), "", getResources().getString(R.string.Settings), true, false,"");
    }

    /**
     * Both buttons only close the dialog in this fragment.
     */
    @Override
    public void callbackPositive(View v, Dialog alertDialog, String id)
    {
        alertDialog.dismiss();
    }

    @Override
    public void callbackNegative(View v, Dialog alertDialog, String id)
    {
        alertDialog.dismiss();
    }
}
