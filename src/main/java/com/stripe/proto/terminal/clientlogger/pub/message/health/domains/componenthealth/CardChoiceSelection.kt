/*
 * Defines seven proto3 enum constants numbered 0 through 6 and maps between them and their wire
 * integers. The value property gives a constant's number, fromValue turns a number back into a
 * constant, and ADAPTER relies on both to read and write the enum.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class CardChoiceSelection(
  override val value: Int,
) : WireEnum {
  /**
   * Number 0 is also the adapter's default, the value proto3 uses when the field is unset.
   */
  CARD_CHOICE_SELECTION_INVALID(0),
  CARD_CHOICE_SELECTION_TRANSACTION_COMPLETED(1),
  CARD_CHOICE_SELECTION_PAYMENT_CONFIRMATION(2),
  CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_CHOICE_BUTTON(3),
  CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_PIN(4),
  CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_PAYMENT_CONFIRMATION(5),
  CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_MANUAL_SELECTION(6),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CardChoiceSelection> = object : EnumAdapter<CardChoiceSelection>(
        CardChoiceSelection::class, Syntax.PROTO_3, CARD_CHOICE_SELECTION_INVALID
    ) {
      override fun fromValue(value: Int): CardChoiceSelection? = CardChoiceSelection.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): CardChoiceSelection? = when (value) {
      0 -> CARD_CHOICE_SELECTION_INVALID
      1 -> CARD_CHOICE_SELECTION_TRANSACTION_COMPLETED
      2 -> CARD_CHOICE_SELECTION_PAYMENT_CONFIRMATION
      3 -> CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_CHOICE_BUTTON
      4 -> CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_PIN
      5 -> CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_PAYMENT_CONFIRMATION
      6 -> CARD_CHOICE_SELECTION_APPLICATION_SELECTED_VIA_MANUAL_SELECTION
      else -> null
    }
  }
}
