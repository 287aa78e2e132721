/*
 * Exposes reader queries and commands (device details, night mode, screen lock) as callback-style
 * calls backed by suspend calls on an updater controller. Each public method hands a request
 * lambda to a read or write helper, and both helpers funnel into one launcher. The launcher opens
 * a logged operation, runs the lambda in a coroutine on the given scope, and closes the operation.
 * Reads pass the lambda's value to onSuccess, while writes drop it and call a no-argument
 * onSuccess. Any throwable is logged, reported, turned into a TerminalException when it is not one
 * already, and delivered through onFailure.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.controller

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.handoffclient.appsondevices.models.DeviceDetails
import com.stripe.stripeterminal.handoffclient.appsondevices.models.callable.AppsOnDevicesResultCallback
import com.stripe.stripeterminal.internal.common.log.ErrorReporter
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AppsOnDevicesController constructor(
    private val job: Job,
    private val scope: CoroutineScope,
    private val appsOnDevicesUpdaterController: AppsOnDevicesUpdaterController,
    internal val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    internal val errorReporter: ErrorReporter
) {

    /**
     * Request the device details that include the serial number.
     *
     * @param callback the callback to be notified of the result
     */
    fun getDeviceDetails(
        callback: AppsOnDevicesResultCallback<DeviceDetails>
    ) {
        // The serial number is fetched inside the coroutine and wrapped in DeviceDetails, so the
        // callback receives the wrapper and not the bare value.
        submitReadRequestToController(
            operation = SdkRequest.getDeviceDetails(),
            request = {
                DeviceDetails(appsOnDevicesUpdaterController.getSerialNumber())
            },
            callback = callback
        )
    }

    /**
     * Requests whether night mode is enabled or not.
     *
     * @param callback the callback to be notified of the result
     */
    fun getNightModeEnabled(
        callback: AppsOnDevicesResultCallback<Boolean>
    ) {
        // The updater's Boolean is returned as is and reaches the callback through the read
        // helper's onSuccess.
        submitReadRequestToController(
            operation = SdkRequest.getNightModeEnabled(),
            request = {
                appsOnDevicesUpdaterController.getNightModeEnabled()
            },
            callback = callback
        )
    }

    /**
     * Sets whether night mode is enabled or not.
     *
     * @param enabled  Whether night mode should be enabled
     * @param callback the callback to be notified of the result
     */
    fun setNightModeEnabled(
        enabled: Boolean,
        callback: Callback
    ) {
        // The same flag goes into the logged operation and into the updater call, so the log shows
        // which value was requested.
        submitWriteRequestToController(
            operation = SdkRequest.setNightModeEnabled(enabled),
            request = {
                appsOnDevicesUpdaterController.setNightModeEnabled(enabled)
            },
            callback = callback
        )
    }

    /**
     * Locks the screen of the reader.
     *
     * @param callback the callback to be notified of the result
     */
    fun lockScreen(
        callback: Callback
    ) {
        submitWriteRequestToController(
            operation = SdkRequest.lockScreen(),
            request = {
                appsOnDevicesUpdaterController.lockScreen()
            },
            callback = callback
        )
    }

    /**
     * Cancels the job supplied at construction; the public methods do not check it before
     * launching new work.
     */
    internal fun destroyController() {
        job.cancel()
    }

    /**
     * T lets any updater return type through; the value is discarded, and onSuccess runs only
     * after request returns without throwing.
     */
    private fun <T> submitWriteRequestToController(
        operation: SdkRequest,
        request: suspend () -> T,
        callback: Callback
    ) {
        submitRequestToController(
            operation = operation,
            block = {
                request()
                callback.onSuccess()
            },
            callback = callback
        )
    }

    /**
     * The request's result is passed straight to onSuccess, so the callback's type parameter must
     * match what the lambda returns.
     */
    private fun <T> submitReadRequestToController(
        operation: SdkRequest,
        request: suspend () -> T,
        callback: AppsOnDevicesResultCallback<T>
    ) {
        submitRequestToController(
            operation = operation,
            block = { callback.onSuccess(request()) },
            callback = callback
        )
    }

    /**
     * Takes ErrorCallback because both Callback and AppsOnDevicesResultCallback are passed here,
     * and only onFailure is needed at this level.
     */
    private fun submitRequestToController(
        operation: SdkRequest,
        block: suspend () -> Unit,
        callback: ErrorCallback
    ) {
        // Runs synchronously on the caller's thread, so the operation is opened before any
        // coroutine is scheduled.
        logger.startOperation(
            operation = operation,
            operationMethodName = operation.getMethod()
        )

        // launch returns at once; results reach the caller only through the callback, never as a
        // return value.
        scope.launch {
            try {
                block()
                logger.endOperation(
                    result = SdkResponse.success(),
                    operationMethodName = operation.getMethod()
                )
            } catch (throwable: Throwable) {
                logger.e(throwable)
                // Logging and reporting happen before wrapping, so they see the original throwable
                // rather than the wrapper.
                errorReporter.reportError(throwable)

                // Anything that is not already a TerminalException is wrapped as an unexpected SDK error
                val exception = if (throwable is TerminalException) {
                    throwable
                } else {
                    // For example, an IllegalStateException from the updater becomes
                    // UNEXPECTED_SDK_ERROR with the original kept as cause, while a
                    // TerminalException passes through unchanged.
                    TerminalException(
                        TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "Unexpected failure communicating with the reader.",
                        throwable
                    )
                }

                // The failed operation is closed in the log before the caller is notified.
                logger.endOperation(
                    result = SdkResponse.failure(exception),
                    operationMethodName = operation.getMethod()
                )
                // The caller gets the same exception instance that was recorded in the operation
                // result.
                callback.onFailure(exception)
            }
        }
    }
}
