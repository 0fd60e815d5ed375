/*
 * Gives CommonAdapter a view type per item and a layout per type.
 */
package com.evsatix.common.adapter.base;

public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(T item, int position);

    boolean isForType(T item, int position);
}
