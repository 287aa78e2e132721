/*
 * Holds one invoice record with its totals, tax and discount settings, parties, status, line items
 * and payments, with amounts and dates kept as strings.
 */
package com.alrovik.partner1.models

/**
 * Only status, amount, paid_amount and payment_mode can change after construction; since
 * data-class equality and hashCode cover them, changing one alters the hash of an instance already
 * stored in a hashed collection.
 */
data class CCInvoiceModel (
    val id: String,
    val invoice_type: String,
    val business_id: String,
    val main_business_id: String,
    val currency_symbol: String,
    val header: String,
    val bill_to: String,
    val ship_to: String,
    val date: String,
    val sub_total: String,
    val grand_total: String,
    val tax_mode: String,
    val tax: String,
    val discount_mode: String,
    val discount: String,
    val notes: String,
    val terms: String,
    var status: String,
    var amount: String,
    var paid_amount: String,
    val mobile_number: String,
    var payment_mode: String,
    val remark: String,
    val recurring: Boolean = false,
    val archived: Boolean = false,
    val recurring_days: String,
    val created_at: String,
    val business_name: String,
    val image_url: String,
    val thumb_url: String,
    val invoice_items: List<CCInvoiceItem> = emptyList(),
    val invoice_payments: List<CCInvoicePayment> = emptyList()
)
