/*
 * Maps the three known numeric codes of a surcharge consent setting to enum constants and back,
 * with an adapter for reading and writing them in proto3 messages.
 */
package com.stripe.proto.terminal.terminal.pub.common.server_driven_integration

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class SurchargeConsentCollection(
  override val value: Int,
) : WireEnum {
  SURCHARGE_CONSENT_COLLECTION_INVALID(0),
  DISABLED(1),
  ENABLED(2),
  ;

  public companion object {
    /**
     * The adapter is given SURCHARGE_CONSENT_COLLECTION_INVALID, value 0, as its identity, which
     * makes it the proto3 default.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SurchargeConsentCollection> = object :
        EnumAdapter<SurchargeConsentCollection>(
      SurchargeConsentCollection::class, 
      Syntax.PROTO_3, 
      SurchargeConsentCollection.SURCHARGE_CONSENT_COLLECTION_INVALID
    ) {
      override fun fromValue(`value`: Int): SurchargeConsentCollection? =
          SurchargeConsentCollection.fromValue(value)
    }

    /**
     * Any other code, such as 3 or -1, maps to null rather than to a constant.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): SurchargeConsentCollection? = when (value) {
      0 -> SURCHARGE_CONSENT_COLLECTION_INVALID
      1 -> DISABLED
      2 -> ENABLED
      else -> null
    }
  }
}
