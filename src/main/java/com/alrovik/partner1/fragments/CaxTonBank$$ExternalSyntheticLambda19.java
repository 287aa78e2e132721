/*
 * Click listener that stores a CaxTonBank fragment, three AtomicInteger holders, two Calendars, a
 * TextView and a CaxTonBeneficiaresModel at construction. On every click it passes all eight,
 * followed by the clicked view, to a static CaxTonBank method.
 */
package com.alrovik.partner1.fragments;

import android.view.View;
import android.widget.TextView;

import com.alrovik.partner1.models.CaxTonBeneficiaresModel;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

public final class CaxTonBank$$ExternalSyntheticLambda19 implements View.OnClickListener {
    /**
     * The fields hold references, so changes made elsewhere to the same AtomicInteger or Calendar
     * objects before a click are what that method receives.
     */
    public final CaxTonBank f$0;
    public final AtomicInteger f$1;
    public final AtomicInteger f$2;
    public final AtomicInteger f$3;
    public final Calendar f$4;
    public final TextView f$5;
    public final CaxTonBeneficiaresModel f$6;
    public final Calendar f$7;

    public CaxTonBank$$ExternalSyntheticLambda19(CaxTonBank caxTonBank, AtomicInteger atomicInteger, AtomicInteger atomicInteger2, AtomicInteger atomicInteger3, Calendar calendar, TextView textView, CaxTonBeneficiaresModel caxTonBeneficiaresModel, Calendar calendar2) {
        this.f$0 = caxTonBank;
        this.f$1 = atomicInteger;
        this.f$2 = atomicInteger2;
        this.f$3 = atomicInteger3;
        this.f$4 = calendar;
        this.f$5 = textView;
        this.f$6 = caxTonBeneficiaresModel;
        this.f$7 = calendar2;
    }

    public final void onClick(View view) {
        CaxTonBank.$r8$lambda$72RByCearsCYaPUWgzYXM4N7An0(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, view);
    }
}
