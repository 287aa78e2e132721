/*
 * Builds a typed holder for the views of the dialog_stripe_bluetooth_fragment layout, whose root
 * is a LinearLayout. Callers either pass a LayoutInflater to inflate, which creates the view tree
 * and hands it to bind, or pass an already inflated root straight to bind. bind looks up nine
 * child views by id and, at the first one it cannot find, throws a NullPointerException naming it,
 * so a returned binding has every field non-null.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and every field is
 * final and assigned once there.
 */
public final class DialogStripeBluetoothFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind casts the given view to
   * LinearLayout, so a tree with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnReStart;

  @NonNull
  public final LinearLayout llLoaderView;

  @NonNull
  public final LinearLayout llReadersView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvCardReaders;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogStripeBluetoothFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnReStart, @NonNull LinearLayout llLoaderView,
      @NonNull LinearLayout llReadersView, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvCardReaders, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnReStart = btnReStart;
    this.llLoaderView = llLoaderView;
    this.llReadersView = llReadersView;
    this.pbLoading = pbLoading;
    this.rvCardReaders = rvCardReaders;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStripeBluetoothFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to resolve the root's XML layout
    // parameters against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStripeBluetoothFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies layout
    // parameters and the view is added by addView below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_stripe_bluetooth_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStripeBluetoothFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labeled block to the code after it, where id still
    // holds the id that failed; reaching the return means all nine views were found.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReStart;
      MaterialButton btnReStart = ViewBindings.findChildViewById(rootView, id);
      if (btnReStart == null) {
        break missingId;
      }

      id = R.id.llLoaderView;
      LinearLayout llLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (llLoaderView == null) {
        break missingId;
      }

      id = R.id.llReadersView;
      LinearLayout llReadersView = ViewBindings.findChildViewById(rootView, id);
      if (llReadersView == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvCardReaders;
      RecyclerView rvCardReaders = ViewBindings.findChildViewById(rootView, id);
      if (rvCardReaders == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogStripeBluetoothFragmentBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          btnReStart, llLoaderView, llReadersView, pbLoading, rvCardReaders, tvMessage, tvTitle);
    }
    // Turns the numeric id into its resource name, so a missing tvTitle is reported as
    // "<package>:id/tvTitle"; lookups run in the order above, so if btnConfirm and tvTitle are
    // both missing only btnConfirm is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
