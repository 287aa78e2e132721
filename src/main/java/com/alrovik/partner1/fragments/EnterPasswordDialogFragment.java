/*
 * Password-confirmation dialog with two modes, chosen by the "for_what" argument. When it is
 * "online_order" or "booking_status", confirming first checks the typed password against the
 * stored one through preferences. It then posts the "yes_no" value for that flag to the logged-in
 * restaurant's endpoint and, on success, writes the value into the cached restaurant and closes.
 * When "for_what" is null or empty, confirming hands the typed text to the DialogDismissListener
 * and closes without any check. Cancel and a successful status change both report null to the
 * listener, so the callback value alone does not tell them apart.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.DialogEnterPasswordBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.Merchant;
import com.alrovik.partner1.models.RestaurantUser;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.LogUtils;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EnterPasswordDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; it is only usable between those two calls.
     */
    private DialogEnterPasswordBinding dialogEnterPasswordBinding;
    private AlertDialog progressDialog;
    private DialogDismissListener dialogDismissListener;
    /**
     * Mode switch read from the arguments; it stays null unless a factory supplied it, which sends
     * the confirm button down the plain-return branch.
     */
    private String forWhat;
    /**
     * Value sent for the flag and saved into the cached restaurant; only the text "yes" (any case)
     * picks the "turn on" message, and anything else shows "turn off".
     */
    private String yes_no;
    private String info;
    private String title;
    protected Merchant loggedInMerchant;

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the dialog span the full screen width while its height follows the content; the
        // window exists by onStart, so the layout can be set here.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Factory for the status-toggle mode; title and info are left unset, so tvTitle keeps the text
     * from the layout.
     */
    public static EnterPasswordDialogFragment getInstance(String for_what, String yes_no) {
        EnterPasswordDialogFragment instance = new EnterPasswordDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("for_what", for_what);
        bundle.putString("yes_no", yes_no);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Factory for the message mode, whose strings fill tvTitle and tvInfo in initViews; yes_no is
     * left unset.
     */
    public static EnterPasswordDialogFragment getInstance(String for_what, String title, String info) {
        EnterPasswordDialogFragment instance = new EnterPasswordDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("for_what", for_what);
        bundle.putString("title", title);
        bundle.putString("info", info);
        instance.setArguments(bundle);
        return instance;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogEnterPasswordBinding = DialogEnterPasswordBinding.inflate(inflater, container, false);
        return dialogEnterPasswordBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Keys the chosen factory did not put read back as null.
            forWhat = getArguments().getString("for_what");
            yes_no = getArguments().getString("yes_no");
            info = getArguments().getString("info");
            title = getArguments().getString("title");
            initViews();
            setListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        try {
            progressDialog = CommonFunctions.customProgressDialog(getActivity(), "");
            if (forWhat.equalsIgnoreCase("online_order")) {
                if (yes_no.equalsIgnoreCase("yes"))
                    dialogEnterPasswordBinding.tvInfo.setText("Please enter your password to turn on online orders");
                else
                    dialogEnterPasswordBinding.tvInfo.setText("Please enter your password to turn off online orders");
            } else if (forWhat.equalsIgnoreCase("booking_status")) {
                if (yes_no.equalsIgnoreCase("yes"))
                    dialogEnterPasswordBinding.tvInfo.setText("Please enter your password to turn on reservations");
                else dialogEnterPasswordBinding.tvInfo.setText("Please enter your password to turn off reservations");
            } else {
                dialogEnterPasswordBinding.tvInfo.setText(info);
                dialogEnterPasswordBinding.tvTitle.setText(title);
            }

            // Loaded after the texts are set; changeStatus treats a null merchant the same as a
            // wrong password.
            loggedInMerchant = MyApp.getInstance().getMyPreferences().getLoggedInMerchant();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            dialogEnterPasswordBinding.btnConfirm.setOnClickListener(view -> {
                // Clears the previous error so that only the current attempt is flagged.
                dialogEnterPasswordBinding.etPassword.setError(null);
                // A non-empty forWhat means a status toggle that needs a password; a null or empty
                // one means the dialog only collects text and returns it unchecked, even when
                // blank.
                if (!Validators.isNullOrEmpty(forWhat)) {
                    if (dialogEnterPasswordBinding.etPassword.getText().toString().isEmpty()) {
                        dialogEnterPasswordBinding.etPassword.setError("Please enter password");
                        return;
                    }
                    changeStatus();
                } else {
                    // Hides the keyboard before dismissing so it does not stay over the caller's
                    // screen.
                    CommonFunctions.hideKeyboard(dialogEnterPasswordBinding.etPassword);
                    if (dialogDismissListener != null)
                        dialogDismissListener.onDialogDismiss(dialogEnterPasswordBinding.etPassword.getText().toString());
                    dismiss();
                }
            });
            dialogEnterPasswordBinding.btnCancel.setOnClickListener(view -> {
                // Null tells the listener the dialog was cancelled.
                if (dialogDismissListener != null)
                    dialogDismissListener.onDialogDismiss(null);
                dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeStatus() {
        try {
            // The password is checked locally before any request is made; on a mismatch or a
            // missing merchant, only a toast is shown and the dialog stays open for another try.
            if (loggedInMerchant == null || !MyApp.getInstance().getMyPreferences().isUserP(dialogEnterPasswordBinding.etPassword.getText().toString())) {
                ToastUtils.makeToast(getActivity(), "Password does not match.");
                return;
            }
            // Guarded because the fragment may already be detached, in which case no progress
            // dialog is shown.
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.show());

            // At most one key is added, named after forWhat; for example, forWhat "online_order"
            // with yes_no "no" gives the body {"online_order":"no"}, and any other forWhat gives
            // an empty object.
            Map<String, String> params = new HashMap<>();
            if (forWhat.equalsIgnoreCase("online_order"))
                params.put("online_order", yes_no);
            if (forWhat.equalsIgnoreCase("booking_status"))
                params.put("booking_status", yes_no);

            // Targets the cached restaurant by appending its id to the restaurants endpoint.
            AndroidNetworking.post(ApiEndPoints.restaurants + MyApp.getInstance().getMyPreferences().getLoggedInRestaurant().id)
                    .addApplicationJsonBody(params)
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // The response body is not read; any successful response is taken to mean
                        // the change was applied.
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> {
                                progressDialog.dismiss();
                            });
                        try {
                            // Copies the sent value into the cached restaurant so later reads from
                            // preferences see the new flag without a refetch.
                            RestaurantUser restaurantUser = MyApp.getInstance().getMyPreferences().getLoggedInRestaurant();
                            if (forWhat.equalsIgnoreCase("online_order"))
                                restaurantUser.online_order = yes_no;
                            if (forWhat.equalsIgnoreCase("booking_status"))
                                restaurantUser.booking_status = yes_no;
                            MyApp.getInstance().getMyPreferences().saveLoggedInRestaurant(restaurantUser);
                            ToastUtils.makeToast(getActivity(), "Status changed successfully.");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reports null, the same value that cancel sends.
                        if (dialogDismissListener != null)
                            dialogDismissListener.onDialogDismiss(null);
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        anError.printStackTrace();
                        // On failure the dialog stays open so the user can retry; the connectivity
                        // check picks between the no-internet handler and a generic toast.
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        LogUtils.e("Error in status change::");
                        if (!CommonFunctions.isConnected(getActivity())) {
                            MyApp.getInstance().noInternet(getActivity());
                        } else {
                            ToastUtils.makeToast(getActivity(), "Unknown error occurred!!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held.
        dialogEnterPasswordBinding = null;
    }
}
