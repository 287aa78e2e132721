/*
 * Renders a mixed list of statements, recent transactions, card transactions, payment links and
 * month headers in one RecyclerView, and supplies the sticky-header callbacks used by
 * StickHeaderItemDecoration. getItemViewType picks a layout resource from each item's class.
 * onCreateViewHolder inflates that layout and builds the matching holder, and onBindViewHolder
 * casts the item back and fills the row. Clicks go to up to four listeners whose meaning depends
 * on the row type and on which constructor set them. The public flags showCheck and isFromQRCode,
 * and the merchant role read at construction, change which controls rows show.
 */
package com.alrovik.partner1.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.common.CommonFunctions;
import com.alrovik.partner1.common.StickHeaderItemDecoration;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.interfaces.RecyclerViewItemClickListener;
import com.alrovik.partner1.models.Header;
import com.alrovik.partner1.models.MerchantCardTransaction;
import com.alrovik.partner1.models.MerchantStatement;
import com.alrovik.partner1.models.PaymentLink;
import com.alrovik.partner1.models.TransactionModel;

import java.util.ArrayList;

public class TransactionsAndStatementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickHeaderItemDecoration.StickyHeaderInterface {
    /**
     * Only affects payment-link rows: when true, their resend button is relabelled "Show".
     */
    public boolean isFromQRCode=false;

    private RecyclerViewItemClickListener viewItemClickListener, downloadItemClickListener, archiveSelectionClickListener;
    private ArrayList<Object> items;
    /**
     * When true, recent-transaction and card-transaction rows show a radio button and toggle their
     * model's checked flag on tap. It is read on every bind, so a change appears only in rows
     * bound afterwards.
     */
    public boolean showCheck = false;
    /**
     * Read once, when the adapter is created. Roles 2 and 1 decide whether card charges can show
     * the refund button, so a role change made later does not reach this adapter.
     */
    private int merchantRole=MyApp.getInstance().getMyPreferences().getMerchantRole();
    private RecyclerViewItemClickListener printClickListener;


    /**
     * Selection-only form. Recent-transaction toggles and payment-link resend taps go to
     * archiveSelectionClickListener. The view, download and print listeners stay null, so taps on
     * those controls do nothing.
     */
    public TransactionsAndStatementsAdapter(ArrayList<Object> items, RecyclerViewItemClickListener archiveSelectionClickListener) {
        this.items = items;
        this.archiveSelectionClickListener = archiveSelectionClickListener;
    }

    /**
     * Statement form. View and download taps on statement rows go to these two listeners. On
     * card-transaction rows the first listener also receives checkbox toggles and the second
     * receives refund taps. Print stays null.
     */
    public TransactionsAndStatementsAdapter(ArrayList<Object> items, RecyclerViewItemClickListener viewItemClickListener, RecyclerViewItemClickListener downloadItemClickListener) {
        this.items = items;
        this.viewItemClickListener = viewItemClickListener;
        this.downloadItemClickListener = downloadItemClickListener;
    }

    /**
     * Same routing as the three-argument form, plus a print listener for card-transaction rows.
     */
    public TransactionsAndStatementsAdapter(ArrayList<Object> items, RecyclerViewItemClickListener viewItemClickListener, RecyclerViewItemClickListener downloadItemClickListener, RecyclerViewItemClickListener printClickListener) {
        this.items = items;
        this.viewItemClickListener = viewItemClickListener;
        this.downloadItemClickListener = downloadItemClickListener;
        this.printClickListener = printClickListener;
    }

    /**
     * Selection form with isFromQRCode set before any bind, so payment-link rows show "Show" from
     * their first layout.
     */
    public TransactionsAndStatementsAdapter(boolean isFromQRCode, ArrayList<Object> items, RecyclerViewItemClickListener archiveSelectionClickListener) {
        this.isFromQRCode = isFromQRCode;
        this.items = items;
        this.archiveSelectionClickListener = archiveSelectionClickListener;
    }

