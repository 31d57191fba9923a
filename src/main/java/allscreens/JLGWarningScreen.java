/*
 * Activity that collects the warnings reported over Bluetooth and shows them as text in a list.
 * onCreate copies BMS alerts, DTC codes and charger faults from the shared JLGBluetoothCallBacks
 * instance into its own lists. getData then turns active battery alerts into text, checkDtcData
 * describes each DTC from Realm, and checkFaultCode describes the charger faults the DTC step did
 * not already cover. The finished warningList goes to a WarningAdapter, or a "no warnings" label
 * is shown if the list is empty. A broadcast receiver closes the screen when Bluetooth turns off
 * or the GATT link drops, and onDestroy unregisters it and closes Realm.
 */
package allscreens;

import adapter.WarningAdapter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import getset.JLGDTCAlert;

import io.realm.Realm;

import java.util.ArrayList;

import protobuff.responses.bms.Bms;
import protobuff.responses.diag.Diag;

import utils.JLGCommonFunctions;

/*
* Activity which show all warnings and alerts
*/
public class JLGWarningScreen extends AppCompatActivity {
    //Static Variable
    private static final String SERIAL_NUMBER = "serialNumber";

    //Initializing all the classes and variables
    private JLGBluetoothCallBacks  bluetoothCallBacks=null;
    /**
     * Set in onCreate and passed to the callbacks singleton; the receiver reads its current state
     * to decide whether to close.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Display strings in the order they are added: battery alerts first, then DTC descriptions,
     * then the remaining charger faults.
     */
    private final ArrayList<String> warningList = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView noWarnings;
    private String bleSerialNum;
    private Realm realm;
    private ArrayList<JLGDTCAlert> realmDTCAlertList = new ArrayList<>();
    private final ArrayList<Bms.BmsAlerts.BmsAlert> warningItems =  new ArrayList<>();
    /**
     * Rows with this DTC in checkFaultCode show only the charger error fault and its description.
     */
    private final int dtc99365=99365;
    /**
     * Rows with this DTC in checkFaultCode get the "SPN:FMI" placeholder filled in and the charger
     * fault appended.
     */
    private final int dtc44136=44136;
    /**
     * checkDtcData removes entries from this list, so checkFaultCode sees only faults that no DTC
     * row matched.
     */
    private final ArrayList<Diag.ChargerFaultList.FaultCode> faultCodeList = new ArrayList<>();
    private final ArrayList<Integer> dtcCodeList=new ArrayList<>();
    /**
     * Loaded from a string resource in onCreate; checkLanguage uses it to choose which description
     * field to show.
     */
    String type="";


