/*
 * Gives typed, non-null references to the sixteen required views of the
 * fragment_restaurant_chat_window layout, all under a LinearLayout root. They include a
 * Chronometer, an EditText, a RecyclerView, and the RecordButton and RecordView widgets from the
 * record_view library. Inflating leads into bind, which checks every ID in a fixed order before
 * the private constructor stores the views, so each public field is set once and is never null.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.alrovik.partner1.R;

public final class FragmentRestaurantChatWindowBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; it is the same view that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is filled only from a lookup in bind that has already rejected
   * null, so callers may use it without a null check.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordingStatus;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llInputMain;

  @NonNull
  public final LinearLayout llRecordingView;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final TextView tvRecordingTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind; the argument order matches both the field order and the order of
   * lookups.
   */
  private FragmentRestaurantChatWindowBinding(@NonNull LinearLayout rootView,
      @NonNull Chronometer chronometer, @NonNull EditText etMessage, @NonNull ImageView ivBack,
      @NonNull ImageView ivCall, @NonNull ImageView ivCamera, @NonNull ImageView ivRecord,
      @NonNull ImageView ivRecordingStatus, @NonNull ImageView ivSend, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llInputMain, @NonNull LinearLayout llRecordingView,
      @NonNull RecordButton recordButton, @NonNull RecordView recordView,
      @NonNull RecyclerView rvMessages, @NonNull TextView tvRecordingTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.etMessage = etMessage;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivCamera = ivCamera;
    this.ivRecord = ivRecord;
    this.ivRecordingStatus = ivRecordingStatus;
    this.ivSend = ivSend;
    this.llInput = llInput;
    this.llInputMain = llInputMain;
    this.llRecordingView = llRecordingView;
    this.recordButton = recordButton;
    this.recordView = recordView;
    this.rvMessages = rvMessages;
    this.tvRecordingTime = tvRecordingTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantChatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root has no layout parameters from
    // a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantChatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root. The fixed false
    // makes inflate return the layout's root itself, which bind relies on because it casts the
    // view it gets to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_restaurant_chat_window, parent, false);
    // Attaching happens by hand; a true flag with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantChatWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step writes id before looking the view up, so a break leaves id on the first ID not
    // found. If chronometer and etMessage are present but ivBack is absent, id ends as R.id.ivBack
    // and the remaining thirteen lookups are skipped.
    missingId: {
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivRecordingStatus;
      ImageView ivRecordingStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingStatus == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llInputMain;
      LinearLayout llInputMain = ViewBindings.findChildViewById(rootView, id);
      if (llInputMain == null) {
        break missingId;
      }

      id = R.id.llRecordingView;
      LinearLayout llRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (llRecordingView == null) {
        break missingId;
      }

      // The lookup uses the resource ID record_button although the field is named recordButton;
      // record_view and recordView below pair up the same way.
      id = R.id.record_button;
      RecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_view;
      RecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.tvRecordingTime;
      TextView tvRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is some other view type.
      return new FragmentRestaurantChatWindowBinding((LinearLayout) rootView, chronometer,
          etMessage, ivBack, ivCall, ivCamera, ivRecord, ivRecordingStatus, ivSend, llInput,
          llInputMain, llRecordingView, recordButton, recordView, rvMessages, tvRecordingTime,
          tvTitle);
    }
    // Converts the failed numeric ID into a package:type/entry resource name for the message, and
    // throws Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
