/*
 * Wrapper holding the transaction rows from the JSON data array; empty when the key is absent.
 */
package com.alrovik.partner1.models;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class CaxTonWalletTransactionModel {
    @SerializedName("data")
    public ArrayList<CaxTonTransactionListModel> caxTonTransactionListModels = new ArrayList<>();
}
