/*
 * Suspends for the Refund placed in the deferred, rethrowing any exceptional completion.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.Refund
import kotlinx.coroutines.CompletableDeferred

internal suspend fun CompletableDeferred<Refund>.awaitConfirmInteracRefund(): Refund {
    return await()
}
