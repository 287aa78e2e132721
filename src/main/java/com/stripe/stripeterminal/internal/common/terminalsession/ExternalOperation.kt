/*
 * Wraps an operation whose result reaches a developer-supplied callback, and logs the start and
 * end of each run under an identifier. run marks the operation started, logs the request, then
 * calls execute. A TerminalException thrown from execute is routed to onFailure, which clears
 * session state, passes the error to the exception handler, logs the failure and finally notifies
 * the callback.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse

/**
 * An operation that leads to a developer facing call back.
 */
abstract class ExternalOperation<out CallbackType : ErrorCallback>(val callback: CallbackType) :
    Operation() {

    override val isCompleted: Boolean
        get() = completed

    abstract val exceptionHandler: TerminalOperationExceptionHandler
    @Throws(TerminalException::class)
    abstract fun execute()
    abstract fun sdkRequest(): SdkRequest
    open val identifier: String = "sdk_operation"

    override fun onFailure(e: TerminalException) {
        super.onFailure(e)
        exceptionHandler.handleException(e)
        logger.endOperation(SdkResponse.failure(e), identifier)
        callback.onFailure(e)
    }

    override fun run() {
        super.run()
        logger.startOperation(sdkRequest(), identifier)
        try {
            execute()
        } catch (ex: TerminalException) {
            onFailure(ex)
        }
    }

    open fun onSuccess(response: SdkResponse) {
        super.onSuccess()
        logger.endOperation(response, identifier)
    }
}
