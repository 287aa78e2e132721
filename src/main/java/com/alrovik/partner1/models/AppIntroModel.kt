package com.alrovik.partner1.models

/**
 * A row of a selection list: a payment type (title) or a keypad key (number, or the 00 and delete
 * keys). Every value has a default, so callers name only what they need.
 */
data class AppIntroModel(
    val image: Int = 0,
    val title: String? = null,
    val description: String? = null,
    var isSelected: Boolean = false,
    val number: Int = 0,
    val isDoubleZero: Boolean = false,
    val isDelete: Boolean = false
)
