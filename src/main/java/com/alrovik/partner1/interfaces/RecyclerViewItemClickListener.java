/*
 * Row tap callback with only the position and the item, no view.
 */
package com.alrovik.partner1.interfaces;

public interface RecyclerViewItemClickListener {
    void onItemClick(int position, Object item);
}
