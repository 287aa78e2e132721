/*
 * Row tap callback that also passes an action string with the item.
 */
package com.alrovik.partner1.interfaces;

public interface RecyclerItemViewClickListenerName {
    void onItemClick(int position, Object item, String action);
}
