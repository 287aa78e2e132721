package com.alrovik.partner1.models

/**
 * A direct-debit customer. amount is filled in by the app before a one-off payment is posted.
 */
data class DDMandateCustomerModel(
    val id: String = "",
    val business_id: String = "",
    val sub_business_id: String = "",
    val name: String = "",
    val email: String = "",
    val phone_number: String = "",
    val stripe_customer_id: String = "",
    val status: String = "",
    val created_at: String = "",
    var amount: String = ""
)
