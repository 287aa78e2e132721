package com.alrovik.partner1.models

/**
 * One line of an invoice. The values are the text typed into the row, so parse before arithmetic.
 */
data class CCInvoiceItem(
    var description: String? = "",
    var rate: String? = "",
    var quantity: String? = ""
)