    //Closes the screen when Bluetooth is turned off or the GATT connection is lost
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public  void  onReceive (Context context, Intent intent){
            final  String action = intent.getAction();
            if (action != null) {
                if (action.equals(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    // Reads the adapter's current state rather than the intent extra, so any
                    // state-change broadcast received while the adapter is off closes the screen.
                    if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                        finish();
                    }
                }
                // Matches a plain action string, which must equal the one the app broadcasts; the
                // receiver is registered not exported, so only broadcasts from this app arrive.
                if (action.equals("ACTION_GATT_DISCONNECTED")) {
                    finish();
                }

            }
        }
    };

    @Override
    public void onBackPressed() {
        //Back navigation is disabled on this screen
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jlgwarning_screen);
        type = getResources().getString(R.string.text_type);
        initViews();
        bleSerialNum=getIntent().getStringExtra(SERIAL_NUMBER);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bluetoothCallBacks=JLGBluetoothCallBacks.getInstance();
        final BluetoothManager bluetoothManager= (BluetoothManager)getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter=bluetoothManager.getAdapter();
        bluetoothCallBacks.setAdapter(bluetoothAdapter);
        // Registered here and unregistered in onDestroy, so the receiver stays active for the
        // activity's whole life.
        ContextCompat.registerReceiver(this, receiver, gattUpdateIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
        realm = Realm.getDefaultInstance();
        // This full-table load is replaced by a per-code query in checkDtcData whenever DTC codes
        // are present.
        realmDTCAlertList = new ArrayList<>(realm.where(JLGDTCAlert.class).findAll());

        // If any step throws, the exception is only logged, and the screen shows whatever entries
        // were added before the failure.
        try {
            warningItems.addAll(bluetoothCallBacks.getBms());
            dtcCodeList.addAll(bluetoothCallBacks.getDTCCodes());
            faultCodeList.addAll(bluetoothCallBacks.getFaultList());
            getData();
        }
        catch (Exception e)
        {
            JLGCommonFunctions.logExceptions(e);
        }

        // Choosing between the empty label and the list happens once, after all three lookups have
        // finished.
        if(warningList.isEmpty())
            noWarnings.setVisibility(View.VISIBLE);
        else {
            noWarnings.setVisibility(View.GONE);
            recyclerView.setAdapter(new WarningAdapter(getApplicationContext(), warningList));
        }
        //send analytics event
        mFirebaseAnalytics.logEvent("JLGRCS_Terms_and_Conditions_Screen", new Bundle());
    }

    private void initViews()
    {
        recyclerView = findViewById(R.id.recyclerView);
        noWarnings = findViewById(R.id.noWarnings);
        TextView cancelTxt = findViewById(R.id.cancelTxt);
        // The second setOnClickListener below replaces this one, so a tap opens JLGSerialScreen
        // instead of just closing.
        cancelTxt.setOnClickListener(view -> finish());
        cancelTxt.setOnClickListener(v -> {
            Intent termsScree = new Intent(JLGWarningScreen.this, JLGSerialScreen.class);
            // bleSerialNum is set in onCreate after initViews, but the lambda reads the field at
            // tap time, so it passes the received serial number.
            termsScree.putExtra(SERIAL_NUMBER,bleSerialNum);
            startActivity(termsScree);
            finish();
        });
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getApplicationContext(),RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    //Adds active BMS alerts and DTC descriptions to the warning list
    private void getData (){
        // Each alert is checked against five alert IDs and adds text only when its active flag is
        // set.
        if (!warningItems.isEmpty()) {
            for (int i=0;i<bluetoothCallBacks.getBms().size();i++){
                if(warningItems.get(i).getAlertId() == Bms.BmsAlerts.BATTERY_ALERT.BA_FREEZE_WARNING && warningItems.get(i).getAlertActive()){
                    warningList.add(getResources().getString(R.string.Freeze_Warning));
                }
                if(warningItems.get(i).getAlertId() == Bms.BmsAlerts.BATTERY_ALERT.BA_LOW_WATER_WARNING && warningItems.get(i).getAlertActive()){
                    warningList.add(getResources().getString(R.string.Low_Water));
                }
                if(warningItems.get(i).getAlertId() == Bms.BmsAlerts.BATTERY_ALERT.BA_DISCHARGED_BATTERY&& warningItems.get(i).getAlertActive()){
                    warningList.add(getResources().getString(R.string.Discharge_Battery));
                }
                if(warningItems.get(i).getAlertId() == Bms.BmsAlerts.BATTERY_ALERT.BA_DEEP_DISCHARGED_BATTERY&& warningItems.get(i).getAlertActive()){
                    warningList.add(getResources().getString(R.string.Deeply_Discharged));
                }
                if(warningItems.get(i).getAlertId() == Bms.BmsAlerts.BATTERY_ALERT.BA_LOW_SOC_CHARGING&& warningItems.get(i).getAlertActive()){
                    warningList.add(getResources().getString(R.string.Low_SOC_Charging));
                }

            }
        }
        checkDtcData();
    }

    //Returns the DTC description in the selected language
    String checkLanguage(ArrayList<JLGDTCAlert>realmDTCAlertList, int index){
        // Returns an empty string when type matches none of the cases; index must be valid for the
        // list passed in.
        String displayTxt = "";
        switch (type) {
            case "English":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription();
                break;
            case "German":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription_de();
                break;
            case "Romanian":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription_ro();
                break;
            case "Korean":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription_ko();
                break;
            case "Dutch":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription_nl();
                break;
            case "Norwegian":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription_no();
                break;
            case "Polish":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription_pl();
                break;
            case "French":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription_fr();
                break;
            case "Portuguese_Portugal":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription_pt_pt();
                break;
            case "Chinese":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription_zh();
                break;
            case "Portuguese_Brazil":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription_pt_br();
                break;
            case "Finnish":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription_fi();
                break;
            case "Sweden":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription_sv();
                break;
            case "Japan":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription_ja();
                break;
            case "Spanish":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription_es();
                break;
            case "Danish":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription_da();
                break;
            case "Italian":
                displayTxt = realmDTCAlertList.get(index).getJlgDTCDescription_it();
                break;
        }
        return displayTxt;
    }

    //Looks up each DTC code and its description in the Realm database
    private void checkDtcData (){
        // checkFaultCode runs only inside this block, so charger faults are listed only when at
        // least one DTC code was received.
        if (!dtcCodeList.isEmpty()) {
            for (int j=0;j<dtcCodeList.size();j++){
                // One code can match several rows, and each row adds its own line in the form
                // "code - description".
                realmDTCAlertList = new ArrayList<>(realm.where(JLGDTCAlert.class).equalTo("jlgDTC",dtcCodeList.get(j)).findAll());
                if (!realmDTCAlertList.isEmpty()){
                    for (int k=0;k<realmDTCAlertList.size();k++){
                        String displayTxt=realmDTCAlertList.get(k).getJlgDTC()+" - "+checkLanguage(realmDTCAlertList,k);
                        warningList.add(displayTxt);



                        // Drops every charger fault with the same SPN and FMI as this row so it is
                        // not listed again by checkFaultCode. Decrementing l re-checks the index
                        // that the next item shifted into. Example: with faults
                        // (100,1),(200,2),(100,1) and a row with SPN 100 and FMI 1, the first and
                        // third are removed and (200,2) remains.
                        for (int l=0; l<faultCodeList.size();l++){
                            if(realmDTCAlertList.get(k).getFmi()==(faultCodeList.get(l).getFmi()) && realmDTCAlertList.get(k).getSpn() == (faultCodeList.get(l).getSpn())){
                                faultCodeList.remove(l);
                                l--;
                            }
                        }
                    }


                }else{
                    // Codes with no Realm row are still listed, with the localized "unknown" text.
                    warningList.add(dtcCodeList.get(j)+ " - " +getResources().getString(R.string.unknown));
                }
            }
            checkFaultCode();
        }


    }

    //Checking SPN and FMI code and its description getting from Realm DB
    private void checkFaultCode(){

        for (int i=0;i<faultCodeList.size();i++){
            // Looks up rows by both SPN and FMI of the remaining fault, without checking the DTC
            // code.
            ArrayList<JLGDTCAlert>realmDTCAlertList2 = new ArrayList<>(realm.where(JLGDTCAlert.class).equalTo("spn",faultCodeList.get(i).getSpn()).equalTo("fmi",faultCodeList.get(i).getFmi()).findAll());
            if (!realmDTCAlertList2.isEmpty()){
                for (int j=0;j<realmDTCAlertList2.size();j++){

                    if (realmDTCAlertList2.get(j).getJlgDTC() == dtc44136){
                        String displayTxt = checkLanguage(realmDTCAlertList2,j);
                        // Example: a description containing "SPN:FMI" on a row with SPN 523 and
                        // FMI 4 becomes "523:4" in the displayed text.
                        String newDisplayTxt =
                                displayTxt.replace("SPN:FMI",realmDTCAlertList2.get(j).getSpn()+":"+realmDTCAlertList2.get(j).getFmi());
                        warningList.add(realmDTCAlertList2.get(j).getJlgDTC()+" - "+newDisplayTxt +", "+realmDTCAlertList2.get(j).getChargerErrorFault()+" - "+realmDTCAlertList2.get(j).getChargerErrorFaultDescription());
                    }else if(realmDTCAlertList2.get(j).getJlgDTC() == dtc99365){
                        warningList.add(realmDTCAlertList2.get(j).getChargerErrorFault()+" - "+realmDTCAlertList2.get(j).getChargerErrorFaultDescription());
                    }else{
                        String displayTxt = realmDTCAlertList2.get(j).getJlgDTC()+" - "+checkLanguage(realmDTCAlertList2,j);
                        warningList.add(displayTxt);
                    }

                }


            }else{
                // Unmatched faults are shown as "spn:fmi - unknown" in the localized text.
                String displayTxt = faultCodeList.get(i).getSpn()+":"+faultCodeList.get(i).getFmi()+" - "+getResources().getString(R.string.unknown);
                warningList.add(displayTxt);
            }


        }

    }

    /**
     * The connected action is registered but the receiver takes no action on it; only disconnect
     * and adapter state changes close the screen.
     */
    private static IntentFilter gattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_GATT_CONNECTED");
        intentFilter.addAction("ACTION_GATT_DISCONNECTED");
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return intentFilter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //Unregistering receiver
        unregisterReceiver(receiver);
        // All Realm reads happen in onCreate, so closing the instance here comes after every query
        // this screen makes.
        realm.close();
    }
}
