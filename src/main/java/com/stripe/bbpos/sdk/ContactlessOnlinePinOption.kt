/*
 * Defines a Wire proto3 enum for the contactless online PIN setting, mapping each constant to its
 * wire number and back so ADAPTER can encode and decode it.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class ContactlessOnlinePinOption(override val value: Int) : WireEnum {
    /**
     * Value 0 is passed to the adapter below as the proto3 identity value.
     */
    CONTACTLESS_ONLINE_PIN_OPTION_UNKNOWN(0),

    DISABLED(1),

    ENABLED(2);

    companion object {
        /**
         * Return the constant for `value` or null.
         */
        @JvmStatic
        fun fromValue(value: Int): ContactlessOnlinePinOption? = when (value) {
            0 -> CONTACTLESS_ONLINE_PIN_OPTION_UNKNOWN
            1 -> DISABLED
            2 -> ENABLED
            else -> null
        }

        @JvmField
        val ADAPTER: ProtoAdapter<ContactlessOnlinePinOption> = object : EnumAdapter<ContactlessOnlinePinOption>
            (ContactlessOnlinePinOption::class, Syntax.PROTO_3, ContactlessOnlinePinOption.CONTACTLESS_ONLINE_PIN_OPTION_UNKNOWN) {
            // Delegates to the companion lookup, so any number other than 0, 1 or 2 (for example
            // 3) yields null.
            override fun fromValue(value: Int): ContactlessOnlinePinOption? = ContactlessOnlinePinOption.fromValue(value)
        }
    }
}
