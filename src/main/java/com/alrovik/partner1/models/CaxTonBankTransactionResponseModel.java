/*
 * Wrapper whose JSON data array becomes the list; without that key the list stays empty.
 */
package com.alrovik.partner1.models;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class CaxTonBankTransactionResponseModel {
    @SerializedName("data")
    public ArrayList<CaxTonBankTransactionModel> caxTonBankTransactionModels = new ArrayList<>();
}
