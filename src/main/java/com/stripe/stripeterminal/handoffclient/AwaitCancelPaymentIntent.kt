/*
 * Suspends for the canceled PaymentIntent held by the deferred, rethrowing any exceptional
 * completion.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.PaymentIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun CompletableDeferred<PaymentIntent>.awaitCancelPaymentIntent(): PaymentIntent {
    return await()
}
