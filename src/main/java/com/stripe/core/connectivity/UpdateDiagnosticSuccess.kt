package com.stripe.core.connectivity

/**
 * Indicates that the diagnostic update was successfully sent to the back end.
 *
 * @param onConsumed Once the SDK event is handled, this method must be called to avoid handling the
 * event multiple times.
 */
data class UpdateDiagnosticSuccess(override val onConsumed: () -> Unit) : UpdateDiagnosticEvent
