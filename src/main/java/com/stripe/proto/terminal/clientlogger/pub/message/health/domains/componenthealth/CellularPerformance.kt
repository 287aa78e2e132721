/*
 * Defines three proto3 enum constants numbered 0 to 2. fromValue and ADAPTER map wire integers to
 * constants and back, and 0, CELLULAR_PERFORMANCE_INVALID, is the adapter's default.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class CellularPerformance(
  override val value: Int,
) : WireEnum {
  CELLULAR_PERFORMANCE_INVALID(0),
  CELLULAR_PERFORMANCE_ON_BOOT_DELAY(1),
  CELLULAR_PERFORMANCE_WIFI_TOGGLED(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CellularPerformance> = object : EnumAdapter<CellularPerformance>(
        CellularPerformance::class, Syntax.PROTO_3, CELLULAR_PERFORMANCE_INVALID
    ) {
      override fun fromValue(value: Int): CellularPerformance? = CellularPerformance.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): CellularPerformance? = when (value) {
      0 -> CELLULAR_PERFORMANCE_INVALID
      1 -> CELLULAR_PERFORMANCE_ON_BOOT_DELAY
      2 -> CELLULAR_PERFORMANCE_WIFI_TOGGLED
      else -> null
    }
  }
}