    /**
     * Layout resource IDs double as view-type codes, which lets onCreateViewHolder inflate
     * viewType directly. Any object that is not one of the four model classes is typed as a month
     * header, and onBindViewHolder casts it to Header. The list must therefore hold only these
     * five classes, or binding throws ClassCastException.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof MerchantStatement) {
            return R.layout.item_statment_list;
        } else if (items.get(position) instanceof TransactionModel) {
            return R.layout.item_recent_transactions;
        } else if (items.get(position) instanceof MerchantCardTransaction) {
            return R.layout.item_merchant_transaction;
        } else if (items.get(position) instanceof PaymentLink) {
            return R.layout.item_payment_link;
        } else {
            return R.layout.item_statement_month_header;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself. The holder
        // built below must match the layout, because its constructor looks up that layout's view
        // IDs.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.item_statment_list) {
            return new StatementViewHolder(view);
        } else if (viewType == R.layout.item_recent_transactions) {
            return new TransactionViewHolder(view);
        } else if (viewType == R.layout.item_merchant_transaction) {
            return new MerchantTransactionViewHolder(view);
        } else if (viewType == R.layout.item_payment_link) {
            return new PaymentLinksViewHolder(view);
        } else {
            return new MonthViewHolder(view);
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The blocks below are separate ifs, each recomputing the view type. For a given position
        // only one matches, because getItemViewType returns a single value.
        if (getItemViewType(position) == R.layout.item_statment_list) {
            StatementViewHolder viewHolder = (StatementViewHolder) holder;
            MerchantStatement merchantStatement = (MerchantStatement) items.get(position);
            // to_date is converted from yyyy-MM-dd to dd MMM yyyy. The row shows the id and the
            // date on two lines, for example "#42" followed by the formatted date.
            String date = CommonFunctions.formatUnknownDateTime(merchantStatement.to_date, "yyyy-MM-dd", "dd MMM yyyy");
            viewHolder.tvDate.setText("#" + merchantStatement.id + "\n" + date);
            // The lambdas capture the position at bind time and pass the whole statement. A
            // listener left null makes its link do nothing.
            viewHolder.tvViewStatment.setOnClickListener(view -> {
                if (viewItemClickListener != null) {
                    viewItemClickListener.onItemClick(position, merchantStatement);
                }
            });
            viewHolder.tvDownload.setOnClickListener(view -> {
                if (downloadItemClickListener != null) {
                    downloadItemClickListener.onItemClick(position, merchantStatement);
                }
            });

        }


        if (getItemViewType(position) == R.layout.item_recent_transactions) {
            TransactionModel transaction = (TransactionModel) items.get(position);
            TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
            final Context context = viewHolder.tvAmount.getContext();
            // total is appended to the currency symbol exactly as stored, with no number
            // formatting.
            viewHolder.tvAmount.setText(MyApp.getInstance().getCurrencySymbol() + transaction.total);
            viewHolder.tvDate.setText(CommonFunctions.formatUnknownDateTime(transaction.payment_date, MyApp.PHP_TIMEFORMAT, "EEE dd/MM"));

            // status and payment_type are dereferenced without null checks, so a null in either
            // throws NullPointerException during binding. A refunded entry shows a red minus icon
            // and its status text in place of a brand.
            if (transaction.status.equalsIgnoreCase("refunded")) {
                viewHolder.ivEntry.setImageResource(R.drawable.ic_baseline_remove_24);
                viewHolder.ivEntry.setColorFilter(ContextCompat.getColor(context, R.color.red));
                viewHolder.tvBrand.setText(transaction.status);
            } else {
                viewHolder.ivEntry.setColorFilter(ContextCompat.getColor(context, R.color.persian_green));
                viewHolder.ivEntry.setImageResource(R.drawable.ic_baseline_add_24);
                // Only stripe payments show the card brand; any other payment type shows its own
                // type name.
                if (transaction.payment_type.equalsIgnoreCase("stripe")) {
                    viewHolder.tvBrand.setText(transaction.brand);
                } else {
                    viewHolder.tvBrand.setText(transaction.payment_type);
                }
            }

            // Margins are reset on every bind with fresh LayoutParams. CommonFunctions.pxToDp
            // converts 16 for the left and right margins and 8 for the top and bottom.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(CommonFunctions.pxToDp(context, 16), CommonFunctions.pxToDp(context, 8), CommonFunctions.pxToDp(context, 16), CommonFunctions.pxToDp(context, 8));
            viewHolder.llMain.setLayoutParams(params);
            // The checked state lives on the model, not on the view, so a recycled row shows the
            // correct state after it is rebound.
            if (showCheck) {
                viewHolder.rbChecked.setVisibility(View.VISIBLE);
                viewHolder.rbChecked.setChecked(transaction.checked);
                viewHolder.llMain.setOnClickListener(view -> {
                    // The flag is flipped and mirrored in the radio button before the listener
                    // runs, so the listener receives the model already updated.
                    transaction.checked = !transaction.checked;
                    viewHolder.rbChecked.setChecked(transaction.checked);
                    if (archiveSelectionClickListener != null) {
                        archiveSelectionClickListener.onItemClick(position, transaction);
                    }
                });
            } else {
                viewHolder.rbChecked.setVisibility(View.GONE);
            }
        }

        if (getItemViewType(position) == R.layout.item_merchant_transaction) {
            MerchantCardTransaction transaction = (MerchantCardTransaction) items.get(position);
            MerchantTransactionViewHolder viewHolder = (MerchantTransactionViewHolder) holder;
            final Context context = viewHolder.tvAmount.getContext();
            viewHolder.tvAmount.setText(MyApp.getInstance().getCurrencySymbol() + transaction.amount);

            // Prefers transaction_date_time. When that is null or empty, created is treated as
            // seconds since the epoch and turned into milliseconds by appending three zeros:
            // created 1234 becomes 1234000. Long.parseLong throws NumberFormatException if the
            // joined text is not a valid long.
            if (!Validators.isNullOrEmpty(transaction.transaction_date_time)) {
                viewHolder.tvDate.setText(CommonFunctions.formatUnknownDateTime(transaction.transaction_date_time, MyApp.PHP_TIMEFORMAT, "dd MMM, hh:mm a"));
            } else {
                viewHolder.tvDate.setText(CommonFunctions.formatMiliToDesireFormat(Long.parseLong(transaction.created + "000"), "dd MMM, hh:mm a"));
            }

            viewHolder.tvType.setText(transaction.type);
            // type and status are compared without null checks. Every charge shows the brand
            // label. A failed charge shows the text Failed; other charges show card_brand when
            // card_type is "card", and card_type otherwise.
            if (transaction.type.equalsIgnoreCase("charge")) {
                if (transaction.status.equalsIgnoreCase("failed")) {
                    viewHolder.tvBrand.setVisibility(View.VISIBLE);
                    viewHolder.tvBrand.setText("Failed");
                    viewHolder.btnRefund.setVisibility(View.GONE);
                } else {
                    viewHolder.tvBrand.setVisibility(View.VISIBLE);
                    viewHolder.btnRefund.setVisibility(View.VISIBLE);
                    if (transaction.card_type.equalsIgnoreCase("card")) {
                        viewHolder.tvBrand.setText(transaction.card_brand);
                    } else {
                        viewHolder.tvBrand.setText(transaction.card_type);
                    }
                }
                // This block runs after the status check, so it decides the refund button's final
                // visibility for every charge. Failed charges always hide refund. Role 2 uses
                // admin_permissions.refund and role 1 uses supervisor_permissions.refund. Any
                // other role hides refund. Print stays visible for all charges.
                if (!transaction.status.equalsIgnoreCase("failed") && merchantRole == 2 && MyApp.getInstance().getMyPreferences().getMerchantBusinesses().admin_permissions.refund) {
                    viewHolder.btnRefund.setVisibility(View.VISIBLE);
                    viewHolder.btnPrint.setVisibility(View.VISIBLE);
                } else if (!transaction.status.equalsIgnoreCase("failed") && merchantRole == 1 && MyApp.getInstance().getMyPreferences().getMerchantBusinesses().supervisor_permissions.refund) {
                    viewHolder.btnRefund.setVisibility(View.VISIBLE);
                    viewHolder.btnPrint.setVisibility(View.VISIBLE);

                } else {
                    // Reached for failed charges, for roles other than 1 and 2, and for roles 1 or
                    // 2 without the matching refund permission. For example, role 2 with
                    // admin_permissions.refund false ends here and shows only print.
                    viewHolder.btnRefund.setVisibility(View.GONE);
                    viewHolder.btnPrint.setVisibility(View.VISIBLE);
                }
            } else if (transaction.type.equalsIgnoreCase("paypal")) {
                viewHolder.tvBrand.setVisibility(View.GONE);
                viewHolder.btnRefund.setVisibility(View.GONE);
                viewHolder.btnPrint.setVisibility(View.GONE);
            } else {
                viewHolder.tvBrand.setVisibility(View.GONE);
                viewHolder.btnRefund.setVisibility(View.GONE);
                viewHolder.btnPrint.setVisibility(View.GONE);
            }
            // Refund taps reuse downloadItemClickListener, the second listener passed to the
            // statement constructors. Both button listeners are attached even while the buttons
            // are hidden.
            viewHolder.btnRefund.setOnClickListener(view -> {
                if (downloadItemClickListener != null) {
                    downloadItemClickListener.onItemClick(position, transaction);
                }
            });
            // printClickListener is set only by the four-argument constructor; otherwise print
            // taps do nothing.
            viewHolder.btnPrint.setOnClickListener(view -> {
                if (printClickListener != null) {
                    printClickListener.onItemClick(position, transaction);
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(CommonFunctions.pxToDp(context, 16), CommonFunctions.pxToDp(context, 8), CommonFunctions.pxToDp(context, 16), CommonFunctions.pxToDp(context, 8));
            viewHolder.llMain.setLayoutParams(params);
            if (showCheck) {
                viewHolder.rbChecked.setVisibility(View.VISIBLE);
                viewHolder.rbChecked.setChecked(transaction.checked);
                // Card-transaction toggles are reported to viewItemClickListener, whereas
                // recent-transaction toggles go to archiveSelectionClickListener.
                viewHolder.llMain.setOnClickListener(view -> {
                    transaction.checked = !transaction.checked;
                    viewHolder.rbChecked.setChecked(transaction.checked);
                    if (viewItemClickListener != null) {
                        viewItemClickListener.onItemClick(position, transaction);
                    }
                });
            } else {
                viewHolder.rbChecked.setVisibility(View.GONE);
            }
        }


        if (getItemViewType(position) == R.layout.item_payment_link) {
            PaymentLink transaction = (PaymentLink) items.get(position);
            PaymentLinksViewHolder holdr = (PaymentLinksViewHolder) holder;
            final Context context = holdr.tvAmount.getContext();

            // amount goes through MyApp.df before display. created is read with the Zulu date-time
            // pattern and shown as day, month and time.
            holdr.tvAmount.setText(MyApp.getInstance().getCurrencySymbol() + MyApp.df.format(transaction.amount));
            holdr.tvDate.setText(CommonFunctions.formatUnknownDateTime(transaction.created, MyApp.PHP_DATE_TIME_FORMAT_ZULU, "dd MMM hh:mm a"));
            holdr.tvStatus.setText(transaction.status);
            holdr.tvPhone.setText(transaction.phone);
            // Resend is hidden first so that a recycled row which showed a pending link does not
            // keep the button; only a pending link shows it again below.
            holdr.btnResend.setVisibility(View.GONE);

            // A failed link gets a red minus icon and a pending link gets an orange clock with the
            // resend button. Any other status gets a green check.
            if (transaction.status.equalsIgnoreCase("failed")) {
                holdr.ivEntry.setImageResource(R.drawable.ic_baseline_remove_24);
                holdr.ivEntry.setColorFilter(ContextCompat.getColor(context, R.color.red));
            } else if (transaction.status.equalsIgnoreCase("pending")) {
                holdr.ivEntry.setImageResource(R.drawable.ic_baseline_access_time_24);
                holdr.ivEntry.setColorFilter(ContextCompat.getColor(context, R.color.orders_card_bg_orange));
                holdr.btnResend.setVisibility(View.VISIBLE);
            } else {
                holdr.ivEntry.setColorFilter(ContextCompat.getColor(context, R.color.persian_green));
                holdr.ivEntry.setImageResource(R.drawable.ic_baseline_green_done_24);
            }
            // Resend (or Show) taps go to archiveSelectionClickListener with the whole link.
            holdr.btnResend.setOnClickListener(view -> {
                if (archiveSelectionClickListener != null) {
                    archiveSelectionClickListener.onItemClick(position, transaction);
                }
            });
            // Only the label changes; the tap is still routed to the same listener.
            if (isFromQRCode) {
                holdr.btnResend.setText("Show");
            }

        }


        if (getItemViewType(position) == R.layout.item_statement_month_header) {
            MonthViewHolder viewHolder = (MonthViewHolder) holder;
            Header header = (Header) items.get(position);
            viewHolder.tvMonth.setText(header.title);
            // total is text. A non-empty value must parse as a float: "1250.5" is formatted with
            // MyApp.df, and anything non-numeric throws NumberFormatException. A null or empty
            // total hides the label.
            if (!Validators.isNullOrEmpty(header.total)) {
                viewHolder.tvTotal.setVisibility(View.VISIBLE);
                viewHolder.tvTotal.setText(MyApp.getInstance().getCurrencySymbol() + MyApp.df.format(Float.parseFloat(header.total)));

            } else {
                viewHolder.tvTotal.setVisibility(View.GONE);
            }

        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds a statement row's date text and its view and download links, which onBindViewHolder
     * wires to the view and download listeners.
     */
    protected static class StatementViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDate;
        private TextView tvViewStatment;
        private TextView tvDownload;

