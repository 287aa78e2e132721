package com.alrovik.partner1.models

/**
 * A direct-debit payment. subscription_name is null for a one-off payment.
 */
data class DDPaymentModel(
    val subscription_name: String? = null,
    val status: String = "",
    val amount: String = "",
    val created_at: String = ""
)
