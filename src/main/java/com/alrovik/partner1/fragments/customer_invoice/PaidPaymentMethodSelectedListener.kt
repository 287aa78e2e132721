/*
 * Responds to the payment-method spinner on the invoice form by storing the chosen method's name
 * in a shared Ref and showing the matching extra input. It first hides all four optional inputs,
 * then compares the name with string resources read through the fragment. Pay by link shows the
 * mobile number field, merchant account the partial-payment checkbox, card the Stripe card widget,
 * and direct debit nothing. Any other method shows remarks.
 */
package com.alrovik.partner1.fragments.customer_invoice

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.view.CardInputWidget
import com.alrovik.partner1.R
import com.alrovik.partner1.models.CaxTonBeneficiaresModel
import kotlin.jvm.internal.Ref

/**
 * The Ref boxes let this listener write a value that the code which created it reads back later.
 */
class PaidPaymentMethodSelectedListener(private val paymentMethodList: ArrayList<CaxTonBeneficiaresModel>, private val selectedPaymentMethod: Ref.ObjectRef<String>, private val cbPaidPartial: CheckBox, private val txtMobileNumber: TextInputLayout, private val etRemarks: EditText, private val cardInputStripe: CardInputWidget, private val fragment: CustomerInvoiceFragment) : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Log.e("Selected Invoice Type", paymentMethodList.get(position).name)
                // position indexes paymentMethodList directly, so the spinner's adapter must list
                // the same entries in the same order.
                selectedPaymentMethod.element = paymentMethodList.get(position).name
                // Hide all four optional inputs first; each branch below then reveals at most one.
                cbPaidPartial.visibility = View.GONE
                txtMobileNumber.visibility = View.GONE
                etRemarks.visibility = View.GONE
                cardInputStripe.visibility = View.GONE
                // Names are compared case-insensitively with string resources, so
                // paymentMethodList must use the same resource text; the first matching branch
                // wins.
                if (selectedPaymentMethod.element.equals(
                        fragment.getString(R.string.pay_by_link),
                        true
                    )
                ) {
                    txtMobileNumber.visibility = View.VISIBLE
                } else if (selectedPaymentMethod.element.equals(
                        fragment.getString(R.string.merchant_account),
                        true
                    )
                ) {
                    // Only visibility changes here, so the checkbox keeps its earlier checked
                    // state when shown again.
                    cbPaidPartial.visibility = View.VISIBLE
                } else if (selectedPaymentMethod.element.equals(
                        fragment.getString(R.string.direct_debit),
                        true
                    )
                ) {
                    // Direct debit shows none of the optional inputs.
                    etRemarks.visibility = View.GONE
                } else if (selectedPaymentMethod.element.equals(
                        fragment.getString(R.string.card),
                        true
                    )
                ) {
                    // The Stripe card widget is shown only for the card method.
                    cardInputStripe.visibility = View.VISIBLE
                } else {
                    // Any method not matched above shows the remarks field.
                    etRemarks.visibility = View.VISIBLE
                }

            }

            /**
             * With no selection, the last stored name and the current visibilities are left as
             * they are.
             */
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
