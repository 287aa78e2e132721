/*
 * Holds the started and completed flags and the session bookkeeping shared by operations. run sets
 * started, and failure logs the error and resets the repository's in-progress operation to its
 * null operation. Success sets completed, records refund parameters when the finishing operation
 * is a RefundCollection (null otherwise), then resets the in-progress operation.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Logic shared by all operations
 */
abstract class Operation() : TerminalRunnable {
    abstract val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
    abstract val repository: TerminalSessionRepository

    var started: Boolean = false

    var completed: Boolean = false

    override fun run() {
        started = true
    }

    override fun onFailure(e: TerminalException) {
        logger.e(e)
        repository.operationInProgress = repository.nullOperation()
    }

    override fun onSuccess() {
        completed = true
        val operationInProgress = repository.operationInProgress
        repository.previousRefundParams = (operationInProgress as? RefundCollection)?.refundParams
        repository.operationInProgress = repository.nullOperation()
    }
}
