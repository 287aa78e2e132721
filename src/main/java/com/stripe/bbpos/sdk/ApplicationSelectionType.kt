/*
 * Maps the integer codes 0 to 3 of a proto3 enum for application selection to Kotlin constants,
 * and supplies a Wire adapter whose decoding goes through fromValue.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ApplicationSelectionType(override val value: Int) : WireEnum {
    APPLICATION_SELECTION_TYPE_UNKNOWN(0),

    AUTO(1),

    MANUAL(2),

    FLEXIBLE(3),
    ;

    companion object {
        /**
         * The zero-coded constant, APPLICATION_SELECTION_TYPE_UNKNOWN, is given to the adapter as
         * its identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ApplicationSelectionType> = object : EnumAdapter<ApplicationSelectionType>(
            ApplicationSelectionType::class,
            Syntax.PROTO_3,
            APPLICATION_SELECTION_TYPE_UNKNOWN
        ) {
            override fun fromValue(`value`: Int): ApplicationSelectionType? = ApplicationSelectionType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): ApplicationSelectionType? = when (value) {
            0 -> APPLICATION_SELECTION_TYPE_UNKNOWN
            1 -> AUTO
            2 -> MANUAL
            3 -> FLEXIBLE
            else -> null
        }
    }
}
