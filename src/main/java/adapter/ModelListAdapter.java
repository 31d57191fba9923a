/*
 * Lists the models of one series and lets the user tick each one by tapping its row, which toggles
 * a check image. Ticked model numbers are collected in a static list shared by every instance.
 * Building an instance empties that list and unticks all of its own models. After each tap it
 * broadcasts a "ModelDone" intent whose EXTRA_DATA is "1" when any model is ticked and "0" when
 * none is, then passes the shared list to JLGBluetoothCallBacks.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavex.mobilecontrol.JLGBluetoothCallBacks;
import com.taldavex.mobilecontrol.R;

import getset.JLGModelData;

import java.util.ArrayList;
import java.util.List;

public class ModelListAdapter extends RecyclerView.Adapter<ModelListAdapter.ModelListViewHolder> {

    private final Context context;
    private final List<JLGModelData.SeriesData.ModelListData> modelList;
    private final JLGBluetoothCallBacks bluetoothCallBacks;
    /**
     * Static, so all instances share it; each constructor call empties it, which drops selections
     * made through any earlier instance.
     */
    private static final List<String> modelNumber = new ArrayList<>();

    ModelListAdapter(Context context, List<JLGModelData.SeriesData.ModelListData> modelList) {
        this.context = context;
        this.modelList = modelList;
        bluetoothCallBacks = JLGBluetoothCallBacks.getInstance();
        bluetoothCallBacks.setContext(context);
        // Clearing the list and unticking every model together means both start with nothing
        // selected.
        modelNumber.clear();
        for (JLGModelData.SeriesData.ModelListData model : modelList) {
            model.setModelChecked(false);
        }
    }

    @NonNull
    @Override
    public ModelListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModelListViewHolder(LayoutInflater.from(context).
                inflate(R.layout.jlg_model_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModelListViewHolder holder, int position) {
        // Reads the row through getAdapterPosition, not the bound position argument.
        holder.modelName.setText(modelList.get(holder.getAdapterPosition()).getModelNumber());
        // Each bind shows the check image to match the model's checked flag.
        holder.imageView.setVisibility(modelList.get(holder.getAdapterPosition()).isModelChecked() ? View.VISIBLE : View.GONE);

        // The listener reads getAdapterPosition at click time, so it acts on the model the row
        // shows when tapped.
        holder.linearLayout.setOnClickListener(view -> {
            if (modelList.get(holder.getAdapterPosition()).isModelChecked()) {
                holder.imageView.setVisibility(View.GONE);
                modelList.get(holder.getAdapterPosition()).setModelChecked(false);
                // remove(Object) drops only the first match, and i-- checks the same index again,
                // so every copy is removed. For example, [A, B, A] becomes [B] when A is unticked.
                for (int i = 0; i < modelNumber.size(); i++) {
                    if (modelNumber.get(i).equals(modelList.get(holder.getAdapterPosition()).getModelNumber())) {
                        modelNumber.remove(modelList.get(holder.getAdapterPosition()).getModelNumber());
                        i--;
                    }
                }
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                modelList.get(holder.getAdapterPosition()).setModelChecked(true);
                String model = modelList.get(holder.getAdapterPosition()).getModelNumber();
                modelNumber.add(model);
            }
            // Tells listeners whether any model is selected: "0" for none, "1" otherwise.
            if (modelNumber.isEmpty()){
                Intent intent1 = new Intent("ModelDone");
                intent1.putExtra("EXTRA_DATA", "0");
                context.sendBroadcast(intent1);
            }
            else{
                Intent intent1 = new Intent("ModelDone");
                intent1.putExtra("EXTRA_DATA", "1");
                context.sendBroadcast(intent1);
            }

            // Pushes the shared selection list to the callbacks object after every tap.
            bluetoothCallBacks.setSelectedModelArrayList(modelNumber);

        });

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    static class ModelListViewHolder extends RecyclerView.ViewHolder {
        final TextView modelName;
        final ImageView imageView;
        final LinearLayout linearLayout;

        ModelListViewHolder(View itemView) {
            super(itemView);
            modelName = itemView.findViewById(R.id.modelName);
            imageView = itemView.findViewById(R.id.imageView);
            linearLayout = itemView.findViewById(R.id.linearLayout);
        }
    }
}
