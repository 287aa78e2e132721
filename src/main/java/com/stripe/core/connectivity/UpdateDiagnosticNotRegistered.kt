package com.stripe.core.connectivity

/**
 * Indicates that the SDK is operating on an unregistered reader.
 *
 * @param onConsumed Once the SDK event is handled, this method must be called to avoid handling the
 * event multiple times.
 */
data class UpdateDiagnosticNotRegistered(override val onConsumed: () -> Unit) : UpdateDiagnosticEvent
