/*
 * Binds the fragment_merchant_settings layout, an update button, an online-order container and
 * seven SwitchCompat toggles, to final fields. The inflate overloads create the view tree and
 * delegate to bind. bind checks each required id in a fixed order and throws on the first one
 * missing. The root layout serves both as getRoot's result and as llMainLayout. Callers read and
 * write switch states through these fields; the class itself holds no other state.
 */
package com.alrovik.partner1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.R;
import com.alrovik.partner1.R;

public final class FragmentMerchantSettingsBinding implements ViewBinding {
/**
 * Same object as llMainLayout. Both are set from the view passed to bind.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final MaterialButton btnUpdate;

/**
 * Not looked up by id: bind assigns the root itself here, so it can never be the reported missing
 * view.
 */
@NonNull
public final LinearLayout llMainLayout;

@NonNull
public final LinearLayout llOnlineOrder;

@NonNull
public final SwitchCompat switchChartSupervisor;

@NonNull
public final SwitchCompat switchChartUser;

@NonNull
public final SwitchCompat switchOnlineOrderUser;

@NonNull
public final SwitchCompat switchReportPrintSupervisor;

@NonNull
public final SwitchCompat switchReportPrintUser;

@NonNull
public final SwitchCompat switchTransactionsSupervisor;

@NonNull
public final SwitchCompat switchTransactionsUser;

/**
 * Arguments are positional and seven share the SwitchCompat type, so swapping two of them in the
 * call from bind still compiles but wires the wrong switch to a field.
 */
private FragmentMerchantSettingsBinding(@NonNull LinearLayout rootView,
    @NonNull MaterialButton btnUpdate, @NonNull LinearLayout llMainLayout,
    @NonNull LinearLayout llOnlineOrder, @NonNull SwitchCompat switchChartSupervisor,
    @NonNull SwitchCompat switchChartUser, @NonNull SwitchCompat switchOnlineOrderUser,
    @NonNull SwitchCompat switchReportPrintSupervisor,
    @NonNull SwitchCompat switchReportPrintUser,
    @NonNull SwitchCompat switchTransactionsSupervisor,
    @NonNull SwitchCompat switchTransactionsUser) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.llMainLayout = llMainLayout;
    this.llOnlineOrder = llOnlineOrder;
    this.switchChartSupervisor = switchChartSupervisor;
    this.switchChartUser = switchChartUser;
    this.switchOnlineOrderUser = switchOnlineOrderUser;
    this.switchReportPrintSupervisor = switchReportPrintSupervisor;
    this.switchReportPrintUser = switchReportPrintUser;
    this.switchTransactionsSupervisor = switchTransactionsSupervisor;
    this.switchTransactionsUser = switchTransactionsUser;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentMerchantSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * Inflating against the parent with attach set to false keeps the parent's layout params while
 * returning the layout root. A true attachToParent then adds it explicitly and requires a non-null
 * parent.
 */
@NonNull
public static FragmentMerchantSettingsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_merchant_settings, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentMerchantSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed in declaration order. With btnUpdate and llOnlineOrder present but
    // switchChartUser missing, id holds R.id.switchChartUser at the break, and the later switches
    // are never searched.
    missingId: {
        id = R.id.btnUpdate;
        MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
        if (btnUpdate == null) {
            break missingId;
        }

        // The root itself is the main layout, so this needs no lookup. The cast throws
        // ClassCastException if the root is another type.
        LinearLayout llMainLayout = (LinearLayout) rootView;

        id = R.id.llOnlineOrder;
        // findChildViewById returns whatever view carries this id, and assigning it to a
        // LinearLayout local checks the type. A view of another class with the same id would fail
        // with ClassCastException, not the missing-view exception.
        LinearLayout llOnlineOrder = ViewBindings.findChildViewById(rootView, id);
        if (llOnlineOrder == null) {
            break missingId;
        }

        id = R.id.switchChartSupervisor;
        SwitchCompat switchChartSupervisor = ViewBindings.findChildViewById(rootView, id);
        if (switchChartSupervisor == null) {
            break missingId;
        }

        id = R.id.switchChartUser;
        SwitchCompat switchChartUser = ViewBindings.findChildViewById(rootView, id);
        if (switchChartUser == null) {
            break missingId;
        }

        id = R.id.switchOnlineOrderUser;
        SwitchCompat switchOnlineOrderUser = ViewBindings.findChildViewById(rootView, id);
        if (switchOnlineOrderUser == null) {
            break missingId;
        }

        id = R.id.switchReportPrintSupervisor;
        SwitchCompat switchReportPrintSupervisor = ViewBindings.findChildViewById(rootView, id);
        if (switchReportPrintSupervisor == null) {
            break missingId;
        }

        id = R.id.switchReportPrintUser;
        SwitchCompat switchReportPrintUser = ViewBindings.findChildViewById(rootView, id);
        if (switchReportPrintUser == null) {
            break missingId;
        }

        id = R.id.switchTransactionsSupervisor;
        SwitchCompat switchTransactionsSupervisor = ViewBindings.findChildViewById(rootView, id);
        if (switchTransactionsSupervisor == null) {
            break missingId;
        }

        id = R.id.switchTransactionsUser;
        SwitchCompat switchTransactionsUser = ViewBindings.findChildViewById(rootView, id);
        if (switchTransactionsUser == null) {
            break missingId;
        }

        // Reached only when all eight lookups returned non-null views, which makes every @NonNull
        // field true at construction.
        return new FragmentMerchantSettingsBinding((LinearLayout) rootView, btnUpdate, llMainLayout,
            llOnlineOrder, switchChartSupervisor, switchChartUser, switchOnlineOrderUser,
            switchReportPrintSupervisor, switchReportPrintUser, switchTransactionsSupervisor,
            switchTransactionsUser);
    }
    // id is the last value assigned before the break, so its resource name identifies exactly the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
