/*
 * Suspends until the deferred yields a SetupIntent, rethrowing any exceptional completion to the
 * caller.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.SetupIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun CompletableDeferred<SetupIntent>.awaitCancelSetupIntent(): SetupIntent {
    return await()
}
