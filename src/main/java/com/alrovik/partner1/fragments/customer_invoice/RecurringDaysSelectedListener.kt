/*
 * Tracks the chosen recurrence option by saving its name and interval id into two shared Refs,
 * then lets the fragment show or hide the recurring-days field for that name.
 */
package com.alrovik.partner1.fragments.customer_invoice

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import com.alrovik.partner1.models.CaxTonBeneficiaresModel
import kotlin.jvm.internal.Ref

class RecurringDaysSelectedListener(private val recurringDays: Ref.ObjectRef<String>, private val internalDaysList: ArrayList<CaxTonBeneficiaresModel>, private val recurringDaysInterval: Ref.ObjectRef<String>, private val fragment: CustomerInvoiceFragment, private val txtRecurringDays: TextView, private val edtRecurringDays: EditText) : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Name and id are taken from the same row, so recurringDays and
                // recurringDaysInterval always change together.
                recurringDays.element = internalDaysList.get(position).name
                recurringDaysInterval.element = internalDaysList.get(position).id
                // Receives the name just stored, not the interval id.
                fragment.manageRecurringDaysVisibility(
                    recurringDays.element,
                    txtRecurringDays,
                    edtRecurringDays
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
