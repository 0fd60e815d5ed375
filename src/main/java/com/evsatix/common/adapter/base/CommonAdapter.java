package com.evsatix.common.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evsatix.common.base.adapter.AdapterViewHolder;

import java.util.List;

/**
 * List adapter with one layout, or a layout per view type from a MultiItemTypeSupport. convert
 * gets the item's view type when there is a type support, else its position.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> datas;
    private int layoutId;
    private MultiItemTypeSupport<T> typeSupport;

    public CommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> typeSupport) {
        this.context = context;
        this.datas = datas;
        this.typeSupport = typeSupport;
    }

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    protected abstract void convert(int position, AdapterViewHolder holder, T item);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = datas.get(position);
        int type = typeSupport == null ? position : typeSupport.getItemViewType(item, position);
        int layout = typeSupport == null ? layoutId : typeSupport.getLayoutId(type);
        if (layout == -1) {
            return new View(context);
        }
        // The holder is kept under the layout id, so a row of another layout is not reused.
        if (convertView == null || convertView.getTag(layout) == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
            convertView.setTag(layout, new AdapterViewHolder(convertView));
        }
        convert(type, (AdapterViewHolder) convertView.getTag(layout), item);
        return convertView;
    }
}
