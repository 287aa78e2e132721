/*
 * Shows sub-addons in a RecyclerView. Each row has a name, a checkbox bound to the item's status
 * flag and an underlined edit link, while the price and the required row are hidden. Ticking the
 * box writes the new state back into the item in the shared list and then calls the required
 * listener. Tapping edit calls the edit listener. Both listeners receive the position at bind time
 * and the item.
 */
package com.alrovik.partner1.adapters;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.SubAddon;

import java.util.ArrayList;

public class SubAddonListAdapter extends RecyclerView.Adapter<SubAddonListAdapter.ViewHolder> {
  /**
   * Either listener may be null; the handlers then skip the call and only the status write still
   * happens.
   */
  private RecyclerViewItemClickListener editClickListener, requiredClickListener;
  /**
   * The list is held by reference, so status changes made by the checkbox show up in the caller's
   * list.
   */
  private ArrayList<SubAddon> subAddon;


  public SubAddonListAdapter(ArrayList<SubAddon> variant, RecyclerViewItemClickListener editClickListener, RecyclerViewItemClickListener requiredClickListener) {
    this.subAddon = variant;
    this.requiredClickListener = requiredClickListener;
    this.editClickListener = editClickListener;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_products, parent, false));
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    final SubAddon variants = subAddon.get(position);
    holder.tvVariants.setText(variants.subaddons_name);
    // detach the recycled holder's listener, then tick the row from status
    holder.checkBox.setOnCheckedChangeListener(null);
    holder.checkBox.setChecked(variants.status);

    holder.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
      // The state is read from the checkbox rather than from the callback's boolean; both carry
      // the same value.
      variants.status = holder.checkBox.isChecked();
      if (requiredClickListener != null) {
        // The position is captured when the row is bound, so after an insert or removal that does
        // not rebind the row, the listener gets the old index.
        requiredClickListener.onItemClick(position, variants);
      }
    });

    holder.tvEdit.setOnClickListener((v) -> {
      if (editClickListener != null) {
        editClickListener.onItemClick(position, variants);
      }
    });
  }


  @Override
  public int getItemCount() {
    return subAddon.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout llVarients, llRequired;
    private AppCompatCheckBox checkBox;
    private TextView tvVariants, tvPrice, tvEdit;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      llVarients = itemView.findViewById(R.id.ll_PriceVariants);
      llRequired = itemView.findViewById(R.id.llRequired);
      tvVariants = itemView.findViewById(R.id.tvVariants);
      tvPrice = itemView.findViewById(R.id.tvPrice);
      tvEdit = itemView.findViewById(R.id.tvEdit);
      checkBox = itemView.findViewById(R.id.cbRequired);
      // INVISIBLE keeps the price's space in the row, while GONE removes the required row from the
      // layout.
      tvPrice.setVisibility(View.INVISIBLE);
      llRequired.setVisibility(View.GONE);
      // This call sets the paint flags to underline alone instead of adding underline to the
      // existing flags.
      tvEdit.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
    }
  }
}
