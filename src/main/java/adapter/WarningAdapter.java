/*
 * Shows each string of a list as the text of one warning_item row. It reads the list at bind time,
 * so the row count and texts always match the list's current contents.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavex.mobilecontrol.R;

import java.util.List;

public class WarningAdapter extends RecyclerView.Adapter<WarningAdapter.WarningViewHolder> {
    private final Context context;
    private final List<String> modelList;

    public WarningAdapter(Context context, List<String> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public WarningViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WarningViewHolder(LayoutInflater.from(context).
                inflate(R.layout.warning_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WarningViewHolder holder, int position) {
        // The position indexes the string list directly, one string per row.
        holder.txtView.setText(modelList.get(position));
    }

    @Override
    public int getItemCount() {
        // One row per string in the list.
        return modelList.size();
    }

    static class WarningViewHolder extends RecyclerView.ViewHolder {
        final TextView txtView;

        WarningViewHolder(View itemView) {
            super(itemView);
            txtView = itemView.findViewById(R.id.txtView);

        }
    }
}
