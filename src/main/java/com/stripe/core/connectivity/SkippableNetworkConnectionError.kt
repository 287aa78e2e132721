package com.stripe.core.connectivity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Subset of [NetworkConnectionError] that includes a destination we can redirect the user to
 * [NetworkErrorSkipDestination], so that the error can be skipped and the user taken to the
 * [skipDestination] via user action.
 */
sealed interface SkippableNetworkConnectionError : NetworkConnectionError {
    val skipDestination: NetworkErrorSkipDestination

    /**
     * A network redirect error that occurs when the SDK is unable to reach an optional Stripe
     * URL.
     * @param skipDestination the destination to redirect to when the user chooses to skip the error
     */
    @Parcelize
    data class CannotReachOptionalStripeURL(
        override val skipDestination: NetworkErrorSkipDestination,
    ) : SkippableNetworkConnectionError

    /**
     * A network error that occurs when there is high latency between the reader and Stripe.
     * @param skipDestination the destination to redirect to when the user chooses to skip the error
     */
    @Parcelize
    data class HighLatency(
        override val skipDestination: NetworkErrorSkipDestination,
    ) : SkippableNetworkConnectionError

    /**
     * A list of valid destinations that we can redirect the user
     * to from the [skipDestination].
     */
    sealed interface NetworkErrorSkipDestination : Parcelable {
        /**
         * Indicates redirection to the Reader registration screen
         */
        @Parcelize
        data object Registration : NetworkErrorSkipDestination

        /**
         * Indicates redirection to the reader screen for accepting
         * payments on an already-registered reader.
         */
        @Parcelize
        data object NetworkRedirect : NetworkErrorSkipDestination
    }
}
