/*
 * Suspends until the cancelCollectData listener completes this deferred, rethrowing its failure.
 */
package com.stripe.stripeterminal.handoffclient

import kotlinx.coroutines.CompletableDeferred

internal suspend fun CompletableDeferred<Unit>.cancelCollectData() = await()
