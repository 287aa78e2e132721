package com.alrovik.partner1.models

/**
 * A direct-debit subscription. Built empty and filled from the form before it is posted, so every
 * value may be null.
 */
data class DDSubscriptionModel(
    var name: String? = null,
    var amount: String? = null,
    var status: String? = null,
    var subscription_frequency: String? = null,
    var start_date: String? = null,
    var end_date: String? = null,
    var collect_payment: String? = null,
    var collection_date: String? = null,
    var next_billing_date: String? = null,
    var valid_payment: String? = null,
    var number_of_payments: String? = null,
    var created_at: String? = null
)
