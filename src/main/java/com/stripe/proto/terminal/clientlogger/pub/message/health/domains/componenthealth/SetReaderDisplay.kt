/*
 * Defines two proto3 enum constants, numbered 0 and 1. ADAPTER writes each constant's value, reads
 * numbers back through fromValue, and treats SET_READER_DISPLAY_INVALID as the default.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SetReaderDisplay(
  override val value: Int,
) : WireEnum {
  SET_READER_DISPLAY_INVALID(0),
  SET_READER_DISPLAY_END_TO_END(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetReaderDisplay> = object : EnumAdapter<SetReaderDisplay>(
        SetReaderDisplay::class, Syntax.PROTO_3, SET_READER_DISPLAY_INVALID
    ) {
      override fun fromValue(value: Int): SetReaderDisplay? = SetReaderDisplay.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SetReaderDisplay? = when (value) {
      0 -> SET_READER_DISPLAY_INVALID
      1 -> SET_READER_DISPLAY_END_TO_END
      else -> null
    }
  }
}
