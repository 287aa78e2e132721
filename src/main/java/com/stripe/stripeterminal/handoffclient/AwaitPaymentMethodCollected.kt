/*
 * Suspends until the deferred completes; it carries no value beyond success or a thrown exception.
 */
package com.stripe.stripeterminal.handoffclient

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitPaymentMethodCollected(
    deferred: CompletableDeferred<Unit>
) {
    return deferred.await()
}
