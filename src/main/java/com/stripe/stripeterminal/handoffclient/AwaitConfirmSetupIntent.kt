/*
 * Suspends until the deferred completes, returning its SetupIntent or throwing the exception it
 * holds.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.SetupIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitConfirmSetupIntent(
    deferred: CompletableDeferred<SetupIntent>
): SetupIntent {
    return deferred.await()
}
