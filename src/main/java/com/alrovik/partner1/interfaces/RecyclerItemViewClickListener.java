/*
 * Tap callback for a list row, giving the view, its position and its item.
 */
package com.alrovik.partner1.interfaces;

import android.view.View;

public interface RecyclerItemViewClickListener {
    void onItemClick(View view, int position, Object item);
}
