/*
 * Feeds an ExpandableListView whose children are a mix of card, cash, PayPal and order
 * transactions. Every group uses the same placeholder layout, and each child row gets its text and
 * buttons from the child's runtime type. The public fields showCheck, canRefund and defaultPrinter
 * are read each time getChildView binds a row, so a change to them only shows once rows are bound
 * again. Selection is stored in each model's checked field, not in the views. Refund, print,
 * send-receipt and selection taps are all passed to caller-supplied listeners as group position,
 * child position and the transaction object.
 */
package com.alrovik.partner1.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.ExpandableItemClickListener;
import com.alrovik.partner1.models.MerchantCardTransaction;
import com.alrovik.partner1.models.MerchantExpandableModal;
import com.alrovik.partner1.models.MerchantOrderTransaction;
import com.alrovik.partner1.models.MerchantPaypalTransaction;
import com.alrovik.partner1.models.PayByCash;

import java.util.ArrayList;

public class MerchantTransactionsAdapter extends BaseExpandableListAdapter {

    /**
     * Used both to get the layout inflater and to convert margins through CommonFunctions.pxToDp.
     */
    Context context;
    private ArrayList<MerchantExpandableModal> expandableModals;
    private ExpandableItemClickListener refundClickListener, printClickListener, selectItemClickListener, sendReceiptClickListener;
    public RadioButton lastCheckedRadio;
    /**
     * When true, card, PayPal and order rows show a radio button, and tapping the row toggles the
     * model's checked flag.
     */
    public boolean showCheck = false;
    /**
     * Decides whether the refund button may appear: for card charges that are not yet refunded,
     * and for completed or partially refunded PayPal sales.
     */
    public boolean canRefund = false;
    /**
     * Replaced in the constructor by the business's send_receipt preference. It decides whether
     * card and cash rows show a send-receipt button.
     */
    public boolean isSendReceipt = false;
    private final int merchantRole = MyApp.getInstance().getMyPreferences().getMerchantRole();
    /**
     * Compared case-insensitively with "mobile" to choose which send-receipt button to show and
     * whether card charges show print. It must not be null when card or cash rows are bound, or
     * equalsIgnoreCase throws.
     */
    public String defaultPrinter;

    /**
     * The listener parameters arrive in the order select, refund, print, send receipt. This
     * differs from the order of the field declaration, so callers must pass the selection listener
     * before the refund listener.
     */
    public MerchantTransactionsAdapter(String defaultPrinter, Context context, ArrayList<MerchantExpandableModal> expandableModals, ExpandableItemClickListener selectItemClickListener, ExpandableItemClickListener refundClickListener, ExpandableItemClickListener printClickListener, ExpandableItemClickListener sendReceiptClickListener) {
        this.defaultPrinter = defaultPrinter;
        this.context = context;
        this.expandableModals = expandableModals;
        this.refundClickListener = refundClickListener;
        this.printClickListener = printClickListener;
        this.selectItemClickListener = selectItemClickListener;
        this.sendReceiptClickListener = sendReceiptClickListener;
        // The preference is read once, so later preference changes only take effect if the public
        // field is reassigned.
        this.isSendReceipt = MyApp.getInstance().getMyPreferences().getMerchantBusinesses().send_receipt;
    }

    /**
     * Returns Object because a group's children can be of different transaction types. Positions
     * outside the lists throw from ArrayList.get.
     */
    public Object getChild(int groupPosition, int childPosititon) {
        return expandableModals.get(groupPosition).merchantTransactions.get(childPosititon);
    }

