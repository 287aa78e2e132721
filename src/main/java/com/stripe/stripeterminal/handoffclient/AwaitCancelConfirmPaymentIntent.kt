/*
 * Suspends until the cancel-confirm deferred completes, rethrowing any exceptional completion.
 */
package com.stripe.stripeterminal.handoffclient

import kotlinx.coroutines.CompletableDeferred

internal suspend fun CompletableDeferred<Unit>.awaitCancelConfirmPaymentIntent() {
    await()
}
