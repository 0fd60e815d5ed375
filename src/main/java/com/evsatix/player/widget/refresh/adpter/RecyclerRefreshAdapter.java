/*
 * Base RecyclerView adapter over an untyped list. The type support maps each item and position to
 * a view type and each view type to a layout id. Rows are inflated from that layout, and
 * subclasses fill them in convert. The list is held, not copied, so changes made to it by the
 * caller show once the adapter is notified.
 */
package com.evsatix.player.widget.refresh.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evsatix.common.base.adapter.AdapterViewHolder;
import com.evsatix.common.base.adapter.MultiItemTypeSupport;

import java.util.List;

public abstract class RecyclerRefreshAdapter extends RecyclerView.Adapter<AdapterViewHolder> {
    public Context context;
    protected List data;
    private final MultiItemTypeSupport typeSupport;

    public RecyclerRefreshAdapter(Context context, List data, MultiItemTypeSupport typeSupport) {
        this.context = context;
        this.data = data;
        this.typeSupport = typeSupport;
    }

    protected abstract void convert(int viewType, AdapterViewHolder holder, Object item);

    @Override
    public int getItemViewType(int position) {
        return typeSupport.getItemViewType(data.get(position), position);
    }

    @Override
    public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params, and RecyclerView attaches the row itself.
        return new AdapterViewHolder(LayoutInflater.from(context).inflate(typeSupport.getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // The holder's view type is the one getItemViewType returned for the row when the holder
        // was created, so convert sees the layout actually inflated.
        convert(holder.getItemViewType(), holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
