/*
 * Binds the views of the activity_dispute_issuing layout to typed, final fields so that callers
 * can reach each view without their own lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each required child by its resource id and then either builds
 * a fully populated binding through the private constructor or throws a NullPointerException that
 * names the first id it could not find. The layout's root must be a NestedScrollView, because bind
 * casts to it and getRoot returns it. A built instance never changes, so it reflects the view tree
 * as it was when bind ran.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

/**
 * Holds one reference per id-bearing view of the layout, plus the root. Implementing ViewBinding
 * makes getRoot available to code that handles bindings generically.
 */
public final class ActivityDisputeIssuingBinding implements ViewBinding {
  /**
   * The same object as mainNestedScrollView: bind casts the one rootView argument to
   * NestedScrollView and uses it for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is assigned exactly once, in the constructor. bind leaves its labeled
   * block on the first null lookup and never reaches the constructor, so none of these fields is
   * null on a built instance.
   */
  @NonNull
  public final Barrier barrierNotReceived;

  /**
   * This CardView and the next one come from separate lookups with distinct ids, so they are
   * always different views.
   */
  @NonNull
  public final CardView cardUploadFile;

  @NonNull
  public final CardView cardUploadFileDuplicateCharge;

  /**
   * The six ConstraintLayout fields from here on are separate containers, each found by its own
   * id.
   */
  @NonNull
  public final ConstraintLayout constDuplicateCharge;

  @NonNull
  public final ConstraintLayout constNotAsDescribed;

  @NonNull
  public final ConstraintLayout constNotReceived;

  @NonNull
  public final ConstraintLayout constOthers;

  @NonNull
  public final ConstraintLayout constPreviousCancelled;

  @NonNull
  public final ConstraintLayout constProofOfOriginal;

  /**
   * Seven fields are typed as AppCompatEditText, so callers get that class without casting. bind
   * assigns the lookup result straight to this type, and a view of another type under the same id
   * would fail at that assignment.
   */
  @NonNull
  public final AppCompatEditText etCancellation;

  @NonNull
  public final AppCompatEditText etDescription;

  @NonNull
  public final AppCompatEditText etExplanation;

  @NonNull
  public final AppCompatEditText etOthersDescription;

  @NonNull
  public final AppCompatEditText etProductDescription;

  @NonNull
  public final AppCompatEditText etReturnDescription;

  @NonNull
  public final AppCompatEditText etTransactionId;

  /**
   * Found under the resource name img_back, which does not follow the field's spelling. Renaming
   * the id in the layout needs the matching change in bind, not here.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final ImageView imgUploadDuplicateCharge;

  /**
   * Six LinearLayout fields follow. Like every field, each is only a reference; the binding sets
   * no listeners, text or visibility on them.
   */
  @NonNull
  public final LinearLayout llAttemptedReturnDate;

  @NonNull
  public final LinearLayout llCancellationDate;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llExpectedDate;

  @NonNull
  public final LinearLayout llReceivedDate;

  @NonNull
  public final LinearLayout llReturnDate;

  /**
   * Not looked up by id: bind takes it by casting the root itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView mainNestedScrollView;

  /**
   * Five RecyclerView fields follow. The binding attaches no adapter or layout manager to them; it
   * only exposes the instances.
   */
  @NonNull
  public final RecyclerView rvDisputeSelection;

  @NonNull
  public final RecyclerView rvPolicyCompliance;

  @NonNull
  public final RecyclerView rvPreviousCancelledReturnStatus;

  @NonNull
  public final RecyclerView rvProductType;

  @NonNull
  public final RecyclerView rvReturnStatus;

  /**
   * The one Spinner in the binding. As with the other fields, no adapter or selection is set here.
   */
  @NonNull
  public final Spinner spinnerProofOfOriginal;

  /**
   * The TextView fields run from here to the end of the list. Many share this type, so the order
   * of constructor arguments is what keeps each one in its matching field.
   */
  @NonNull
  public final TextView tvAttemptedReturnDate;

