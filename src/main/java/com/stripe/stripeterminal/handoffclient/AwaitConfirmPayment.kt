/*
 * Suspends the caller until the given deferred completes, returning its PaymentIntent or
 * rethrowing its exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.PaymentIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitConfirmPayment(
    deferred: CompletableDeferred<PaymentIntent>
): PaymentIntent {
    return deferred.await()
}