        public StatementViewHolder(View view) {
            super(view);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvViewStatment = (TextView) view.findViewById(R.id.tvViewStatment);
            tvDownload = (TextView) view.findViewById(R.id.tvDownload);

        }
    }

    protected static class TransactionViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llMain;
        private TextView tvBrand, tvDate, tvAmount;
        private ImageView ivEntry;
        private RadioButton rbChecked;

        public TransactionViewHolder(View view) {
            super(view);
            tvBrand = (TextView) view.findViewById(R.id.tvBrand);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvAmount = (TextView) view.findViewById(R.id.tvAmount);
            ivEntry = (ImageView) view.findViewById(R.id.ivEntry);
            llMain = (LinearLayout) view.findViewById(R.id.llMainLayout);
            rbChecked = (RadioButton) view.findViewById(R.id.rbChecked);

        }
    }

    /**
     * Looks up the refund and print buttons along with the text views and the checkbox. Their
     * visibility is reset on every bind from the transaction type, status and merchant role.
     */
    protected static class MerchantTransactionViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llMain;
        private TextView tvBrand, tvDate, tvAmount, tvType;
        private ImageView ivEntry;
        private RadioButton rbChecked;
        private MaterialButton btnRefund,btnPrint;

        public MerchantTransactionViewHolder(View view) {
            super(view);
            btnRefund = (MaterialButton) view.findViewById(R.id.btnRefund);
            btnPrint = view.findViewById(R.id.btnPrint);
            tvBrand = (TextView) view.findViewById(R.id.tvBrand);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvAmount = (TextView) view.findViewById(R.id.tvAmount);
            tvType = (TextView) view.findViewById(R.id.tvType);
            ivEntry = (ImageView) view.findViewById(R.id.ivEntry);
            llMain = (LinearLayout) view.findViewById(R.id.llMainLayout);
            rbChecked = (RadioButton) view.findViewById(R.id.rbChecked);

        }
    }


    protected static class PaymentLinksViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPhone, tvDate, tvAmount, tvStatus;
        private ImageView ivEntry;
        private LinearLayout llMain;
        private MaterialButton btnResend;

        public PaymentLinksViewHolder(View view) {
            super(view);
            ivEntry = (ImageView) view.findViewById(R.id.ivEntry);
            tvStatus = (TextView) view.findViewById(R.id.tvStatus);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvAmount = (TextView) view.findViewById(R.id.tvAmount);
            llMain = (LinearLayout) view.findViewById(R.id.llMainLayout);
            btnResend = (MaterialButton) view.findViewById(R.id.btnResend);
            tvPhone = (TextView) view.findViewById(R.id.tvPhone);

        }
    }

    /**
     * Also holds any object that getItemViewType maps to the header layout, because
     * onCreateViewHolder falls back to this class.
     */
    private static class MonthViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonth, tvTotal;

        public MonthViewHolder(View itemView) {
            super(itemView);
            tvMonth = (TextView) itemView.findViewById(R.id.tvMonth);
            tvTotal = (TextView) itemView.findViewById(R.id.tvTotal);

        }
    }

    /**
     * Walks back from itemPosition, starting with itemPosition itself, to the nearest header. With
     * [Header, Statement, Statement, Header, Statement], item 4 gives 3 and item 2 gives 0. The
     * do-while always tests the first position, so itemPosition must be a valid index.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // -1 when no header precedes the item
        int headerPosition = -1;
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.item_statement_month_header;

    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        Object object = items.get(headerPosition);
        if (object instanceof Header) {
            TextView tvMonth = (TextView) header.findViewById(R.id.tvMonth);
            TextView tvTotal = (TextView) header.findViewById(R.id.tvTotal);
            Header monthTotal = (Header) items.get(headerPosition);
            tvMonth.setText(monthTotal.title);
            if (!Validators.isNullOrEmpty(monthTotal.total)) {
                tvTotal.setVisibility(View.VISIBLE);
                tvTotal.setText(MyApp.getInstance().getCurrencySymbol() + monthTotal.total);
            } else {
                tvTotal.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public boolean isHeader(int itemPosition) {
        return getItemViewType(itemPosition) == R.layout.item_statement_month_header;

    }


}
