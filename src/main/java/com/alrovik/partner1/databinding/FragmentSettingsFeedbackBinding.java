/*
 * Wraps the feedback settings layout in an object that holds typed references to its views. Both
 * inflate overloads end in bind, which finds each required child by id, stops at the first one
 * that is missing and throws, or else returns one holder whose fields are final. The root
 * LinearLayout is also stored as llMainLayout, so getRoot and that field return the same view.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;

public final class FragmentSettingsFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText etFeedbackProblem;

  @NonNull
  public final EditText etFeedbackSubject;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFeedbackSubject;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final TextView tvFeedbackSubject;

  @NonNull
  public final TextView tvWordCounter;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentSettingsFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull EditText etFeedbackProblem,
      @NonNull EditText etFeedbackSubject, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFeedbackSubject, @NonNull LinearLayout llMainLayout,
      @NonNull TextView tvFeedbackSubject, @NonNull TextView tvWordCounter) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etFeedbackProblem = etFeedbackProblem;
    this.etFeedbackSubject = etFeedbackSubject;
    this.ivBack = ivBack;
    this.llFeedbackSubject = llFeedbackSubject;
    this.llMainLayout = llMainLayout;
    this.tvFeedbackSubject = tvFeedbackSubject;
    this.tvWordCounter = tvWordCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent says, so inflate returns the layout root rather than
    // the parent, and the attach is done separately below. If attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the missing view's id,
    // and reaching the return means every lookup succeeded. Checks run in field order, so if both
    // btnSend and tvWordCounter are absent, the message names btnSend.
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etFeedbackProblem;
      EditText etFeedbackProblem = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackProblem == null) {
        break missingId;
      }

      id = R.id.etFeedbackSubject;
      EditText etFeedbackSubject = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackSubject == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llFeedbackSubject;
      LinearLayout llFeedbackSubject = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackSubject == null) {
        break missingId;
      }

      // The main layout is the root itself, so there is no lookup and id is not updated; the cast
      // throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.tvFeedbackSubject;
      TextView tvFeedbackSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSubject == null) {
        break missingId;
      }

      id = R.id.tvWordCounter;
      TextView tvWordCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCounter == null) {
        break missingId;
      }

      return new FragmentSettingsFeedbackBinding((LinearLayout) rootView, btnSend,
          etFeedbackProblem, etFeedbackSubject, ivBack, llFeedbackSubject, llMainLayout,
          tvFeedbackSubject, tvWordCounter);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
