/*
 * Binds a list of machine records to jlg_device_items rows, showing model, an identifier line,
 * battery text and image, plug and thunder icons, and a warning icon. The identifier falls back
 * from asset id to serial number and then to the second comma field of the scan record. A label
 * longer than 24 characters is split after its 25th character. In demo mode, read from the shared
 * JLGBluetoothCallBacks singleton, the identifier is replaced by a fixed value. Image names stored
 * on each record are resolved to drawable ids by name at bind time.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import getset.JLGBluetoothManufacturerData;

import java.util.List;

public class MachineListAdapter extends RecyclerView.Adapter<MachineListAdapter.MachineListViewHolder> {

    private JLGBluetoothCallBacks bluetoothCallBacks;
    private static final String DRAWABLE = "drawable";
    private final Context context;
    private List<JLGBluetoothManufacturerData> machineList;

    public MachineListAdapter(Context context, List<JLGBluetoothManufacturerData> machineList) {
        this.context = context;
        this.machineList = machineList;
        // The constructor also hands this context to the shared callbacks singleton, so building
        // an adapter changes that object's state.
        bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
        bluetoothCallBacks.setContext(context);
    }

    /**
     * Keeps the given list as the new data and asks the RecyclerView to rebind every row.
     */
    public void updateDataSet(List<JLGBluetoothManufacturerData> machineList) {
        this.machineList = machineList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MachineListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MachineListViewHolder(LayoutInflater.from(context).inflate(R.layout.jlg_device_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MachineListViewHolder holder, int position) {
        String assetId;
        // The warning icon is set in both branches because holders are recycled between rows.
        if(machineList.get(position).isWarning()) {
            holder.mWarning.setVisibility(View.VISIBLE);
        } else {
            holder.mWarning.setVisibility(View.GONE);
        }

        holder.modelName.setText(context.getResources().getString(R.string.modeltxt) +" "+machineList.get(position).getModel());
        // This label is provisional; the branch below always overwrites it.
        holder.assetId.setText(context.getResources().getString(R.string.asset_id) + " " + machineList.get(position).getAssetId());
        // The asset id counts as usable only when it is non-null, non-empty, not "0" and not a
        // single space. Otherwise the serial number is shown under the machine_number label; for
        // example, asset id "0" gives the serial number line.
        if(machineList.get(position).getAssetId()!=null && !TextUtils.isEmpty(machineList.get(position).getAssetId()) && !machineList.get(position).getAssetId().
                equalsIgnoreCase("0")&&!machineList.get(position).getAssetId().equalsIgnoreCase(" ")&&
                !machineList.get(position).getAssetId().equalsIgnoreCase("")) {
            holder.assetId.setText(context.getResources().getString(R.string.asset_id) + " " + machineList.get(position).getAssetId());
            assetId =  machineList.get(position).getAssetId();
        }else{
            holder.assetId.setText(context.getResources().getString(R.string.machine_number) + " " +  machineList.get(position).getMachineSerialNumber());
            assetId =  machineList.get(position).getMachineSerialNumber();
        }
        // When the chosen value is "" or "0", the second comma-separated field of the scan record
        // is shown under the ble_number label. For example, "x,y,z" gives "y"; with fewer than two
        // fields the previous label stays.
        if (assetId.equalsIgnoreCase("")||assetId.equalsIgnoreCase("0")){
            String macId = machineList.get(position).getScanRecord();
            if (macId!=null&&macId.contains(",")){
                String[] array = macId.split(",");
                if (array.length>=2)
                    holder.assetId.setText(context.getResources().getString(R.string.ble_number) +" "+array[1]);
            }

        }
        // Splits a label over 24 characters after its 25th character. For example, a 30-character
        // label becomes 25 characters, a newline, then the last 5.
        try {
            int length1=holder.assetId.getText().toString().length();
            String assetN=holder.assetId.getText().toString();
            if (length1>24){
                String first=assetN.substring(0,25);
                String second=assetN.substring(25);
                assetN=first+"\n"+second;
                holder.assetId.setText(assetN);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Demo mode replaces whatever identifier was built above with a fixed asset id.
        if (bluetoothCallBacks.getDemo())
            holder.assetId.setText(context.getResources().getString(R.string.asset_id) + " 126578");
        holder.mBattery.setText(machineList.get(position).getBatteryPercentage());

        // getIdentifier looks up a drawable by the name stored on the record, within this app's
        // package.
        int resId = context.getResources().getIdentifier(machineList.get(position).getBatteryImg(), DRAWABLE, context.getPackageName());
        holder.batteryImg.setImageResource(resId);

        int resId1 = context.getResources().getIdentifier(machineList.get(position).getPlugImg(), DRAWABLE, context.getPackageName());
        holder.mPlug.setImageResource(resId1);
        // The thunder image comes from the record only when the plug image name is
        // "connectedplug", compared case-insensitively; any other plug state shows the "noticon"
        // drawable.
        if ("connectedplug".equalsIgnoreCase(machineList.get(position).getPlugImg())){
            int resId2 = context.getResources().getIdentifier(machineList.get(position).getThunderImg(), DRAWABLE, context.getPackageName());
            holder.thunderImg.setImageResource(resId2);
        }
        else{
            int resId3 = context.getResources().getIdentifier("noticon", DRAWABLE, context.getPackageName());
            holder.thunderImg.setImageResource(resId3);
        }
        // Models beginning with "AE" hide the plug and thunder icons. Other models show
        // both.
        if (machineList.get(position).getModel().startsWith("AE")) {
            holder.mPlug.setVisibility(View.GONE);
            holder.thunderImg.setVisibility(View.GONE);

        }else {

            holder.thunderImg.setVisibility(View.VISIBLE);
            holder.mPlug.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per machine record in the current list.
        return machineList.size();
    }

    /**
     * Caches the row's child views once, so binding does not repeat findViewById.
     */
    static class MachineListViewHolder extends RecyclerView.ViewHolder {
        final TextView modelName;
        final TextView assetId;
        final TextView mBattery;
        final ImageView batteryImg, mWarning, mPlug, thunderImg;

        MachineListViewHolder(View view) {
            super(view);
            modelName = view.findViewById(R.id.modelName);
            assetId = view.findViewById(R.id.assestId);
            mBattery = view.findViewById(R.id.batteryPer);
            batteryImg = view.findViewById(R.id.batteryImg);
            mWarning=view.findViewById(R.id.warningIcon);
            mPlug = view.findViewById(R.id.plugIcon);
            thunderImg = view.findViewById(R.id.thunderImg);

        }
    }
}