    /**
     * Child and group ids are just positions, and hasStableIds reports false, so ids do not
     * identify a transaction once the data changes.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public int getChildrenCount(int groupPosition) {
        return expandableModals.get(groupPosition).merchantTransactions.size();
    }

    public Object getGroup(int groupPosition) {
        return expandableModals.get(groupPosition);
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public int getGroupCount() {
        return expandableModals.size();
    }

    public boolean hasStableIds() {
        return false;
    }

    /**
     * Every group gets the same inflated layout whatever isExpanded or the group data is. A
     * recycled convertView is returned unchanged.
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_merchant_transaction_empty_view, null);
        }
        return convertView;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Views are looked up on every call without a holder. A recycled convertView may have shown a
     * child of another type, so each type branch must set every widget it relies on.
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_merchant_transaction_expandable, null);
        }
        MaterialButton btnSendReceipt = convertView.findViewById(R.id.btnSendReceipt);
        MaterialButton btnSendReceiptMobile = convertView.findViewById(R.id.btnSendReceiptMobile);
        MaterialButton btnRefund = convertView.findViewById(R.id.btnRefund);
        MaterialButton btnPrint = convertView.findViewById(R.id.btnPrint);

        TextView tvBrand = (TextView) convertView.findViewById(R.id.tvBrand);
        TextView tvDate = convertView.findViewById(R.id.tvDate);
        TextView tvAmount = convertView.findViewById(R.id.tvAmount);
        TextView tvType = convertView.findViewById(R.id.tvType);
        TextView tvOrderId = convertView.findViewById(R.id.tvOrderId);
        TextView tvPaymentMethod = convertView.findViewById(R.id.tvPaymentMethod);
        ImageView ivEntry = convertView.findViewById(R.id.ivEntry);
        LinearLayout llMainLayout = convertView.findViewById(R.id.llMainLayout);
        RadioButton rbChecked = convertView.findViewById(R.id.rbChecked);

        // Margins of 16 and 8 go through CommonFunctions.pxToDp and are set on each bind, because
        // the row is inflated without a parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(CommonFunctions.pxToDp(context, 16), CommonFunctions.pxToDp(context, 8), CommonFunctions.pxToDp(context, 16), CommonFunctions.pxToDp(context, 8));
        llMainLayout.setLayoutParams(params);

        final Object transaction = getChild(groupPosition, childPosition);
        // Order id and payment method are hidden up front, and only the order branch shows them
        // again, so recycled order rows don't leak those labels into other types.
        tvOrderId.setVisibility(View.GONE);
        tvPaymentMethod.setVisibility(View.GONE);

        if (transaction instanceof MerchantCardTransaction) {
            // With receipts enabled, a "mobile" default printer shows the mobile send button and
            // any other printer shows the regular one. With receipts disabled, both are hidden.
            if (isSendReceipt) {
                if (defaultPrinter.equalsIgnoreCase("mobile")) {
                    btnSendReceiptMobile.setVisibility(View.VISIBLE);
                    btnSendReceipt.setVisibility(View.GONE);

                } else {
                    btnSendReceiptMobile.setVisibility(View.GONE);
                    btnSendReceipt.setVisibility(View.VISIBLE);
                }
            } else {
                btnSendReceipt.setVisibility(View.GONE);
                btnSendReceiptMobile.setVisibility(View.GONE);
            }
            final MerchantCardTransaction cardTransaction = (MerchantCardTransaction) getChild(groupPosition, childPosition);
            // Card amounts are in minor units, e.g. 999 becomes 9.99 before formatting.
            tvAmount.setText(MyApp.getInstance().getCurrencySymbol() + MyApp.df.format((cardTransaction.amount / 100.0f)));
            if (!Validators.isNullOrEmpty(cardTransaction.transaction_date_time)) {
                tvDate.setText(CommonFunctions.formatUnknownDateTime(cardTransaction.transaction_date_time, MyApp.PHP_TIMEFORMAT, "dd MMM, hh:mm a"));
            } else {
                // The fallback turns created from seconds into milliseconds by appending "000" as
                // text, the same way as in the recent-transactions adapter.
                tvDate.setText(CommonFunctions.formatMiliToDesireFormat(Long.parseLong((cardTransaction.created + "000")), "dd MMM, hh:mm a"));
            }
            tvType.setText(cardTransaction.reporting_category);
            // reporting_category must not be null, since equalsIgnoreCase is called on it. Only
            // charges can show the refund button, and only when canRefund is set and the
            // transaction is not already refunded. Print is hidden when the default printer is
            // "mobile".
            if (cardTransaction.reporting_category.equalsIgnoreCase("charge")) {
                if (canRefund && !cardTransaction.refunded) {
                    btnRefund.setVisibility(View.VISIBLE);
                } else {
                    btnRefund.setVisibility(View.GONE);
                }

                tvBrand.setText(cardTransaction.card_brand);
                tvBrand.setVisibility(View.VISIBLE);
                if (defaultPrinter.equalsIgnoreCase("mobile")) {
                    btnPrint.setVisibility(View.GONE);
                } else {
                    btnPrint.setVisibility(View.VISIBLE);
                }

            } else if (cardTransaction.reporting_category.equalsIgnoreCase("refund")) {
                tvBrand.setVisibility(View.GONE);
                btnRefund.setVisibility(View.GONE);
                btnPrint.setVisibility(View.GONE);
            } else {
                tvBrand.setVisibility(View.GONE);
                btnRefund.setVisibility(View.GONE);
                btnPrint.setVisibility(View.GONE);
            }

            // The radio shows the model's stored checked state. The tap handler flips that flag
            // before calling the selection listener, so the listener already sees the new value.
            if (showCheck) {
                rbChecked.setVisibility(View.VISIBLE);
                rbChecked.setChecked(cardTransaction.checked);
                rbChecked.setEnabled(true);
                llMainLayout.setOnClickListener(view -> {
                    // showCheck is checked again inside the handler because the click listener is
                    // left on the row when showCheck later turns false, and a tap must then do
                    // nothing.
                    if (showCheck) {
                        cardTransaction.checked = !cardTransaction.checked;
                        rbChecked.setChecked(cardTransaction.checked);
                        if (selectItemClickListener != null) {
                            selectItemClickListener.onItemClick(groupPosition, childPosition, cardTransaction);
                        }
                    }
                });
            } else {
                rbChecked.setVisibility(View.GONE);
                rbChecked.setEnabled(false);
            }
        } else if (transaction instanceof PayByCash) {
            if (isSendReceipt) {
                if (defaultPrinter.equalsIgnoreCase("mobile")) {
                    btnSendReceiptMobile.setVisibility(View.VISIBLE);
                    btnSendReceipt.setVisibility(View.GONE);

                } else {
                    btnSendReceiptMobile.setVisibility(View.GONE);
                    btnSendReceipt.setVisibility(View.VISIBLE);
                }
            } else {
                btnSendReceipt.setVisibility(View.GONE);
                btnSendReceiptMobile.setVisibility(View.GONE);
            }
            PayByCash cashTransaction = (PayByCash) getChild(groupPosition, childPosition);
            // Cash amounts are decimal strings, not minor units, so parseFloat is applied without
            // dividing by 100. A null or non-numeric amount throws.
            tvAmount.setText(MyApp.getInstance().getCurrencySymbol() + MyApp.df.format(Float.parseFloat(cashTransaction.getAmount())));
            tvDate.setText(CommonFunctions.formatUnknownDateTime(cashTransaction.getCreated_at(), MyApp.PHP_DATE_TIME_FORMAT_ZULU, "dd MMM, hh:mm a"));
            tvType.setText("Cash");

            // Cash rows end with every action button and the radio hidden. The row's click
            // listener is cleared so a listener left on a recycled view cannot toggle selection.
            btnPrint.setVisibility(View.GONE);
            tvBrand.setVisibility(View.GONE);
            btnSendReceiptMobile.setVisibility(View.GONE);
            btnSendReceipt.setVisibility(View.GONE);
            btnRefund.setVisibility(View.GONE);
            rbChecked.setVisibility(View.GONE);
            rbChecked.setEnabled(false);
            llMainLayout.setOnClickListener(null);
        }
        if (transaction instanceof MerchantPaypalTransaction) {
            MerchantPaypalTransaction paypalTransaction = (MerchantPaypalTransaction) getChild(groupPosition, childPosition);
            // PayPal amounts are formatted as they are, without dividing by 100, and
            // sale_created_at is parsed with a literal trailing Z.
            tvAmount.setText(MyApp.getInstance().getCurrencySymbol() + MyApp.df.format(paypalTransaction.transaction_amount));
            tvDate.setText(CommonFunctions.formatUnknownDateTime(paypalTransaction.sale_created_at, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM, hh:mm a"));
            tvType.setText(paypalTransaction.sale_state);
            tvBrand.setVisibility(View.GONE);
            btnSendReceipt.setVisibility(View.GONE);
            btnSendReceiptMobile.setVisibility(View.GONE);

            // sale_state must not be null. A refunded sale hides refund, partially refunded and
            // completed sales show refund only when canRefund is set, and any other state hides
            // it. Print is hidden in every PayPal case.
            if (paypalTransaction.sale_state.equalsIgnoreCase("refunded")) {
                btnRefund.setVisibility(View.GONE);
                btnPrint.setVisibility(View.GONE);
            } else if (paypalTransaction.sale_state.equalsIgnoreCase("partially_refunded")) {
                if (canRefund) {
                    btnRefund.setVisibility(View.VISIBLE);
                } else {
                    btnRefund.setVisibility(View.GONE);
                }
                btnPrint.setVisibility(View.GONE);
                tvBrand.setVisibility(View.GONE);
                // The refunded-amount text is written into tvBrand, but that view stays hidden in
                // this branch.
                tvBrand.setText(MyApp.getInstance().currencySymbol + MyApp.df.format(paypalTransaction.refunded_amount) + " refunded");
            } else if (paypalTransaction.sale_state.equalsIgnoreCase("completed")) {
                if (canRefund) {
                    btnRefund.setVisibility(View.VISIBLE);
                } else {
                    btnRefund.setVisibility(View.GONE);
                }
                btnPrint.setVisibility(View.GONE);
            } else {
                btnRefund.setVisibility(View.GONE);
                btnPrint.setVisibility(View.GONE);
            }

            if (showCheck) {
                rbChecked.setVisibility(View.VISIBLE);
                rbChecked.setChecked(paypalTransaction.checked);
                rbChecked.setEnabled(true);
                llMainLayout.setOnClickListener(view -> {
                    if (showCheck) {
                        paypalTransaction.checked = !paypalTransaction.checked;
                        rbChecked.setChecked(paypalTransaction.checked);
                        if (selectItemClickListener != null) {
                            selectItemClickListener.onItemClick(groupPosition, childPosition, paypalTransaction);
                        }
                    }
                });
            } else {
                rbChecked.setVisibility(View.GONE);
                rbChecked.setEnabled(false);
            }
        }
        if (transaction instanceof MerchantOrderTransaction) {
            btnSendReceipt.setVisibility(View.GONE);
            btnSendReceiptMobile.setVisibility(View.GONE);

            final MerchantOrderTransaction orderTransaction = (MerchantOrderTransaction) getChild(groupPosition, childPosition);
            // When calculated_fees is present, the row shows only the total fee with a leading
            // minus, e.g. total_fee 2.5 gives "-" + symbol + df(2.5). Otherwise it shows
            // grand_total unsigned.
            if (orderTransaction.calculated_fees != null)
                tvAmount.setText("-" + MyApp.getInstance().getCurrencySymbol() + MyApp.df.format(orderTransaction.calculated_fees.total_fee));
            else
                tvAmount.setText(MyApp.getInstance().getCurrencySymbol() + MyApp.df.format(orderTransaction.grand_total));
            // Order dates are parsed from "yyyy-MM-dd HH:mm:ss". The order id gets a "#ODR"
            // prefix, and the payment method label is always "COD".
            tvDate.setText(CommonFunctions.formatUnknownDateTime(orderTransaction.order_date, "yyyy-MM-dd HH:mm:ss", "dd MMM, hh:mm a"));
            tvType.setText(orderTransaction.order_status);
            tvBrand.setText(orderTransaction.order_type);

            btnRefund.setVisibility(View.GONE);
            btnPrint.setVisibility(View.GONE);
            tvBrand.setVisibility(View.VISIBLE);

            tvOrderId.setVisibility(View.VISIBLE);
            tvPaymentMethod.setVisibility(View.VISIBLE);
            tvOrderId.setText("#ODR" + orderTransaction.order_id);
            tvPaymentMethod.setText("COD");

            if (showCheck) {
                rbChecked.setVisibility(View.VISIBLE);
                rbChecked.setChecked(orderTransaction.checked);
                rbChecked.setEnabled(true);
                final RadioButton rbCheckedCopy = rbChecked;
                llMainLayout.setOnClickListener(view -> {
                    if (showCheck) {
                        orderTransaction.checked = !orderTransaction.checked;
                        rbCheckedCopy.setChecked(orderTransaction.checked);
                        if (selectItemClickListener != null) {
                            selectItemClickListener.onItemClick(groupPosition, childPosition, orderTransaction);
                        }
                    }
                });
            } else {
                rbChecked.setVisibility(View.GONE);
                rbChecked.setEnabled(false);
            }
        }

        // The button listeners are set on every bind, whether or not the button is visible. Each
        // replaces the listener from a recycled view and captures this row's positions and
        // transaction. A null listener makes the tap do nothing.
        btnRefund.setOnClickListener(view -> {
            if (refundClickListener != null) {
                refundClickListener.onItemClick(groupPosition, childPosition, transaction);
            }
        });

        btnPrint.setOnClickListener(view -> {
            if (printClickListener != null) {
                printClickListener.onItemClick(groupPosition, childPosition, transaction);
            }
        });
        btnSendReceipt.setOnClickListener(view -> {
            if (sendReceiptClickListener != null) {
                sendReceiptClickListener.onItemClick(groupPosition, childPosition, transaction);
            }
        });
        btnSendReceiptMobile.setOnClickListener(view -> {
            if (sendReceiptClickListener != null) {
                sendReceiptClickListener.onItemClick(groupPosition, childPosition, transaction);
            }
        });

        return convertView;
    }
}
