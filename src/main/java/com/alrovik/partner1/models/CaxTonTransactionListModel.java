/*
 * A wallet transaction row with amount, credit and debit values as strings. The nested beneficiary
 * and wallet objects are mapped by @SerializedName, and either is null when its key is absent.
 */
package com.alrovik.partner1.models;

import com.google.gson.annotations.SerializedName;

public class CaxTonTransactionListModel {
    public String amount;
    public String credit_amount;
    public String debit_amount;
    public String description;
    public String status;
    public String transaction_category;
    public String transaction_date;
    public String created_at;
    @SerializedName("beneficiary")
    public CaxTonBeneficiaresModel caxTonBeneficiaresModel;
    @SerializedName("wallet")
    public WalletListModel walletListModel;
}
