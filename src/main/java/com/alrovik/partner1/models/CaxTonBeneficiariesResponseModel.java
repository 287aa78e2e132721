/*
 * Wrapper for the payee list under the JSON data key; it stays empty when that key is absent.
 */
package com.alrovik.partner1.models;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class CaxTonBeneficiariesResponseModel {
    @SerializedName("data")
    public ArrayList<CaxTonBeneficiaresModel> caxTonBeneficiaresModels = new ArrayList<>();
}
