/*
 * Lists model series, with each row showing the series name and a nested vertical RecyclerView of
 * that series' models. Each bind builds a new ModelListAdapter for the row's model list. That
 * construction empties the shared selection list and unticks that series' models, so rebinding a
 * row resets selection. A null series name hides the title, and a null model list leaves the
 * nested list without an adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavex.mobilecontrol.R;

import getset.JLGModelData;

import java.util.List;

public class ModelListHeaderAdapter extends RecyclerView.Adapter<ModelListHeaderAdapter.ModelListViewHolder> {
    private final Context context;
    private final List<JLGModelData.SeriesData> modelList;

    public ModelListHeaderAdapter(Context context, List<JLGModelData.SeriesData> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public ModelListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModelListViewHolder(LayoutInflater.from(context).
                inflate(R.layout.jlg_serialname, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModelListViewHolder holder, int position) {
        holder.modelName.setText(modelList.get(position).getSeriesName());
        // The name is set first, then hidden only when it is null.
        if(modelList.get(position).getSeriesName()!=null) {
            holder.modelName.setVisibility(View.VISIBLE);
        } else {
            holder.modelName.setVisibility(View.GONE);
        }
        // Turns off nested scrolling so the inner list does not scroll on its own inside the outer
        // one.
        holder.recyclerView.setNestedScrollingEnabled(false);
        // Each bind gives the inner list a new vertical layout manager, replacing any left on a
        // recycled row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        if (modelList.get(position).getModelList() != null) {
            ModelListAdapter modelListAdapter = new ModelListAdapter(context, modelList.get(position).getModelList());
            holder.recyclerView.setAdapter(modelListAdapter);
        } else {
            // Setting a null adapter clears models left on a recycled row from another series.
            holder.recyclerView.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    static class ModelListViewHolder extends RecyclerView.ViewHolder {
        final TextView modelName;
        final RecyclerView recyclerView;

        ModelListViewHolder(View itemView) {
            super(itemView);
            modelName = itemView.findViewById(R.id.modelNumber);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
