/*
 * Wrapper mapping the JSON data array to standing instructions; empty when the key is absent.
 */
package com.alrovik.partner1.models;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class CaxTonStandingInstResponseModel {
    @SerializedName("data")
    public ArrayList<CaxTonStandingInstructionModel> caxTonStandingInstructionModels = new ArrayList<>();
}
