/*
 * Bundles a customer and bank details with subscription and payment lists that start empty when
 * omitted.
 */
package com.alrovik.partner1.models

import java.util.ArrayList

data class DDCustomerDetails(
    val customer: DDMandateCustomerModel,
    val bank_detils: DDBankDetail,
    val subscriptions: ArrayList<DDSubscriptionModel> = arrayListOf(),
    val payments: ArrayList<DDPaymentModel> = arrayListOf()
)
