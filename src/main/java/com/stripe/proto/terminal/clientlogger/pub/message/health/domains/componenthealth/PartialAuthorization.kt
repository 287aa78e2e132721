/*
 * Defines three proto3 enum constants with wire numbers 0, 1 and 2. ADAPTER encodes each
 * constant's value and decodes through fromValue, and it falls back to
 * PARTIAL_AUTHORIZATION_INVALID, number 0, as the proto3 default.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PartialAuthorization(
  override val value: Int,
) : WireEnum {
  PARTIAL_AUTHORIZATION_INVALID(0),
  PARTIAL_AUTHORIZATION_REQUESTED(1),
  PARTIAL_AUTHORIZATION_PARTIALLY_AUTHORIZED(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PartialAuthorization> = object : EnumAdapter<PartialAuthorization>(
        PartialAuthorization::class, Syntax.PROTO_3, PARTIAL_AUTHORIZATION_INVALID
    ) {
      override fun fromValue(value: Int): PartialAuthorization? = PartialAuthorization.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PartialAuthorization? = when (value) {
      0 -> PARTIAL_AUTHORIZATION_INVALID
      1 -> PARTIAL_AUTHORIZATION_REQUESTED
      2 -> PARTIAL_AUTHORIZATION_PARTIALLY_AUTHORIZED
      else -> null
    }
  }
}
