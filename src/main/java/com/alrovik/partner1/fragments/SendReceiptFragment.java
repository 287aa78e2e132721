/*
 * Shows a dialog that sends a card transaction's receipt to one or more email addresses or to a
 * mobile number. getInstance stores the transaction as JSON in the arguments, and onViewCreated
 * parses it back. initViews switches the input between email and phone modes as tabs change, and
 * setListeners pre-fills the transaction's email and validates the input on Confirm before
 * sendReceipt posts the request. The listener receives the entered text on success and null on
 * cancel. The request is tagged so onDestroyView can cancel it, and the callbacks return early
 * once the binding is gone.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.DialogSendReceiptBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.ApiError;
import com.alrovik.partner1.models.MerchantCardTransaction;
import com.alrovik.partner1.network.ApiEndPoints;
import com.alrovik.partner1.utils.ToastUtils;

public class SendReceiptFragment extends DialogFragment {
  private DialogSendReceiptBinding dialogSendReceiptBinding;
  private final MyApp myApp = MyApp.getInstance();
  private DialogDismissListener dialogDismissListener;
  /**
   * Found by id in initViews and shown only while a send request is in flight.
   */
  private ProgressBar progressSendReceipt;
  private MerchantCardTransaction merchantCardTransaction;

  @Override
  public int getTheme() {
    return R.style.MyDialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  public static SendReceiptFragment getInstance(MerchantCardTransaction merchantCardTransaction) {
    SendReceiptFragment sendReceiptFragment = new SendReceiptFragment();
    Bundle bundle = new Bundle();
    // The transaction is stored as a JSON string and rebuilt in onViewCreated, so the dialog must
    // be created through this method; without arguments, getArguments is null there.
    bundle.putString("card_object", new Gson().toJson(merchantCardTransaction));
    sendReceiptFragment.setArguments(bundle);
    return sendReceiptFragment;
  }

  public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
    this.dialogDismissListener = dialogDismissListener;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    dialogSendReceiptBinding = DialogSendReceiptBinding.inflate(inflater, container, false);
    return dialogSendReceiptBinding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Parsed before setListeners, which reads the transaction's email to pre-fill the field.
    merchantCardTransaction = new Gson().fromJson(getArguments().getString("card_object"), MerchantCardTransaction.class);
    initViews(view);
    setListeners();
  }

  private void initViews(View view) {
    try {
      progressSendReceipt = view.findViewById(R.id.progress_send_receipt);
      dialogSendReceiptBinding.tabsLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          // Tab 0 is the email mode and any other tab is the phone mode. Switching clears the
          // field and swaps the hint and keyboard type, so text typed in one mode is not carried
          // into the other.
          if (tab.getPosition() == 0) {
            dialogSendReceiptBinding.tvInfo.setVisibility(View.VISIBLE);
            dialogSendReceiptBinding.etIP.setText("");
            dialogSendReceiptBinding.etIP.setHint(getString(R.string.deliver_to));
            dialogSendReceiptBinding.etIP.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
          } else {
            dialogSendReceiptBinding.tvInfo.setVisibility(View.GONE);
            dialogSendReceiptBinding.etIP.setText("");
            dialogSendReceiptBinding.etIP.setHint("Enter your mobile number");
            dialogSendReceiptBinding.etIP.setInputType(InputType.TYPE_CLASS_PHONE);
          }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void setListeners() {
    try {
      dialogSendReceiptBinding.etIP.requestFocus();
      // Pre-fills a stored email and puts the cursor at its end.
      if (!Validators.isNullOrEmpty(merchantCardTransaction.email)) {
        dialogSendReceiptBinding.etIP.setText(merchantCardTransaction.email);
        dialogSendReceiptBinding.etIP.setSelection(dialogSendReceiptBinding.etIP.length());
      }
      dialogSendReceiptBinding.btnConfirm.setOnClickListener(v -> {
        dialogSendReceiptBinding.etIP.setError(null);
        if (dialogSendReceiptBinding.etIP.getText().toString().isEmpty()) {
          dialogSendReceiptBinding.etIP.setError(dialogSendReceiptBinding.tabsLayout.getSelectedTabPosition() == 0 ? "Please enter email" : "Please enter mobile number");
        } else {
          boolean isEmailValid = true;
          String[] emails = dialogSendReceiptBinding.etIP.getText().toString().split(",");
          for (String email : emails) {
            if (!Validators.isEmail(email)) {
              isEmailValid = false;
            }
          }

          // The email check only blocks sending on the email tab; on the phone tab any non-empty
          // text is sent without a format check.
          if (!isEmailValid && dialogSendReceiptBinding.tabsLayout.getSelectedTabPosition() == 0) {
            dialogSendReceiptBinding.etIP.setError("Please enter valid email");
          } else {
            sendReceipt(merchantCardTransaction);
          }
        }
      });

      dialogSendReceiptBinding.btnCancel.setOnClickListener(v -> {
        if (dialogDismissListener != null) {
          dialogDismissListener.onDialogDismiss(null);
        }
        dismiss();
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Send Receipt API
   *
   * @param merchantTransaction transaction the receipt is sent for
   */
  private void sendReceipt(MerchantCardTransaction merchantTransaction) {
    try {
      progressSendReceipt.setVisibility(View.VISIBLE);

      // The selected tab decides the query key, email or mobile_number.
      String selectedKey = dialogSendReceiptBinding.tabsLayout.getSelectedTabPosition() == 0 ? "email" : "mobile_number";
      AndroidNetworking
          .post(ApiEndPoints.MERCHANT_SEND_RECEIPT)
          .setTag("sendReceiptApiCall")
          .addPathParameter("business_id", myApp.getMyPreferences().getBusinessId())
          .addPathParameter("id", merchantTransaction.id)
          .addQueryParameter(selectedKey, TextUtils.join(",", dialogSendReceiptBinding.etIP.getText().toString().split(",")))
          .build()
          .getAsObject(MerchantCardTransaction.class, new ParsedRequestListener<MerchantCardTransaction>() {
            @Override
            public void onResponse(MerchantCardTransaction response) {
              try {
                // A response that arrives after the view is destroyed is ignored, since the
                // binding and its views are gone.
                if (dialogSendReceiptBinding == null) {
                  return;
                }
                // On success the listener gets the entered text, not the response, and the dialog
                // closes; a null response leaves the dialog open so the user can retry.
                if (response != null) {
                  ToastUtils.makeLongToast(getActivity(), "Receipt sent successfully");
                  progressSendReceipt.setVisibility(View.GONE);
                  if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss(dialogSendReceiptBinding.etIP.getText().toString());
                  }
                  dismiss();
                } else {
                  progressSendReceipt.setVisibility(View.GONE);
                  ToastUtils.makeLongToast(getActivity(), "Receipt could not sent");
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }

            @Override
            public void onError(ANError anError) {
              try {
                if (dialogSendReceiptBinding == null) {
                  return;
                }
                progressSendReceipt.setVisibility(View.GONE);
                // Shows the server's ApiError message when the error body parses and carries one;
                // otherwise it shows the generic failure text.
                ApiError apiError = anError.getErrorAsObject(ApiError.class);
                if (apiError != null && !Validators.isNullOrEmpty(apiError.getMessage())) {
                  ToastUtils.makeLongToast(getActivity(), apiError.getMessage());
                } else {
                  ToastUtils.makeLongToast(getActivity(), "Receipt could not sent");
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
    // Cancels any pending send by its tag; callbacks that still arrive find the binding null and
    // return.
    AndroidNetworking.cancel("sendReceiptApiCall");
    dialogSendReceiptBinding = null;
  }
}
