/*
 * Click listener that keeps a CaxTonUbsidiWallet fragment, three EditTexts, a boolean, a
 * BigDecimal, a CaxTonBeneficiaresModel, a Dialog and an AtomicReference from construction. On
 * every click it forwards all nine, followed by the clicked view, to a static CaxTonUbsidiWallet
 * method.
 */
package com.alrovik.partner1.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alrovik.partner1.models.CaxTonBeneficiaresModel;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicReference;

public final class CaxTonUbsidiWallet$$ExternalSyntheticLambda24 implements View.OnClickListener {
    public final CaxTonUbsidiWallet f$0;
    public final EditText f$1;
    public final boolean f$2;
    public final BigDecimal f$3;
    public final CaxTonBeneficiaresModel f$4;
    public final EditText f$5;
    public final EditText f$6;
    public final Dialog f$7;
    /**
     * Stored as a raw AtomicReference, so no element type is enforced here; it is shared by
     * reference, so a value set into it before the click is what the method receives.
     */
    public final AtomicReference f$8;

    public CaxTonUbsidiWallet$$ExternalSyntheticLambda24(CaxTonUbsidiWallet caxTonUbsidiWallet, EditText editText, boolean z, BigDecimal bigDecimal, CaxTonBeneficiaresModel caxTonBeneficiaresModel, EditText editText2, EditText editText3, Dialog dialog, AtomicReference atomicReference) {
        this.f$0 = caxTonUbsidiWallet;
        this.f$1 = editText;
        this.f$2 = z;
        this.f$3 = bigDecimal;
        this.f$4 = caxTonBeneficiaresModel;
        this.f$5 = editText2;
        this.f$6 = editText3;
        this.f$7 = dialog;
        this.f$8 = atomicReference;
    }

    public final void onClick(View view) {
        CaxTonUbsidiWallet.$r8$lambda$bb7N8HRutma37M9mgaqDC2owQA8(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, view);
    }
}
