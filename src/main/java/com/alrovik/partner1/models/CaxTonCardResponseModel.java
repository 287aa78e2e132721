/*
 * Wrapper for the card list under data; empty when the key is absent.
 */
package com.alrovik.partner1.models;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class CaxTonCardResponseModel {
    @SerializedName("data")
    public ArrayList<CaxTonCardListModel> caxTonCardListModels = new ArrayList<>();
}
