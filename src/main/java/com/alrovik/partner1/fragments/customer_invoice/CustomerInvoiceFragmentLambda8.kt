/*
 * Routes check-state changes of a CompoundButton to the fragment's static
 * handleBusinessCheckedChange, along with the Group, shared reference and two views captured at
 * construction.
 */
package com.alrovik.partner1.fragments.customer_invoice

import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import kotlin.jvm.internal.Ref

class CustomerInvoiceFragmentLambda8(private val group: Group, private val fragment: CustomerInvoiceFragment, private val ref: Ref.ObjectRef<*>, private val view: TextView, private val text: EditText) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Captured values come first, then the toggled button and its new checked state.
            CustomerInvoiceFragment.handleBusinessCheckedChange(
                group,
                fragment,
                ref,
                view, text,
                buttonView, isChecked
            )
        }
    }
