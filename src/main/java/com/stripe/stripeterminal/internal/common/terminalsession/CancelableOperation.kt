/*
 * Adds cancellation to an external operation. A cancel request stores the caller's callback and is
 * answered at once in three cases: the operation has not started, it has completed, or it cannot
 * currently be canceled. Otherwise the request stays pending until onCancelSuccess or
 * onCancelFailure resolves it. A canceled flag set before start makes execute log a canceled
 * result instead of running the work. Subclasses toggle cancelability while running, a remote
 * adapter is always treated as cancelable, and success of the operation fails any pending
 * cancellation.
 */
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.`enum`.AdapterType
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.transaction.CancelableOperationContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An operation which can be canceled.
 */
internal abstract class CancelableOperation<CallbackType : ErrorCallback>(
    callback: CallbackType
) : ExternalOperation<CallbackType>(callback) {

    var canceled: Boolean = false

    private val currentlyCancelable: AtomicBoolean = AtomicBoolean(true)
    /**
     * When true, startCancel on a completed operation skips the immediate failure and falls
     * through to the cancelability check.
     */
    protected open val allowCompleteCancellation: Boolean = false
    protected open val cannotCurrentlyBeCanceledMessage: String =
        "Operation cannot currently be canceled"

    abstract val cancelableOperationContext: CancelableOperationContext?
    abstract val adapterType: AdapterType
    abstract fun executeIfNotCanceled()
    private var cancellationCallback: Callback? = null

    override fun execute() {
        if (!canceled) executeIfNotCanceled()
        else logger.endOperation(SdkResponse.canceled(), "sdk_operation")
    }

    protected fun setIsCurrentlyCancelable(isCancelable: Boolean) {
        currentlyCancelable.set(isCancelable)
        cancelableOperationContext?.setCurrentlyCancelable(isCancelable)
    }

    /**
     * Remote adapters report cancelable whatever the flag holds, so a cancel against them is left
     * pending rather than failed.
     */
    protected fun canCurrentlyBeCancelled(): Boolean =
        currentlyCancelable.get() || adapterType == AdapterType.REMOTE

    override fun onSuccess(response: SdkResponse) {
        super.onSuccess(response)
        // A cancellation still pending at this point can no longer take effect
        onCancelFailure(
            TerminalException(
                TerminalErrorCode.CANCEL_FAILED,
                "Operation completed before it could be canceled"
            )
        )
    }

    fun startCancel(callback: Callback) {
        cancellationCallback = callback
        // Not yet started: the cancel succeeds immediately, and execute will later skip the work
        // because canceled is set.
        if (!started) {
            canceled = true
            cancellationCallback?.onSuccess()
            cancellationCallback = null
        } else if (completed && !allowCompleteCancellation) {
            onCancelFailure(
                TerminalException(
                    TerminalErrorCode.CANCEL_FAILED,
                    "Operation completed before it could be canceled",
                    AlreadyCompletedException()
                )
            )
        } else if (!canCurrentlyBeCancelled()) {
            onCancelFailure(
                TerminalException(
                    TerminalErrorCode.CANCEL_FAILED,
                    cannotCurrentlyBeCanceledMessage
                )
            )
        }
    }

    /**
     * Completes a pending cancellation request and clears the operation in progress.
     */
    fun onCancelSuccess() {
        // Clears the session's in-progress slot before answering the pending cancel callback.
        repository.operationInProgress = repository.nullOperation()
        cancellationCallback?.onSuccess()
        cancellationCallback = null
    }

    fun onCancelFailure(e: TerminalException) {
        // The callback is cleared after each answer, so a stored request is answered at most once.
        cancellationCallback?.onFailure(e)
        cancellationCallback = null
    }

    class AlreadyCompletedException : IllegalStateException(
        "Operation completed before it could be canceled"
    )
}
