/*
 * Defines the known surcharge consent states as a proto3 enum for Wire, each carrying the integer
 * written on the wire. The companion ADAPTER converts numbers through fromValue and treats
 * SURCHARGE_CONSENT_COLLECTION_INVALID (0) as the identity value.
 */
package com.stripe.proto.event_channel.pub.message

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class SurchargeConsentCollection(
  override val `value`: Int,
  ) : WireEnum {
  SURCHARGE_CONSENT_COLLECTION_INVALID(0),
  /**
   * Disabled surcharge consent collection.
   */
  DISABLED(1),
  /**
   * Enabled surcharge consent collection.
   */
  ENABLED(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SurchargeConsentCollection> = object :
        EnumAdapter<SurchargeConsentCollection>(SurchargeConsentCollection::class, Syntax.PROTO_3,
        SURCHARGE_CONSENT_COLLECTION_INVALID) {
      override fun fromValue(`value`: Int): SurchargeConsentCollection? =
          SurchargeConsentCollection.fromValue(value)
    }

    /**
     * Maps a wire number to its constant. Any number other than 0, 1 or 2, for example 5, yields
     * null rather than throwing, so callers must handle values they do not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): SurchargeConsentCollection? = when (value) {
      0 ->  SURCHARGE_CONSENT_COLLECTION_INVALID
      1 -> DISABLED
      2 -> ENABLED
      else -> null
    }
  }
}
