package com.alrovik.partner1.models

/**
 * The fields of a card dispute, sent as multipart parameters under these names. Unset values are
 * null and are not sent.
 */
data class DisputeIssuingModel(
    val transactionId: String? = null,
    val cardId: String? = null,
    val description: String? = null,
    val disputeType: String? = null,
    val explanation: String? = null,
    val productType: String? = null,
    val receivedDate: String? = null,
    val expectedArrivalDate: String? = null,
    val notReturnedEntityReturned: String? = null,
    val actualReturnDate: String? = null,
    val returnDescription: String? = null,
    val cancellationDate: String? = null,
    val cancellationReason: String? = null,
    val canceledCancellationReason: String? = null,
    val canceledMerchantPolicyComplied: Boolean? = null,
    val issuingTransactionId: String? = null,
    val evidenceType: String? = null
)
