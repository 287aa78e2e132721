/*
 * Suspends until the setup intent cancel listener settles this deferred, rethrowing failures.
 */
package com.stripe.stripeterminal.handoffclient

import kotlinx.coroutines.CompletableDeferred

internal suspend fun CompletableDeferred<Unit>.cancelCollectSetupIntentPaymentMethod() = await()
