/*
 * Defines five proto3 enum constants numbered 0 to 4. ADAPTER converts them to and from wire
 * integers through value and fromValue, and uses SURCHARGING_INVALID, number 0, as the default for
 * an unset field.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Surcharging(
  override val value: Int,
) : WireEnum {
  SURCHARGING_INVALID(0),
  SURCHARGING_COLLECT_SURCHARGE_NOTICE(1),
  SURCHARGING_CONFIRM_AMOUNT_SURCHARGE(2),
  SURCHARGING_CONFIRM_SURCHARGE_CONSENT(3),
  SURCHARGING_CONFIRM_SURCHARGE_CONSENT_WITH_NOTICE(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Surcharging> = object : EnumAdapter<Surcharging>(
        Surcharging::class, Syntax.PROTO_3, SURCHARGING_INVALID
    ) {
      override fun fromValue(value: Int): Surcharging? = Surcharging.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Surcharging? = when (value) {
      0 -> SURCHARGING_INVALID
      1 -> SURCHARGING_COLLECT_SURCHARGE_NOTICE
      2 -> SURCHARGING_CONFIRM_AMOUNT_SURCHARGE
      3 -> SURCHARGING_CONFIRM_SURCHARGE_CONSENT
      4 -> SURCHARGING_CONFIRM_SURCHARGE_CONSENT_WITH_NOTICE
      else -> null
    }
  }
}
