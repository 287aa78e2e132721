/*
 * Backs an auto-complete drop-down of Categories with a case-insensitive substring filter. The
 * constructor and updateData keep two lists: items, the list handed in, and tempItems, a copy of
 * it that the filter searches. getFilter returns nameFilter. Its performFiltering fills the shared
 * suggestions list with up to 25 matches, and its publishResults swaps the adapter's shown
 * contents for them on the UI thread. convertResultToString makes a picked entry put its
 * category_name into the text box.
 */
package com.alrovik.partner1.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.models.Categories;

import java.util.ArrayList;
import java.util.List;

public class CategoryAutoSuggestedAdapter extends ArrayAdapter<Categories> {
    /**
     * tempItems is the source the filter scans. suggestions is reused on every filter pass and is
     * also the very list handed back as the results.
     */
    List<Categories> tempItems, suggestions;
    private Activity activity;

    // this is the complete list of currently available names
    List<Categories> items;

    /**
     * Custom Adapter Constructor
     */
    public CategoryAutoSuggestedAdapter(Activity context, List<Categories> items) {
        // Resource id 0 is passed because getView inflates its own layout instead of using one
        // from ArrayAdapter.
        super(context, 0, items);
        this.activity = context;
        this.items = items;
        // The copy keeps the filter's source apart from the list the adapter shows, clears and
        // refills.
        this.tempItems = new ArrayList<Categories>(items);
        this.suggestions = new ArrayList<Categories>();
    }

    /**
     * Replaces the shown list and the list used for filtering, then refreshes the drop-down.
     */
    public void updateData(List<Categories> suggestItems) {

        this. items= suggestItems;
        this.tempItems = new ArrayList<Categories>(items);

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Stuff that updates the UI
                    clear();
                    // Clearing and refilling runs on the UI thread because it changes what the
                    // drop-down shows.
                    addAll(tempItems);
                    notifyDataSetChanged();
                }
            });
        }

        return;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.custom_auto_text_layout, parent, false);
        }
        TextView tvCategoryName = view.findViewById(R.id.tvCategoryName);
        // getItem reads the adapter's current shown list, which after a filter pass holds only the
        // suggestions.
        tvCategoryName.setText(getItem(position).category_name);
        return view;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            Categories categories = (Categories) resultValue;
            return categories.category_name;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                    }
                });
            }

            // Matching ignores case and looks for a substring anywhere in the name, so typing "ea"
            // matches both "Health" and "Meals".
            if (charSequence != null) {
                suggestions.clear();
                int count = 0;
                for (Categories categories : tempItems) {
                    if (categories.category_name != null) {
                        if (categories.category_name.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            suggestions.add(categories);
                            count++;
                            // The loop stops after the 25th match, so at most 25 suggestions reach
                            // the drop-down.
                            if (count == 25)
                                break;
                        }
                    }

                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint gives results with count 0, which publishResults ignores.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // Stuff that updates the UI
                    ArrayList<Categories> filterList = (ArrayList<Categories>) filterResults.values;

                    // With zero matches, the drop-down keeps what it showed before instead of
                    // being emptied.
                    if (filterResults != null && filterResults.count > 0) {
                        clear();
                        addAll(filterList);
                        notifyDataSetChanged();
                    }
                });
            }
        }
    };
}
