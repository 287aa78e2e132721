/*
 * Stores the chosen merchant business in a shared Ref whenever the spinner selection changes and
 * refreshes the bill-to address from it. The position indexes the fragment's businessModelList, so
 * that list must match the spinner adapter's order.
 */
package com.alrovik.partner1.fragments.customer_invoice

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import com.alrovik.partner1.models.CCInvoiceModel
import com.alrovik.partner1.models.MerchantBusinesses
import kotlin.jvm.internal.Ref

class InvoiceBusinessSelectedListener(private val fragment: CustomerInvoiceFragment, private val selectedInnerBusiness: Ref.ObjectRef<MerchantBusinesses>, private val edtBillToAddress: EditText, private val ccInvoiceModel: CCInvoiceModel?) : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Log.e(
                    "Selected Business",
                    (fragment.businessModelList.get(position) as MerchantBusinesses).id
                )
                // Kept in the Ref so any code holding the same Ref sees the latest pick.
                selectedInnerBusiness.element =
                    fragment.businessModelList.get(position) as MerchantBusinesses
                if (selectedInnerBusiness.element!!.id!!.isNotEmpty()) {
                    fragment.billToAddressFill(edtBillToAddress, selectedInnerBusiness.element)
                } else {
                    // An entry with an empty id clears the address only when no invoice model was
                    // passed in, so an invoice being edited keeps its existing address.
                    if (ccInvoiceModel == null) {
                        edtBillToAddress.setText("")
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
