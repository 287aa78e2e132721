/*
 * Suspends until the deferred completes and returns the PrintToEmbeddedPrinterResponse, or throws
 * the exception it was completed with.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.proto.api.sdk.PrintToEmbeddedPrinterResponse
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitPrintToEmbeddedPrinter(
    deferred: CompletableDeferred<PrintToEmbeddedPrinterResponse>
): PrintToEmbeddedPrinterResponse {
    return deferred.await()
}
