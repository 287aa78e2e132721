/*
 * Gives typed access to the views of the fragment_feedback_subject layout: a send button, a close
 * image, seven radio buttons and one radio group. inflate creates the layout and passes its root
 * to bind. bind finds each required id below the root and throws, naming the first absent id,
 * before any object is built. The result keeps the CoordinatorLayout root for getRoot.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class FragmentFeedbackSubjectBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to CoordinatorLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioButton rb6;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioGroup rbSubjects;

  /**
   * Only bind calls this, after checking every view for null. rb1 through rbOther share one type,
   * so the argument order alone keeps each button in its field.
   */
  private FragmentFeedbackSubjectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull ImageView ivClose, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioButton rb5, @NonNull RadioButton rb6, @NonNull RadioButton rbOther,
      @NonNull RadioGroup rbSubjects) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.ivClose = ivClose;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rb6 = rb6;
    this.rbOther = rbOther;
    this.rbSubjects = rbSubjects;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent because of the addView call; otherwise
   * parent only shapes the root's layout params.
   */
  @NonNull
  public static FragmentFeedbackSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_feedback_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable tracks the current lookup, so on the first miss the labelled block is left
   * with that id intact.
   */
  @NonNull
  public static FragmentFeedbackSubjectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb5;
      RadioButton rb5 = ViewBindings.findChildViewById(rootView, id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rb6;
      RadioButton rb6 = ViewBindings.findChildViewById(rootView, id);
      if (rb6 == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      // Last check; lookups run in this order, so when several ids are absent the earliest one
      // here is reported.
      id = R.id.rbSubjects;
      RadioGroup rbSubjects = ViewBindings.findChildViewById(rootView, id);
      if (rbSubjects == null) {
        break missingId;
      }

      return new FragmentFeedbackSubjectBinding((CoordinatorLayout) rootView, btnSend, ivClose, rb1,
          rb2, rb3, rb4, rb5, rb6, rbOther, rbSubjects);
    }
    // Converts the failing id into its resource name for a readable error; getResourceName throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
