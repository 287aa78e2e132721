/*
 * Reacts to an invoice-type choice by storing its name in a shared Ref, hiding the business and
 * image sections and then showing only the ones that type needs. A "customer" type shows the image
 * row; "internal" shows the business picker and fills the bill-to address from the currently
 * selected business; any other type leaves all three hidden.
 */
package com.alrovik.partner1.fragments.customer_invoice

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alrovik.partner1.models.CaxTonBeneficiaresModel
import com.alrovik.partner1.models.MerchantBusinesses
import kotlin.jvm.internal.Ref

class InvoiceTypeSelectedListener(private val selectedInvoiceType: Ref.ObjectRef<String>, private val invoiceTypeList: ArrayList<CaxTonBeneficiaresModel>, private val txtBusiness: TextView, private val constBusiness: ConstraintLayout, private val llImage: LinearLayout, private val isFromAutoPopulateEdit: Ref.BooleanRef, private val fragment: CustomerInvoiceFragment, private val edtBillToAddress: EditText, private val selectedInnerBusiness: Ref.ObjectRef<MerchantBusinesses>) : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedInvoiceType.element = invoiceTypeList.get(position).name
                Log.e("Selected Invoice Type", invoiceTypeList.get(position).name)
                // Hiding all three first means the branches below only have to turn sections on.
                txtBusiness.visibility = View.GONE
                constBusiness.visibility = View.GONE
                llImage.visibility = View.GONE
                // The flag skips the refill with a null business once, when the selection comes
                // from auto-populating an edit, and is then reset so later picks refill it again.
                if (!isFromAutoPopulateEdit.element) {
                    fragment.billToAddressFill(edtBillToAddress, null)
                }
                isFromAutoPopulateEdit.element = false
                // Matching ignores case, so "Internal" and "INTERNAL" both take the business
                // branch.
                if (invoiceTypeList.get(position).name.equals("customer", true)) {
                    llImage.visibility = View.VISIBLE
                } else if (invoiceTypeList.get(position).name.equals("internal", true)) {
                    txtBusiness.visibility = View.VISIBLE
                    constBusiness.visibility = View.VISIBLE
                    fragment.billToAddressFill(edtBillToAddress, selectedInnerBusiness.element)
                } else {
                    llImage.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
