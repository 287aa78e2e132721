/*
 * Handles Stripe's result of confirming a PaymentIntent on behalf of CustomerInvoiceFragment. On
 * success the intent goes to the fragment's managePaymentResponse; on error the failure is logged,
 * shown as a toast and btnPay is enabled again.
 */
package com.alrovik.partner1.fragments.customer_invoice

import android.util.Log
import android.widget.TextView
import android.widget.Toast
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.PaymentIntent

class PaymentIntentResultCallback(private val fragment: CustomerInvoiceFragment, private val btnPay: TextView) :
    ApiResultCallback<PaymentIntent> {
    /**
     * The progress dialog closes on both outcomes; only a failure re-enables the pay button for a
     * retry.
     */
    override fun onSuccess(paymentIntent1: PaymentIntent) {
        fragment.progressDialog.dismiss()
        fragment.managePaymentResponse(paymentIntent1)
    }

    override fun onError(e: Exception) {
        fragment.progressDialog.dismiss()
        Log.e("CustomerInvoice", "Payment intent confirmation failed", e)
        // Falls back to toString when the exception has no localized message.
        Toast.makeText(btnPay.context, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
        btnPay.isEnabled = true
    }
}
