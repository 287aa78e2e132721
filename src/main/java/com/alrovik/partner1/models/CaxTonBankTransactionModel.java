/*
 * A bank transaction whose JSON beneficiary object is read into caxTonBeneficiaresModel through
 * @SerializedName.
 */
package com.alrovik.partner1.models;

import com.google.gson.annotations.SerializedName;

public class CaxTonBankTransactionModel {
    public String amount;
    public String status;
    public String transaction_date;
    @SerializedName("beneficiary")
    public CaxTonBeneficiaresModel caxTonBeneficiaresModel;
}
