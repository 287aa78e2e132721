/*
 * Click callback reporting the group position, child position and item tapped.
 */
package com.alrovik.partner1.interfaces;

public interface ExpandableItemClickListener {
    void onItemClick(int groupPosition, int childPosition, Object item);
}
