/*
 * Gives a view type per item, a layout per type, and whether an item is enabled.
 */
package com.evsatix.common.base.adapter;

public interface MultiItemTypeSupport<T> {
    int getItemViewType(T item, int position);

    int getLayoutId(int viewType);

    boolean isEnabled(T item, int position);
}
