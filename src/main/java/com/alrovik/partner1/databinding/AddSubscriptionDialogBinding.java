/*
 * Binds the add_subscription_dialog layout, rooted in a CardView, to 31 typed final fields
 * covering its button, text inputs, spinners, radio controls, date rows and labels. Callers get an
 * instance from either inflate overload, which inflates the layout and then calls bind, or from
 * bind alone when the view tree already exists. bind resolves every field in a fixed order inside
 * one labelled block and calls the private constructor only after all 31 lookups succeed. The
 * first missing view ends the block, and its id becomes a NullPointerException message, so a
 * partly filled binding is never returned.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrovik.partner1.R;

public final class AddSubscriptionDialogBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot with its CardView type, so callers get the card itself
     * rather than a plain View.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Each public field is final and assigned once in the constructor, from a lookup that bind has
     * already checked for null. After construction, none of the 31 view references is null and
     * none can be replaced.
     */
    @NonNull
    public final Button btnAddSubscription;

    @NonNull
    public final ConstraintLayout constSubscriptionFrequency;

    @NonNull
    public final ConstraintLayout constValidPayment;

    /**
     * The binding stores only these EditText views, not their contents, so entered text has to be
     * read from the views themselves at the time it is needed.
     */
    @NonNull
    public final EditText edtNoOfPayments;

    @NonNull
    public final EditText edtSubscriptionAmount;

    @NonNull
    public final EditText edtSubscriptionName;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView ivCalender;

    @NonNull
    public final RelativeLayout llCollectionDate;

    @NonNull
    public final RelativeLayout llFromDate11;

    @NonNull
    public final RelativeLayout llNextBillingDate;

    @NonNull
    public final RelativeLayout llToDate11;

    /**
     * Both radio buttons are bound as fields of their own next to rgWherePayment, so each can be
     * reached without a lookup through the group.
     */
    @NonNull
    public final RadioButton rbAsap;

    @NonNull
    public final RadioButton rdOnDate;

    @NonNull
    public final RadioGroup rgWherePayment;

    @NonNull
    public final RelativeLayout rlCustomDate;

    @NonNull
    public final Spinner spinnerSubscriptionFrequency;

    @NonNull
    public final Spinner spinnerValidPayment;

    /**
     * Thirteen TextView fields sit in this run; because they share one type, the compiler cannot
     * catch two of them being passed to the constructor in swapped positions.
     */
    @NonNull
    public final TextView tvCollectionDate;

    @NonNull
    public final TextView tvFromDate;

    @NonNull
    public final TextView tvNextBillingDate;

    @NonNull
    public final TextView tvToDate;

    @NonNull
    public final TextView txtCollectionDate;

    @NonNull
    public final TextView txtNextBillingDate;

    @NonNull
    public final TextView txtNoOfPayments;

    @NonNull
    public final TextView txtSubscriptionAmount;

    @NonNull
    public final TextView txtSubscriptionFrequency;

    @NonNull
    public final TextView txtSubscriptionName;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtValidPayment;

    @NonNull
    public final TextView txtWherePayment;

    /**
     * Parameters follow the alphabetical order of the id names, the same order in which bind looks
     * them up and passes them; the constructor is private, so bind is the only way to create an
     * instance.
     */
    private AddSubscriptionDialogBinding(@NonNull CardView rootView,
            @NonNull Button btnAddSubscription,
            @NonNull ConstraintLayout constSubscriptionFrequency,
            @NonNull ConstraintLayout constValidPayment, @NonNull EditText edtNoOfPayments,
            @NonNull EditText edtSubscriptionAmount, @NonNull EditText edtSubscriptionName,
            @NonNull ImageView imgClose, @NonNull ImageView ivCalender,
            @NonNull RelativeLayout llCollectionDate, @NonNull RelativeLayout llFromDate11,
            @NonNull RelativeLayout llNextBillingDate, @NonNull RelativeLayout llToDate11,
            @NonNull RadioButton rbAsap, @NonNull RadioButton rdOnDate,
            @NonNull RadioGroup rgWherePayment, @NonNull RelativeLayout rlCustomDate,
            @NonNull Spinner spinnerSubscriptionFrequency, @NonNull Spinner spinnerValidPayment,
            @NonNull TextView tvCollectionDate, @NonNull TextView tvFromDate,
            @NonNull TextView tvNextBillingDate, @NonNull TextView tvToDate,
            @NonNull TextView txtCollectionDate, @NonNull TextView txtNextBillingDate,
            @NonNull TextView txtNoOfPayments, @NonNull TextView txtSubscriptionAmount,
            @NonNull TextView txtSubscriptionFrequency, @NonNull TextView txtSubscriptionName,
            @NonNull TextView txtTitle, @NonNull TextView txtValidPayment,
            @NonNull TextView txtWherePayment) {
        // Assignments mirror the parameter list one to one; the constructor does no checks of its
        // own and relies on bind having rejected nulls.
        this.rootView = rootView;
        this.btnAddSubscription = btnAddSubscription;
        this.constSubscriptionFrequency = constSubscriptionFrequency;
        this.constValidPayment = constValidPayment;
        this.edtNoOfPayments = edtNoOfPayments;
        this.edtSubscriptionAmount = edtSubscriptionAmount;
        this.edtSubscriptionName = edtSubscriptionName;
        this.imgClose = imgClose;
        this.ivCalender = ivCalender;
        this.llCollectionDate = llCollectionDate;
        this.llFromDate11 = llFromDate11;
        this.llNextBillingDate = llNextBillingDate;
        this.llToDate11 = llToDate11;
        this.rbAsap = rbAsap;
        this.rdOnDate = rdOnDate;
        this.rgWherePayment = rgWherePayment;
        this.rlCustomDate = rlCustomDate;
        this.spinnerSubscriptionFrequency = spinnerSubscriptionFrequency;
        this.spinnerValidPayment = spinnerValidPayment;
        this.tvCollectionDate = tvCollectionDate;
        this.tvFromDate = tvFromDate;
        this.tvNextBillingDate = tvNextBillingDate;
        this.tvToDate = tvToDate;
        this.txtCollectionDate = txtCollectionDate;
        this.txtNextBillingDate = txtNextBillingDate;
        this.txtNoOfPayments = txtNoOfPayments;
        this.txtSubscriptionAmount = txtSubscriptionAmount;
        this.txtSubscriptionFrequency = txtSubscriptionFrequency;
        this.txtSubscriptionName = txtSubscriptionName;
        this.txtTitle = txtTitle;
        this.txtValidPayment = txtValidPayment;
        this.txtWherePayment = txtWherePayment;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AddSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root sits in no hierarchy
        // and gets no layout params from a parent; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards lets parent provide layout
        // params while keeping the attach step optional; with attachToParent true and a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.add_subscription_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddSubscriptionDialogBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so it survives the break and still holds the id of
        // the lookup that failed.
        int id;
        // Each step sets id, looks the view up under rootView and breaks on null, so only the
        // first missing view is reported. For example, if btnAddSubscription is found but
        // constSubscriptionFrequency is absent, the break happens at the second step with id equal
        // to R.id.constSubscriptionFrequency, and the remaining 29 lookups never run.
        missingId: {
            id = R.id.btnAddSubscription;
            // The lookup result is cast to the declared type on assignment, so only a null result
            // takes the break; a view that has this id but another class throws ClassCastException
            // here instead.
            Button btnAddSubscription = ViewBindings.findChildViewById(rootView, id);
            if (btnAddSubscription == null) {
                break missingId;
            }

            id = R.id.constSubscriptionFrequency;
            ConstraintLayout constSubscriptionFrequency = ViewBindings.findChildViewById(rootView, id);
            if (constSubscriptionFrequency == null) {
                break missingId;
            }

            id = R.id.constValidPayment;
            ConstraintLayout constValidPayment = ViewBindings.findChildViewById(rootView, id);
            if (constValidPayment == null) {
                break missingId;
            }

            id = R.id.edtNoOfPayments;
            EditText edtNoOfPayments = ViewBindings.findChildViewById(rootView, id);
            if (edtNoOfPayments == null) {
                break missingId;
            }

            id = R.id.edtSubscriptionAmount;
            EditText edtSubscriptionAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtSubscriptionAmount == null) {
                break missingId;
            }

            id = R.id.edtSubscriptionName;
            EditText edtSubscriptionName = ViewBindings.findChildViewById(rootView, id);
            if (edtSubscriptionName == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.ivCalender;
            ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
            if (ivCalender == null) {
                break missingId;
            }

            id = R.id.llCollectionDate;
            RelativeLayout llCollectionDate = ViewBindings.findChildViewById(rootView, id);
            if (llCollectionDate == null) {
                break missingId;
            }

            id = R.id.llFromDate11;
            RelativeLayout llFromDate11 = ViewBindings.findChildViewById(rootView, id);
            if (llFromDate11 == null) {
                break missingId;
            }

            id = R.id.llNextBillingDate;
            RelativeLayout llNextBillingDate = ViewBindings.findChildViewById(rootView, id);
            if (llNextBillingDate == null) {
                break missingId;
            }

            id = R.id.llToDate11;
            RelativeLayout llToDate11 = ViewBindings.findChildViewById(rootView, id);
            if (llToDate11 == null) {
                break missingId;
            }

            // rbAsap is looked up before rdOnDate and rgWherePayment, so a layout missing all
            // three reports rbAsap.
            id = R.id.rbAsap;
            RadioButton rbAsap = ViewBindings.findChildViewById(rootView, id);
            if (rbAsap == null) {
                break missingId;
            }

            id = R.id.rdOnDate;
            RadioButton rdOnDate = ViewBindings.findChildViewById(rootView, id);
            if (rdOnDate == null) {
                break missingId;
            }

            id = R.id.rgWherePayment;
            RadioGroup rgWherePayment = ViewBindings.findChildViewById(rootView, id);
            if (rgWherePayment == null) {
                break missingId;
            }

            id = R.id.rlCustomDate;
            RelativeLayout rlCustomDate = ViewBindings.findChildViewById(rootView, id);
            if (rlCustomDate == null) {
                break missingId;
            }

            // The order of these lookups only decides which id is reported when several are
            // missing; it does not change the binding that a complete layout produces.
            id = R.id.spinnerSubscriptionFrequency;
            Spinner spinnerSubscriptionFrequency = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSubscriptionFrequency == null) {
                break missingId;
            }

            id = R.id.spinnerValidPayment;
            Spinner spinnerValidPayment = ViewBindings.findChildViewById(rootView, id);
            if (spinnerValidPayment == null) {
                break missingId;
            }

            id = R.id.tvCollectionDate;
            TextView tvCollectionDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectionDate == null) {
                break missingId;
            }

            id = R.id.tvFromDate;
            TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
            if (tvFromDate == null) {
                break missingId;
            }

            id = R.id.tvNextBillingDate;
            TextView tvNextBillingDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNextBillingDate == null) {
                break missingId;
            }

            id = R.id.tvToDate;
            TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
            if (tvToDate == null) {
                break missingId;
            }

            id = R.id.txtCollectionDate;
            TextView txtCollectionDate = ViewBindings.findChildViewById(rootView, id);
            if (txtCollectionDate == null) {
                break missingId;
            }

            id = R.id.txtNextBillingDate;
            TextView txtNextBillingDate = ViewBindings.findChildViewById(rootView, id);
            if (txtNextBillingDate == null) {
                break missingId;
            }

            id = R.id.txtNoOfPayments;
            TextView txtNoOfPayments = ViewBindings.findChildViewById(rootView, id);
            if (txtNoOfPayments == null) {
                break missingId;
            }

            id = R.id.txtSubscriptionAmount;
            TextView txtSubscriptionAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtSubscriptionAmount == null) {
                break missingId;
            }

            id = R.id.txtSubscriptionFrequency;
            TextView txtSubscriptionFrequency = ViewBindings.findChildViewById(rootView, id);
            if (txtSubscriptionFrequency == null) {
                break missingId;
            }

            id = R.id.txtSubscriptionName;
            TextView txtSubscriptionName = ViewBindings.findChildViewById(rootView, id);
            if (txtSubscriptionName == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtValidPayment;
            TextView txtValidPayment = ViewBindings.findChildViewById(rootView, id);
            if (txtValidPayment == null) {
                break missingId;
            }

            // This is the last of the 31 checks; once it passes, the block reaches the return
            // below and the exception code is skipped.
            id = R.id.txtWherePayment;
            TextView txtWherePayment = ViewBindings.findChildViewById(rootView, id);
            if (txtWherePayment == null) {
                break missingId;
            }

            // Arguments go in constructor order, with rootView cast to CardView; a root of another
            // type throws ClassCastException here, after every child lookup has succeeded. A new
            // view must go into the same alphabetical slot in the field list, constructor,
            // assignments, lookup chain and this call, or two arguments of the same type can be
            // swapped without any compile error.
            return new AddSubscriptionDialogBinding((CardView) rootView, btnAddSubscription,
                    constSubscriptionFrequency, constValidPayment, edtNoOfPayments,
                    edtSubscriptionAmount, edtSubscriptionName, imgClose, ivCalender,
                    llCollectionDate, llFromDate11, llNextBillingDate, llToDate11, rbAsap, rdOnDate,
                    rgWherePayment, rlCustomDate, spinnerSubscriptionFrequency, spinnerValidPayment,
                    tvCollectionDate, tvFromDate, tvNextBillingDate, tvToDate, txtCollectionDate,
                    txtNextBillingDate, txtNoOfPayments, txtSubscriptionAmount,
                    txtSubscriptionFrequency, txtSubscriptionName, txtTitle, txtValidPayment,
                    txtWherePayment);
        }
        // Runs only after a break; getResourceName turns the failing id into its resource name so
        // the message names the missing view rather than a bare integer, and the exception
        // replaces any partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
