package com.stripe.core.connectivity

/**
 * Represents an event generated from a server diagnostic update sent to the SDK.
 */
sealed interface UpdateDiagnosticEvent {
    /**
     * Data class equality compares this lambda by reference, not behaviour.
     */
    val onConsumed: () -> Unit
}
