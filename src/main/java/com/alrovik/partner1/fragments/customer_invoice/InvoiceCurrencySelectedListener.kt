/*
 * Records the currency id of the selected spinner row in a shared Ref for later use.
 */
package com.alrovik.partner1.fragments.customer_invoice

import android.view.View
import android.widget.AdapterView
import com.alrovik.partner1.models.CaxTonBeneficiaresModel
import kotlin.jvm.internal.Ref

class InvoiceCurrencySelectedListener(private val selectedCurrency: Ref.ObjectRef<String>, private val currencyList: ArrayList<CaxTonBeneficiaresModel>) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Stores the row's id, not its name; position must be a valid index into currencyList.
        selectedCurrency.element = currencyList.get(position).id
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
