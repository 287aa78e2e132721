/*
 * Adapts MerchantBusinesses items for a spinner. The base ArrayAdapter inflates spinner_item, and
 * both views then show the business's name. Because of the casts, the root of spinner_item must be
 * a TextView.
 */
package com.alrovik.partner1.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alrovik.partner1.R;
import com.alrovik.partner1.models.MerchantBusinesses;

import java.util.ArrayList;

/** Spinner of businesses; shows the name. */
public class SubBusinessAdapter extends ArrayAdapter<MerchantBusinesses> {

    /**
     * Items are shown in the order given, with spinner_item as the row layout.
     */
    public SubBusinessAdapter(Context context, ArrayList<MerchantBusinesses> items) {
        super(context, R.layout.spinner_item, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Without this override the base adapter would show the item's toString().
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).name);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // The open list uses the same name text as the closed spinner.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).name);
        return view;
    }
}