  @NonNull
  public final TextView tvAttemptedReturnDateValue;

  @NonNull
  public final TextView tvCancellation;

  @NonNull
  public final TextView tvCancellationDate;

  @NonNull
  public final TextView tvCancellationDateValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateNotAsDescribed;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpectedDate;

  @NonNull
  public final TextView tvExpectedDateTitle;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvOthersDescription;

  @NonNull
  public final TextView tvPolicyCompliance;

  @NonNull
  public final TextView tvPreviousCancelledReturnStatus;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvProofOfOriginal;

  @NonNull
  public final TextView tvReceivedDate;

  @NonNull
  public final TextView tvReturnDate;

  @NonNull
  public final TextView tvReturnDateValue;

  @NonNull
  public final TextView tvReturnDescription;

  @NonNull
  public final TextView tvReturnStatus;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadFileDuplicateCharge;

  /**
   * Found under the resource name txt_dispute, which does not follow the field's spelling.
   */
  @NonNull
  public final TextView txtDispute;

  @NonNull
  public final TextView txtSave;

  /**
   * Private, so bind is the only way to build an instance. Arguments are purely positional, and
   * most of them share a type: moving a parameter without making the same move in the call inside
   * bind would compile and silently swap views between fields.
   */
  private ActivityDisputeIssuingBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierNotReceived, @NonNull CardView cardUploadFile,
      @NonNull CardView cardUploadFileDuplicateCharge,
      @NonNull ConstraintLayout constDuplicateCharge,
      @NonNull ConstraintLayout constNotAsDescribed, @NonNull ConstraintLayout constNotReceived,
      @NonNull ConstraintLayout constOthers, @NonNull ConstraintLayout constPreviousCancelled,
      @NonNull ConstraintLayout constProofOfOriginal, @NonNull AppCompatEditText etCancellation,
      @NonNull AppCompatEditText etDescription, @NonNull AppCompatEditText etExplanation,
      @NonNull AppCompatEditText etOthersDescription,
      @NonNull AppCompatEditText etProductDescription,
      @NonNull AppCompatEditText etReturnDescription, @NonNull AppCompatEditText etTransactionId,
      @NonNull ImageView imgBack, @NonNull ImageView imgUpload,
      @NonNull ImageView imgUploadDuplicateCharge, @NonNull LinearLayout llAttemptedReturnDate,
      @NonNull LinearLayout llCancellationDate, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llExpectedDate, @NonNull LinearLayout llReceivedDate,
      @NonNull LinearLayout llReturnDate, @NonNull NestedScrollView mainNestedScrollView,
      @NonNull RecyclerView rvDisputeSelection, @NonNull RecyclerView rvPolicyCompliance,
      @NonNull RecyclerView rvPreviousCancelledReturnStatus, @NonNull RecyclerView rvProductType,
      @NonNull RecyclerView rvReturnStatus, @NonNull Spinner spinnerProofOfOriginal,
      @NonNull TextView tvAttemptedReturnDate, @NonNull TextView tvAttemptedReturnDateValue,
      @NonNull TextView tvCancellation, @NonNull TextView tvCancellationDate,
      @NonNull TextView tvCancellationDateValue, @NonNull TextView tvDate,
      @NonNull TextView tvDateNotAsDescribed, @NonNull TextView tvDateTitle,
      @NonNull TextView tvDescription, @NonNull TextView tvExpectedDate,
      @NonNull TextView tvExpectedDateTitle, @NonNull TextView tvExplanation,
      @NonNull TextView tvFileName, @NonNull TextView tvOthersDescription,
      @NonNull TextView tvPolicyCompliance, @NonNull TextView tvPreviousCancelledReturnStatus,
      @NonNull TextView tvProductDescription, @NonNull TextView tvProductType,
      @NonNull TextView tvProofOfOriginal, @NonNull TextView tvReceivedDate,
      @NonNull TextView tvReturnDate, @NonNull TextView tvReturnDateValue,
      @NonNull TextView tvReturnDescription, @NonNull TextView tvReturnStatus,
      @NonNull TextView tvTransactionId, @NonNull TextView tvUpload,
      @NonNull TextView tvUploadFileDuplicateCharge, @NonNull TextView txtDispute,
      @NonNull TextView txtSave) {
    // Plain assignments with no checks. Non-null values here depend on bind having tested each
    // lookup before this call.
    this.rootView = rootView;
    this.barrierNotReceived = barrierNotReceived;
    this.cardUploadFile = cardUploadFile;
    this.cardUploadFileDuplicateCharge = cardUploadFileDuplicateCharge;
    this.constDuplicateCharge = constDuplicateCharge;
    this.constNotAsDescribed = constNotAsDescribed;
    this.constNotReceived = constNotReceived;
    this.constOthers = constOthers;
    this.constPreviousCancelled = constPreviousCancelled;
    this.constProofOfOriginal = constProofOfOriginal;
    this.etCancellation = etCancellation;
    this.etDescription = etDescription;
    this.etExplanation = etExplanation;
    this.etOthersDescription = etOthersDescription;
    this.etProductDescription = etProductDescription;
    this.etReturnDescription = etReturnDescription;
    this.etTransactionId = etTransactionId;
    this.imgBack = imgBack;
    this.imgUpload = imgUpload;
    this.imgUploadDuplicateCharge = imgUploadDuplicateCharge;
    this.llAttemptedReturnDate = llAttemptedReturnDate;
    this.llCancellationDate = llCancellationDate;
    this.llDate = llDate;
    this.llExpectedDate = llExpectedDate;
    this.llReceivedDate = llReceivedDate;
    this.llReturnDate = llReturnDate;
    this.mainNestedScrollView = mainNestedScrollView;
    this.rvDisputeSelection = rvDisputeSelection;
    this.rvPolicyCompliance = rvPolicyCompliance;
    this.rvPreviousCancelledReturnStatus = rvPreviousCancelledReturnStatus;
    this.rvProductType = rvProductType;
    this.rvReturnStatus = rvReturnStatus;
    this.spinnerProofOfOriginal = spinnerProofOfOriginal;
    this.tvAttemptedReturnDate = tvAttemptedReturnDate;
    this.tvAttemptedReturnDateValue = tvAttemptedReturnDateValue;
    this.tvCancellation = tvCancellation;
    this.tvCancellationDate = tvCancellationDate;
    this.tvCancellationDateValue = tvCancellationDateValue;
    this.tvDate = tvDate;
    this.tvDateNotAsDescribed = tvDateNotAsDescribed;
    this.tvDateTitle = tvDateTitle;
    this.tvDescription = tvDescription;
    this.tvExpectedDate = tvExpectedDate;
    this.tvExpectedDateTitle = tvExpectedDateTitle;
    this.tvExplanation = tvExplanation;
    this.tvFileName = tvFileName;
    this.tvOthersDescription = tvOthersDescription;
    this.tvPolicyCompliance = tvPolicyCompliance;
    this.tvPreviousCancelledReturnStatus = tvPreviousCancelledReturnStatus;
    this.tvProductDescription = tvProductDescription;
    this.tvProductType = tvProductType;
    this.tvProofOfOriginal = tvProofOfOriginal;
    this.tvReceivedDate = tvReceivedDate;
    this.tvReturnDate = tvReturnDate;
    this.tvReturnDateValue = tvReturnDateValue;
    this.tvReturnDescription = tvReturnDescription;
    this.tvReturnStatus = tvReturnStatus;
    this.tvTransactionId = tvTransactionId;
    this.tvUpload = tvUpload;
    this.tvUploadFileDuplicateCharge = tvUploadFileDuplicateCharge;
    this.txtDispute = txtDispute;
    this.txtSave = txtSave;
  }

  /**
   * Returns the scroll view that was passed to bind. Every call gives the same instance, so it can
   * be handed on as the content view or added to a parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because LayoutInflater has no parent to build
   * layout params from, the root's layout_* attributes are not applied until the caller adds the
   * view to a container.
   */
  @NonNull
  public static ActivityDisputeIssuingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both entry points share one path through bind
    // and its missing-view check.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true with a null
   * parent, addView on it throws a NullPointerException after the layout has already been
   * inflated.
   */
  @NonNull
  public static ActivityDisputeIssuingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks for attachment. The
    // parent is still used to build layout params, and the returned view is the layout's own root
    // rather than the parent, which bind needs because it casts that root to NestedScrollView.
    View root = inflater.inflate(R.layout.activity_dispute_issuing, parent, false);
    // Attachment is done by hand after inflation. Without this step, attachToParent true would
    // leave the view detached, since the inflate call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so an inflate call either returns a complete binding or
    // fails. If attachToParent was true, that failure comes after the view has been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every required id, whether it came from inflate or from a
   * layout set up elsewhere. The argument must itself be a NestedScrollView, or the casts below
   * throw a ClassCastException.
   */
  @NonNull
  public static ActivityDisputeIssuingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Every break leaves this labeled block and skips the return at its end. The statements after
    // the block therefore run only when a lookup failed, and a successful bind never reaches them.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. When several ids are missing,
      // only the first one in this sequence is reported. For example, if both etDescription and
      // txtSave are missing, the message names etDescription, because its lookup comes first.
      id = R.id.barrierNotReceived;
      // ViewBindings.findChildViewById returns null when no view carries the id. The generic
      // return type lets the result go straight into a Barrier, so a view of another type under
      // this id fails at that point rather than returning null.
      Barrier barrierNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (barrierNotReceived == null) {
        // Leaves the block with id still equal to R.id.barrierNotReceived. That value is what the
        // error message resolves.
        break missingId;
      }

      id = R.id.cardUploadFile;
      CardView cardUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (cardUploadFile == null) {
        break missingId;
      }

      id = R.id.cardUploadFileDuplicateCharge;
      CardView cardUploadFileDuplicateCharge = ViewBindings.findChildViewById(rootView, id);
      if (cardUploadFileDuplicateCharge == null) {
        break missingId;
      }

      id = R.id.constDuplicateCharge;
      ConstraintLayout constDuplicateCharge = ViewBindings.findChildViewById(rootView, id);
      if (constDuplicateCharge == null) {
        break missingId;
      }

      id = R.id.constNotAsDescribed;
      ConstraintLayout constNotAsDescribed = ViewBindings.findChildViewById(rootView, id);
      if (constNotAsDescribed == null) {
        break missingId;
      }

      id = R.id.constNotReceived;
      ConstraintLayout constNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (constNotReceived == null) {
        break missingId;
      }

      id = R.id.constOthers;
      ConstraintLayout constOthers = ViewBindings.findChildViewById(rootView, id);
      if (constOthers == null) {
        break missingId;
      }

      id = R.id.constPreviousCancelled;
      ConstraintLayout constPreviousCancelled = ViewBindings.findChildViewById(rootView, id);
      if (constPreviousCancelled == null) {
        break missingId;
      }

      id = R.id.constProofOfOriginal;
      ConstraintLayout constProofOfOriginal = ViewBindings.findChildViewById(rootView, id);
      if (constProofOfOriginal == null) {
        break missingId;
      }

      id = R.id.etCancellation;
      AppCompatEditText etCancellation = ViewBindings.findChildViewById(rootView, id);
      if (etCancellation == null) {
        break missingId;
      }

      id = R.id.etDescription;
      AppCompatEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etExplanation;
      AppCompatEditText etExplanation = ViewBindings.findChildViewById(rootView, id);
      if (etExplanation == null) {
        break missingId;
      }

      id = R.id.etOthersDescription;
      AppCompatEditText etOthersDescription = ViewBindings.findChildViewById(rootView, id);
      if (etOthersDescription == null) {
        break missingId;
      }

      id = R.id.etProductDescription;
      AppCompatEditText etProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (etProductDescription == null) {
        break missingId;
      }

      id = R.id.etReturnDescription;
      AppCompatEditText etReturnDescription = ViewBindings.findChildViewById(rootView, id);
      if (etReturnDescription == null) {
        break missingId;
      }

      id = R.id.etTransactionId;
      AppCompatEditText etTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionId == null) {
        break missingId;
      }

      // The resource here is img_back, matching the layout's id rather than the field name
      // imgBack.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgUpload;
      ImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.imgUploadDuplicateCharge;
      ImageView imgUploadDuplicateCharge = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadDuplicateCharge == null) {
        break missingId;
      }

      id = R.id.llAttemptedReturnDate;
      LinearLayout llAttemptedReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (llAttemptedReturnDate == null) {
        break missingId;
      }

      id = R.id.llCancellationDate;
      LinearLayout llCancellationDate = ViewBindings.findChildViewById(rootView, id);
      if (llCancellationDate == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llExpectedDate;
      LinearLayout llExpectedDate = ViewBindings.findChildViewById(rootView, id);
      if (llExpectedDate == null) {
        break missingId;
      }

      id = R.id.llReceivedDate;
      LinearLayout llReceivedDate = ViewBindings.findChildViewById(rootView, id);
      if (llReceivedDate == null) {
        break missingId;
      }

      id = R.id.llReturnDate;
      LinearLayout llReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (llReturnDate == null) {
        break missingId;
      }

      // Taken by a cast instead of a lookup, and id is not updated. This step can never be the one
      // reported as missing, and a root of the wrong type fails here with a ClassCastException
      // after the LinearLayout lookups have already succeeded.
      NestedScrollView mainNestedScrollView = (NestedScrollView) rootView;

      // Lookups continue after the root cast. The id variable still holds R.id.llReturnDate until
      // this assignment, which is harmless because no break occurs between the two.
      id = R.id.rvDisputeSelection;
      RecyclerView rvDisputeSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvDisputeSelection == null) {
        break missingId;
      }

      id = R.id.rvPolicyCompliance;
      RecyclerView rvPolicyCompliance = ViewBindings.findChildViewById(rootView, id);
      if (rvPolicyCompliance == null) {
        break missingId;
      }

      id = R.id.rvPreviousCancelledReturnStatus;
      RecyclerView rvPreviousCancelledReturnStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviousCancelledReturnStatus == null) {
        break missingId;
      }

      id = R.id.rvProductType;
      RecyclerView rvProductType = ViewBindings.findChildViewById(rootView, id);
      if (rvProductType == null) {
        break missingId;
      }

      id = R.id.rvReturnStatus;
      RecyclerView rvReturnStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvReturnStatus == null) {
        break missingId;
      }

      // A Spinner is an AdapterView, so this lookup types the result differently from the text
      // views around it. The field needs that exact type to match the constructor parameter.
      id = R.id.spinnerProofOfOriginal;
      Spinner spinnerProofOfOriginal = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProofOfOriginal == null) {
        break missingId;
      }

      id = R.id.tvAttemptedReturnDate;
      TextView tvAttemptedReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptedReturnDate == null) {
        break missingId;
      }

      id = R.id.tvAttemptedReturnDateValue;
      TextView tvAttemptedReturnDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptedReturnDateValue == null) {
        break missingId;
      }

      id = R.id.tvCancellation;
      TextView tvCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellation == null) {
        break missingId;
      }

      id = R.id.tvCancellationDate;
      TextView tvCancellationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationDate == null) {
        break missingId;
      }

      id = R.id.tvCancellationDateValue;
      TextView tvCancellationDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationDateValue == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateNotAsDescribed;
      TextView tvDateNotAsDescribed = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNotAsDescribed == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExpectedDate;
      TextView tvExpectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedDate == null) {
        break missingId;
      }

      id = R.id.tvExpectedDateTitle;
      TextView tvExpectedDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedDateTitle == null) {
        break missingId;
      }

      id = R.id.tvExplanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvOthersDescription;
      TextView tvOthersDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOthersDescription == null) {
        break missingId;
      }

      id = R.id.tvPolicyCompliance;
      TextView tvPolicyCompliance = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyCompliance == null) {
        break missingId;
      }

      id = R.id.tvPreviousCancelledReturnStatus;
      TextView tvPreviousCancelledReturnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousCancelledReturnStatus == null) {
        break missingId;
      }

      id = R.id.tvProductDescription;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tvProductType;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tvProofOfOriginal;
      TextView tvProofOfOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvProofOfOriginal == null) {
        break missingId;
      }

      id = R.id.tvReceivedDate;
      TextView tvReceivedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedDate == null) {
        break missingId;
      }

      id = R.id.tvReturnDate;
      TextView tvReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDate == null) {
        break missingId;
      }

      id = R.id.tvReturnDateValue;
      TextView tvReturnDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDateValue == null) {
        break missingId;
      }

      id = R.id.tvReturnDescription;
      TextView tvReturnDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDescription == null) {
        break missingId;
      }

      id = R.id.tvReturnStatus;
      TextView tvReturnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnStatus == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadFileDuplicateCharge;
      TextView tvUploadFileDuplicateCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFileDuplicateCharge == null) {
        break missingId;
      }

      // Uses the resource name txt_dispute, which does not follow the field's spelling.
      id = R.id.txt_dispute;
      TextView txtDispute = ViewBindings.findChildViewById(rootView, id);
      if (txtDispute == null) {
        break missingId;
      }

      // The last lookup. Once txtSave is found, every value needed by the constructor is non-null.
      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // Casts rootView a second time for the private root field, so rootView and
      // mainNestedScrollView hold the same instance. Arguments must stay in the exact order of the
      // constructor's parameters.
      return new ActivityDisputeIssuingBinding((NestedScrollView) rootView, barrierNotReceived,
          cardUploadFile, cardUploadFileDuplicateCharge, constDuplicateCharge,
          constNotAsDescribed, constNotReceived, constOthers, constPreviousCancelled,
          constProofOfOriginal, etCancellation, etDescription, etExplanation, etOthersDescription,
          etProductDescription, etReturnDescription, etTransactionId, imgBack, imgUpload,
          imgUploadDuplicateCharge, llAttemptedReturnDate, llCancellationDate, llDate,
          llExpectedDate, llReceivedDate, llReturnDate, mainNestedScrollView, rvDisputeSelection,
          rvPolicyCompliance, rvPreviousCancelledReturnStatus, rvProductType, rvReturnStatus,
          spinnerProofOfOriginal, tvAttemptedReturnDate, tvAttemptedReturnDateValue,
          tvCancellation, tvCancellationDate, tvCancellationDateValue, tvDate, tvDateNotAsDescribed,
          tvDateTitle, tvDescription, tvExpectedDate, tvExpectedDateTitle, tvExplanation,
          tvFileName, tvOthersDescription, tvPolicyCompliance, tvPreviousCancelledReturnStatus,
          tvProductDescription, tvProductType, tvProofOfOriginal, tvReceivedDate, tvReturnDate,
          tvReturnDateValue, tvReturnDescription, tvReturnStatus, tvTransactionId, tvUpload,
          tvUploadFileDuplicateCharge, txtDispute, txtSave);
    }
    // id holds the value of the failed lookup, because each assignment happens just before its
    // lookup and the break follows right after it. getResourceName turns the integer into a
    // package:type/entry name, and it throws Resources.NotFoundException instead if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message is thrown in place of returning null, so callers never
    // receive a partly bound object. For example, a missing tvFileName yields a message ending in
    // the resource name of R.id.tvFileName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
