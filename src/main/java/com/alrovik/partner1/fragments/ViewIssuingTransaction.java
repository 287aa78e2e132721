/*
 * Shows one card-issuing authorization in a bottom sheet and lets the user open a dispute for it.
 * getInstance packs the model as JSON, plus the card number and card id, into the arguments, and
 * manageIntents reads the same keys back from intentExtrasData and parses the model with Gson.
 * Once the view exists, initView binds the text views and calls setData, which fills them and then
 * calls setListener. The model must therefore already be set by manageIntents, or setData fails on
 * the null field. The dispute card serializes the model again and passes it, with the card values,
 * to DisputeIssuing.
 */
package com.alrovik.partner1.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.alrovik.partner1.R;
import com.alrovik.partner1.activities.DisputeIssuing;
import com.alrovik.partner1.base.BaseBottomSheet;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.IssuingAuthorizationModel;
import com.alrovik.partner1.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewIssuingTransaction extends BaseBottomSheet {

    TextView txtTransactionIdValue, txtLast4Value, txtStatusValue, txtDescriptionValue, txtDateValue;
    String cardId, card_number;
    private CardView cardDispute;
    private ImageView imgClose;
    private IssuingAuthorizationModel issuingAuthorizationModel;

    private DialogDismissListener dialogDismissListener;

    public ViewIssuingTransaction() {
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_transaction, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        cardDispute = view.findViewById(R.id.cardDispute);
        imgClose = view.findViewById(R.id.img_close);

        txtTransactionIdValue = view.findViewById(R.id.txtTransactionIdValue);
        txtLast4Value = view.findViewById(R.id.txtLast4Value);
        txtDateValue = view.findViewById(R.id.txtDateValue);
        txtStatusValue = view.findViewById(R.id.txtStatusValue);
        txtDescriptionValue = view.findViewById(R.id.txtDescriptionValue);

        setData();

    }

    private void setData() {
        // The transaction id comes from the nested transaction when one is present, and otherwise
        // from the authorization itself.
        if (issuingAuthorizationModel.transaction != null) {
            txtTransactionIdValue.setText(issuingAuthorizationModel.transaction.txn_id);
        } else {

            txtTransactionIdValue.setText(issuingAuthorizationModel.txn_id);

        }
        txtTransactionIdValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_content_copy_24, 0);
        // Tapping the id copies whatever the view currently shows to the clipboard under the label
        // "label" and confirms with a toast.
        txtTransactionIdValue.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", txtTransactionIdValue.getText());
            clipboard.setPrimaryClip(clip);
            ToastUtils.makeToast(requireContext(), "Text copied to clipboard");
        });
        txtLast4Value.setText(card_number);

        // Status precedence: a status of "reversed" in any case shows as refunded. Otherwise a
        // non-empty transaction dispute wins, then "approved" set to true in request_history, and
        // anything else is declined. Example: status "Reversed" with a dispute present still shows
        // refunded.
        if (!Validators.isNullOrEmpty(issuingAuthorizationModel.status) && issuingAuthorizationModel.status.equalsIgnoreCase("reversed")) {
            txtStatusValue.setText(getString(R.string.refunded));
            txtStatusValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.toolbar_red));
        } else {
            try {
                boolean disputed = issuingAuthorizationModel.transaction != null && !Validators.isNullOrEmpty(issuingAuthorizationModel.transaction.dispute);
                // request_history is parsed even when the sheet will show disputed, so a malformed
                // JSON string jumps to the catch block and leaves the status text unchanged in
                // every non-reversed case.
                JSONObject jsonObject = new JSONObject(issuingAuthorizationModel.request_history);
                if (disputed) {
                    txtStatusValue.setText(R.string.disputed);
                    txtStatusValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.holo_blue_light));
                } else if (jsonObject.has("approved") && jsonObject.getBoolean("approved")) {
                    txtStatusValue.setText(R.string.approved);
                    txtStatusValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));

                } else {
                    txtStatusValue.setText(R.string.declined);
                    txtStatusValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.toolbar_red));
                    // Only the declined branch also clears any compound drawables on the status
                    // view.
                    txtStatusValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        txtDescriptionValue.setText(issuingAuthorizationModel.merchant_name);

        // created is in seconds; appending "000" turns it into milliseconds
        txtDateValue.setText(CommonFunctions.formatMiliToDesireFormat(Long.parseLong(issuingAuthorizationModel.created + "000"), "dd MMM, hh:mm a"));
        setListener();

    }

    private void setListener() {
        imgClose.setOnClickListener(view -> dismiss());
        // Without a nested transaction the dispute card is hidden. Its click listener is still
        // attached below but cannot be reached while the card is gone.
        if (issuingAuthorizationModel.transaction == null) {
            cardDispute.setVisibility(View.GONE);
        }
        cardDispute.setOnClickListener(view -> {
            // Dismisses the sheet, then opens DisputeIssuing with the card id, the card number and
            // the model as JSON, under the same keys this sheet reads.
            dismiss();
            Intent intent = new Intent(requireActivity(), DisputeIssuing.class);
            intent.putExtra("cardId", cardId);
            intent.putExtra("card_number", card_number);
            intent.putExtra("issuing_authorization_model", new Gson().toJson(issuingAuthorizationModel));
            startActivity(intent);
        });
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        // The three values are loaded only when the model key is present. String.valueOf turns a
        // missing card number or card id into the text "null" rather than a null reference.
        if (intentExtrasData.containsKey("issuing_authorization_model")) {
            card_number = String.valueOf(intentExtrasData.get("card_number"));
            cardId = String.valueOf(intentExtrasData.get("cardId"));
            issuingAuthorizationModel = new Gson().fromJson(String.valueOf(intentExtrasData.get("issuing_authorization_model")), IssuingAuthorizationModel.class);
        }

    }

    /**
     * authorization_model must be the Gson JSON form of IssuingAuthorizationModel, because
     * manageIntents parses it back into that class.
     */
    public static ViewIssuingTransaction getInstance(String authorization_model, String card_number, String cardId) {
        ViewIssuingTransaction fragment = new ViewIssuingTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("card_number", card_number);
        bundle.putString("issuing_authorization_model", authorization_model);
        bundle.putString("cardId", cardId);

        fragment.setArguments(bundle);
        return fragment;
    }
}
