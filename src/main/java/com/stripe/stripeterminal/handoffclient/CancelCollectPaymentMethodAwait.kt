/*
 * Suspends until the payment method cancel listener completes or fails this.
 */
package com.stripe.stripeterminal.handoffclient

import kotlinx.coroutines.CompletableDeferred

internal suspend fun CompletableDeferred<Unit>.cancelCollectPaymentMethod() = await()
