/*
 * Binds the date selection layout to typed fields. inflate builds the tree from
 * R.layout.layout_date, and bind finds eighteen descendants by id and treats the root itself as
 * llDates, then passes all of them to the private constructor. The buttons, the toggle group, the
 * rows and their text and plain View parts all come from one lookup pass. The first missing id
 * ends that pass with an exception, so a returned binding has every field set, and getRoot and
 * llDates refer to the same LinearLayout.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.alrovik.partner1.R;

public final class LayoutDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustom;

  @NonNull
  public final Button btnCustomSingleDate;

  /**
   * Typed as MaterialButtonToggleGroup, so the view with id btnGroup must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButtonToggleGroup btnGroup;

  @NonNull
  public final Button btnThisMonth;

  @NonNull
  public final Button btnThisWeek;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final LinearLayout llCustom;

  /**
   * Not looked up by id: bind assigns the root view here because the child lookups only search
   * below the root, so this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout llDates;

  @NonNull
  public final LinearLayout llThisMonth;

  @NonNull
  public final LinearLayout llThisWeek;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvThisWeek;

  @NonNull
  public final TextView tvToday;

  /**
   * The four v fields are typed as plain View, so any view class with these ids satisfies bind.
   */
  @NonNull
  public final View vCustom;

  @NonNull
  public final View vThisMonth;

  @NonNull
  public final View vThisWeek;

  @NonNull
  public final View vToday;

  /**
   * Private, so bind is the only way in. It stores the references without checking them, including
   * rootView twice, once as itself and once as llDates.
   */
  private LayoutDateBinding(@NonNull LinearLayout rootView, @NonNull Button btnCustom,
      @NonNull Button btnCustomSingleDate, @NonNull MaterialButtonToggleGroup btnGroup,
      @NonNull Button btnThisMonth, @NonNull Button btnThisWeek, @NonNull Button btnToday,
      @NonNull LinearLayout llCustom, @NonNull LinearLayout llDates,
      @NonNull LinearLayout llThisMonth, @NonNull LinearLayout llThisWeek,
      @NonNull LinearLayout llToday, @NonNull TextView tvCustom, @NonNull TextView tvThisMonth,
      @NonNull TextView tvThisWeek, @NonNull TextView tvToday, @NonNull View vCustom,
      @NonNull View vThisMonth, @NonNull View vThisWeek, @NonNull View vToday) {
    this.rootView = rootView;
    this.btnCustom = btnCustom;
    this.btnCustomSingleDate = btnCustomSingleDate;
    this.btnGroup = btnGroup;
    this.btnThisMonth = btnThisMonth;
    this.btnThisWeek = btnThisWeek;
    this.btnToday = btnToday;
    this.llCustom = llCustom;
    this.llDates = llDates;
    this.llThisMonth = llThisMonth;
    this.llThisWeek = llThisWeek;
    this.llToday = llToday;
    this.tvCustom = tvCustom;
    this.tvThisMonth = tvThisMonth;
    this.tvThisWeek = tvThisWeek;
    this.tvToday = tvToday;
    this.vCustom = vCustom;
    this.vThisMonth = vThisMonth;
    this.vThisWeek = vThisWeek;
    this.vToday = vToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static LayoutDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the addView below does, and it
    // throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.layout_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a layout missing a view throws even though the root
    // is already in parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDateBinding bind(@NonNull View rootView) {
    // Set before each search so a break leaves the failing id for the message. The llDates step
    // sets nothing because it cannot fail to find a view.
    int id;
    // Every absent view breaks to the throw below, and only clearing all eighteen checks reaches
    // the return. The checks go in field order, so the first gap is the one reported.
    missingId: {
      id = R.id.btnCustom;
      Button btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btnCustomSingleDate;
      Button btnCustomSingleDate = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomSingleDate == null) {
        break missingId;
      }

      id = R.id.btnGroup;
      MaterialButtonToggleGroup btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btnThisMonth;
      Button btnThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnThisMonth == null) {
        break missingId;
      }

      id = R.id.btnThisWeek;
      Button btnThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnThisWeek == null) {
        break missingId;
      }

      id = R.id.btnToday;
      Button btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.llCustom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      // The root view itself is the llDates container.
      LinearLayout llDates = (LinearLayout) rootView;

      id = R.id.llThisMonth;
      LinearLayout llThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (llThisMonth == null) {
        break missingId;
      }

      id = R.id.llThisWeek;
      LinearLayout llThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (llThisWeek == null) {
        break missingId;
      }

      id = R.id.llToday;
      LinearLayout llToday = ViewBindings.findChildViewById(rootView, id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvThisMonth;
      TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tvThisWeek;
      TextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeek == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.vCustom;
      View vCustom = ViewBindings.findChildViewById(rootView, id);
      if (vCustom == null) {
        break missingId;
      }

      id = R.id.vThisMonth;
      View vThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (vThisMonth == null) {
        break missingId;
      }

      id = R.id.vThisWeek;
      View vThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (vThisWeek == null) {
        break missingId;
      }

      id = R.id.vToday;
      View vToday = ViewBindings.findChildViewById(rootView, id);
      if (vToday == null) {
        break missingId;
      }

      // Both this cast and the one that made llDates throw ClassCastException if the root is not a
      // LinearLayout.
      return new LayoutDateBinding((LinearLayout) rootView, btnCustom, btnCustomSingleDate,
          btnGroup, btnThisMonth, btnThisWeek, btnToday, llCustom, llDates, llThisMonth, llThisWeek,
          llToday, tvCustom, tvThisMonth, tvThisWeek, tvToday, vCustom, vThisMonth, vThisWeek,
          vToday);
    }
    // Example: if every btn view is present but llCustom is missing, id holds R.id.llCustom when
    // the break happens, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
