/*
 * Plain data holder for one payment against an invoice, with every field optional and defaulting
 * to null.
 */
package com.alrovik.partner1.models

data class CCInvoicePayment(
    val id: String? = null,
    val invoice_id: String? = null,
    val payment_mode: String? = null,
    val amount: Float? = null,
    val reference: String? = null,
    val archived: Boolean? = null,
    val txn_id: String? = null,
    val updater_id: String? = null,
    val created_at: String? = null
)
