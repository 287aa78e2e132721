/*
 * Suspends until the Interac refund method cancel listener settles this deferred.
 */
package com.stripe.stripeterminal.handoffclient

import kotlinx.coroutines.CompletableDeferred

internal suspend fun CompletableDeferred<Unit>.cancelCollectInteracRefundMethod() = await()
