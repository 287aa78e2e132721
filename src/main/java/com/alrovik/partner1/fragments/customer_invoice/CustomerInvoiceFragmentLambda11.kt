/*
 * Forwards a click on the invoice dialog to the fragment's static handleInvoiceDialogClick,
 * passing along the dialog's views, the optional invoice model and the shared reference captured
 * when the listener was built.
 */
package com.alrovik.partner1.fragments.customer_invoice

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.view.CardInputWidget
import com.alrovik.partner1.models.CCInvoiceModel
import kotlin.jvm.internal.Ref

class CustomerInvoiceFragmentLambda11(private val layout: TextInputLayout, private val text: EditText, private val model: CCInvoiceModel?, private val ref: Ref.ObjectRef<*>, private val fragment: CustomerInvoiceFragment, private val box: CheckBox, private val widget: CardInputWidget, private val view: TextView, private val text2: EditText, private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            // The constructor's TextView is also named view, like the click parameter, so it is
            // reached through this@ qualification; the clicked View itself goes last in the
            // argument list.
            CustomerInvoiceFragment.handleInvoiceDialogClick(
                layout,
                text,
                model,
                ref,
                fragment,
                box,
                widget,
                this@CustomerInvoiceFragmentLambda11.view,
                text2,
                dialog,
                view
            )
        }
    }
