/*
 * Bank account number and sort code, both defaulting to empty strings.
 */
package com.alrovik.partner1.models

data class DDBankDetail(
    val account_number: String = "",
    val sort_code: String = ""
)
