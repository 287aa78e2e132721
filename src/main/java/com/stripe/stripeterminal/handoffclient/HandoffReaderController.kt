/*
 * Connects the SDK's remote-reader operations to a reader reached through an Android AIDL handoff
 * service, turning each SDK call into a named request and decoding each reply into SDK models such
 * as PaymentIntent, SetupIntent, Refund and ReaderSettings. The usual lifetime runs
 * discoverReaders, which binds the service, then onActivateReader, which stores the returned
 * session token on the request context provider, then connectReader, which registers an update
 * listener, and finally disconnectReader or a communication error, which clear that listener and
 * unbind. Between those steps, each reader operation first reads the connected reader from the
 * shared TerminalStatusManager and refuses to run without one. Blocking calls park the caller on a
 * CompletableDeferred that a listener settles, while collection calls hand their callbacks to a
 * listener and return. An error coded READER_COMMUNICATION_ERROR tears the connection down before
 * the waiting caller sees it.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.crpcclient.CrpcRequestContextProvider
import com.stripe.currency.Amount
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsParameters
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsResult
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.api.sdk.ActivateTerminalResponse
import com.stripe.proto.api.sdk.CancelCollectDataRequest
import com.stripe.proto.api.sdk.CancelCollectDataResponse
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.proto.api.sdk.CancelConfirmInteracRefundResponse
import com.stripe.proto.api.sdk.CancelConfirmPaymentIntentResponse
import com.stripe.proto.api.sdk.CancelConfirmSetupIntentResponse
import com.stripe.proto.api.sdk.CancelPaymentIntentResponse
import com.stripe.proto.api.sdk.CancelSetupIntentResponse
import com.stripe.proto.api.sdk.CollectDataRequest
import com.stripe.proto.api.sdk.ConfirmInteracRefundResponse
import com.stripe.proto.api.sdk.ConfirmPaymentResponse
import com.stripe.proto.api.sdk.ConfirmSetupIntentResponse
import com.stripe.proto.api.sdk.CreatePaymentIntentResponse
import com.stripe.proto.api.sdk.CreateSetupIntentResponse
import com.stripe.proto.api.sdk.DiscoverReadersResponse
import com.stripe.proto.api.sdk.GetReaderSettingsResponse
import com.stripe.proto.api.sdk.OnPaymentMethodCollectedForPaymentIntentResponse
import com.stripe.proto.api.sdk.PrintToEmbeddedPrinterRequest
import com.stripe.proto.api.sdk.PrintToEmbeddedPrinterResponse
import com.stripe.proto.api.sdk.QueryCollectDataResponse
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.proto.api.sdk.SetReaderSettingsResponse
import com.stripe.proto.model.rest.PaymentMethodOptions
import com.stripe.proto.model.sdk.PaymentMethod
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.AllowRedisplay
import com.stripe.stripeterminal.external.models.Cart
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.CreateConfiguration
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.ReaderSettingsParameters
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.RefundParameters
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.SetupIntentCancellationParameters
import com.stripe.stripeterminal.external.models.SetupIntentOfflineDetails
import com.stripe.stripeterminal.external.models.SetupIntentParameters
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.requireOnlineId
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.stripeterminal.internal.common.`enum`.InternalDisconnectReason
import com.stripe.stripeterminal.internal.common.extensions.CancelPaymentIntentResponseExtensions.CancelPaymentIntentResponseResult
import com.stripe.stripeterminal.internal.common.extensions.CancelPaymentIntentResponseExtensions.toResult
import com.stripe.stripeterminal.internal.common.extensions.CancelSetupIntentResponseExtensions.CancelSetupIntentResponseResult
import com.stripe.stripeterminal.internal.common.extensions.CancelSetupIntentResponseExtensions.toResult
import com.stripe.stripeterminal.internal.common.extensions.ConfirmInteracRefundResponseExtensions.ConfirmInteracRefundResponseResult
import com.stripe.stripeterminal.internal.common.extensions.ConfirmInteracRefundResponseExtensions.toResult
import com.stripe.stripeterminal.internal.common.extensions.ConfirmSetupIntentResponseExtensions.ConfirmSetupIntentResponseResult
import com.stripe.stripeterminal.internal.common.extensions.ConfirmSetupIntentResponseExtensions.toResult
import com.stripe.stripeterminal.internal.common.extensions.CreateSetupIntentResponseExtensions.CreateSetupIntentResponseResult
import com.stripe.stripeterminal.internal.common.extensions.CreateSetupIntentResponseExtensions.toResult
import com.stripe.stripeterminal.internal.common.extensions.toOfflineBehaviorProto
import com.stripe.stripeterminal.internal.common.makers.PaymentMethodDataMaker
import com.stripe.stripeterminal.internal.common.makers.ReaderMaker
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking

/**
 * Drives a reader over the handoff AIDL service. Every operation goes through handoffRpcClient to
 * HandoffService. Request/response calls wait on a CompletableDeferred that their listener
 * completes. The collect-style calls (payment, refund, setup intent, data) return at once and
 * report through the callbacks they are given.
 */
internal class HandoffReaderController(
    private val handoffRpcClient: HandoffRpcClient,
    private val jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
    private val remoteReaderRequestContextProvider: CrpcRequestContextProvider,
    private val callbackListenerFactory: Provider<HandoffRpcCallbackListener>,
    private val loggerFactory: LoggerFactory,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val terminalStatusManager: TerminalStatusManager,
    private val readerAidlServer: AidlServers.Reader,
) : RemoteReaderController(
        logger = logger,
    ) {
    /**
     * This is read from terminalStatusManager on every access rather than cached, so each check
     * sees the current connection state.
     */
    override val activeReader: Reader?
        get() = terminalStatusManager.activeReader

    /**
     * Activates the reader for a connection token and blocks for the reply. Of
     * connectionConfiguration, only the failIfInUse flag is read here and placed in the request.
     * The full ActivateTerminalResponse is returned to the caller once its session token has been
     * saved on the request context provider.
     */
    override fun onActivateReader(
        reader: Reader,
        connectionToken: String,
        connectionConfiguration: ConnectionConfiguration
    ): ActivateTerminalResponse {
        // There is no activeReader check here because activation runs before a reader is
        // connected.
        logger.i("onActivateReader", "reader" to reader)

        // This deferred belongs to this call alone. The listener built below receives it together
        // with the controller, and a CompletableDeferred accepts only its first completion, so any
        // later completion attempt has no effect on what this call returns.
        val deferred = CompletableDeferred<ActivateTerminalResponse>()

        // The string names the operation on the handoff service. The typed listener decodes the
        // reply with the matching ADAPTER.
        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "ACTIVATE_TERMINAL",
            jackRabbitApiRequestFactory.activateTerminal(connectionToken, connectionConfiguration.failIfInUse),
            ActivateReaderListener(
                deferred,
                this,
                ActivateTerminalResponse.ADAPTER,
                this.loggerFactory
            )
        )

        // This blocks the calling thread until the listener completes the deferred. If the
        // listener completes it exceptionally, await rethrows that exception here. If no reply
        // ever arrives, this call never returns.
        val response = runBlocking {
            deferred.await()
        }
        (remoteReaderRequestContextProvider as RemoteReaderRequestContextProvider).token = response.session_token
        // The session token is saved on the line above only when await returned normally. A failed
        // activation throws out of runBlocking first and leaves the provider's previous token
        // untouched. The cast requires the injected provider to be a
        // RemoteReaderRequestContextProvider; any other implementation throws ClassCastException
        // there, after the service has already answered.
        return response
    }

    /**
     * There is no path that returns a KmpCollectInputsResult. The method ends in
     * NOT_CONNECTED_TO_READER or UNSUPPORTED_OPERATION, and nothing reaches the handoff service in
     * either case.
     */
    override fun collectInputs(
        kmpCollectInputsParameters: KmpCollectInputsParameters,
    ): KmpCollectInputsResult {
        // Every reader operation starts with this check. It throws NOT_CONNECTED_TO_READER when
        // terminalStatusManager reports no active reader, and nothing is sent to the service.
        activeReader ?: run {
            // The elvis operator runs this block only when activeReader is null. Throwing from it
            // leaves the method, so the code after the check runs only if a reader was present
            // when the getter was read.
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader",
            )
        }

        // Once connected, this method always fails with UNSUPPORTED_OPERATION. Because the
        // connection check comes first, a disconnected caller gets NOT_CONNECTED_TO_READER
        // instead.
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            errorMessage = "Collect inputs not supported in handoff mode"
        )
    }

    /**
     * As with collectInputs, no cancel is ever sent to the service. The exception the caller gets
     * depends only on whether a reader is connected.
     */
    override fun cancelCollectInputs() {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        // Like collectInputs, this always throws once the connection check passes.
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            errorMessage = "Collect inputs not supported in handoff mode"
        )
    }

    /**
     * Creates a payment intent through the service and blocks until CreatePaymentIntentListener
     * settles the deferred with the resulting PaymentIntent or with an exception. Unlike most
     * neighbouring operations, it writes no log line before sending.
     */
    override fun onCreatePaymentIntent(
        paymentIntentParameters: PaymentIntentParameters,
        createConfiguration: CreateConfiguration,
    ): PaymentIntent {
        // This is the same guard every connected-reader operation uses. Because the getter rereads
        // terminalStatusManager each time, a reader that went away between two calls is caught at
        // the start of the next one.
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        val deferred = CompletableDeferred<PaymentIntent>()

        // The intent parameters and the create configuration are handed to the request factory as
        // received; how they are encoded is left to the factory.
        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "CREATE_JACK_RABBIT_PAYMENT_INTENT",
            jackRabbitApiRequestFactory.createPaymentIntent(paymentIntentParameters, createConfiguration),
            CreatePaymentIntentListener(
                deferred,
                this,
                CreatePaymentIntentResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )

        // If the listener fails the deferred, await rethrows that exception from here to the
        // caller of onCreatePaymentIntent.
        return runBlocking {
            deferred.await()
        }
    }

    /**
     * Creates a setup intent. Unlike onCreatePaymentIntent, the reply is read by an anonymous
     * listener declared inline, which maps the response through toResult into either a SetupIntent
     * or a TerminalException.
     */
    override fun createSetupIntent(
        setupIntentParameters: SetupIntentParameters,
        createConfiguration: CreateConfiguration,
    ): SetupIntent {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        logger.i("createSetupIntent")

        val deferred = CompletableDeferred<SetupIntent>()

        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "CREATE_JACK_RABBIT_SETUP_INTENT",
            jackRabbitApiRequestFactory.createSetupIntent(setupIntentParameters, createConfiguration),
            object : HandoffAidlRpcListener<CreateSetupIntentResponse>(
                CreateSetupIntentResponse.ADAPTER,
                loggerFactory = loggerFactory,
            ) {
                // This receives the CreateSetupIntentResponse already decoded by the adapter.
                // toResult splits it into a Success case or an Error case, and each case settles
                // the deferred differently.
                override fun handleResponseContent(result: CreateSetupIntentResponse) {
                    when (val responseResult = result.toResult()) {
                        is CreateSetupIntentResponseResult.Success -> {
                            // On success, the deferred is completed with the SetupIntent carried
                            // by the result, which is what runBlocking below hands back to the
                            // caller.
                            deferred.complete(responseResult.setupIntent)
                        }

                        is CreateSetupIntentResponseResult.Error -> {
                            // The disconnect runs before completeExceptionally. The blocked caller
                            // therefore resumes only after a communication error has already
                            // released the binding.
                            responseResult.exception.disconnectOnReaderCommunicationError()
                            // Example: an Error carrying READER_COMMUNICATION_ERROR first runs
                            // onDisconnect(unexpected = true), clearing the update listener and
                            // unbinding, and only then fails the deferred. An Error with any other
                            // code skips the teardown and just fails the deferred.
                            deferred.completeExceptionally(responseResult.exception)
                        }
                    }
                }

                override fun handleException(
                    exception: TerminalException
                ) {
                    // This covers transport-level failures, as opposed to an error carried in the
                    // response body. Both paths get the same disconnect-then-fail handling.
                    exception.disconnectOnReaderCommunicationError()
                    deferred.completeExceptionally(exception)
                }
            }
        )

        // The caller receives either the SetupIntent or the exception passed to
        // completeExceptionally, rethrown by await.
        return runBlocking {
            deferred.await()
        }
    }

    /**
     * Cancels an in-progress Interac refund collection and blocks until the service acknowledges
     * it with a CancelCollectPaymentMethodResponse. The deferred carries Unit, so success has no
     * value and a failure surfaces as a thrown exception.
     */
    override fun cancelCollectInteracRefundMethod() {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        logger.i("cancelCollectInteracRefundMethod")

        val deferred = CompletableDeferred<Unit>()

        // This sends the same request body as cancelCollectPaymentMethod; only the operation name
        // differs.
        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "CANCEL_REFUND_COLLECT",
            jackRabbitApiRequestFactory.cancelCollectPaymentMethod(),
            CancelCollectInteracRefundMethodListener(
                deferred,
                this,
                CancelCollectPaymentMethodResponse.ADAPTER,
                loggerFactory
            )
        )

        // Returning runBlocking's Unit makes the method wait for the acknowledgement before it
        // returns to the caller.
        return runBlocking {
            deferred.await()
        }
    }

    /**
     * Sends CANCEL_COLLECT and blocks until CancelCollectPaymentMethodListener settles the
     * deferred. Its request body is the same one cancelCollectInteracRefundMethod sends.
     */
    override fun cancelCollectPaymentMethod() {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        logger.i("cancelCollectPaymentMethod")

        val deferred = CompletableDeferred<Unit>()

        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "CANCEL_COLLECT",
            jackRabbitApiRequestFactory.cancelCollectPaymentMethod(),
            CancelCollectPaymentMethodListener(
                deferred,
                this,
                CancelCollectPaymentMethodResponse.ADAPTER,
                loggerFactory
            )
        )

        return runBlocking {
            deferred.await()
        }
    }

    /**
     * Cancels setup intent payment method collection. Its request body comes from a dedicated
     * factory method, whereas the Interac refund cancel reuses the payment-method cancel body.
     */
    override fun cancelCollectSetupIntentPaymentMethod() {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        logger.i("cancelCollectSetupIntentPaymentMethod")

        val deferred = CompletableDeferred<Unit>()

        // The cancel response is decoded with the same adapter used for payment-method collection
        // cancels.
        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "CANCEL_SETUP_INTENT_COLLECT",
            jackRabbitApiRequestFactory.cancelSetupIntentPaymentMethod(),
            CancelCollectSetupIntentPaymentMethodListener(
                deferred,
                this,
                CancelCollectPaymentMethodResponse.ADAPTER,
                loggerFactory
            )
        )

        return runBlocking {
            deferred.await()
        }
    }

    /**
     * No request is ever sent here. The method ends either in NOT_CONNECTED_TO_READER or in
     * UNSUPPORTED_OPERATION, as setReaderDisplay does.
     */
    override fun clearReaderDisplay() {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        // This always throws UNSUPPORTED_OPERATION once a reader is connected.
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            errorMessage = "Clear reader display isn't yet supported with this type of reader"
        )
    }

    /**
     * Confirms an Interac refund with the refund parameters, the collected payment method and a
     * reason string, all passed to the factory as received. It blocks until the anonymous listener
     * yields a Refund or an exception.
     */
    override fun confirmInteracRefund(
        refundParams: RefundParameters,
        paymentMethod: PaymentMethod,
        reason: String,
    ): Refund {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        logger.i("confirmInteracRefund")

        // The deferred is typed to Refund, so the caller receives the Refund carried by a Success
        // result.
        val deferred = CompletableDeferred<Refund>()

        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "CONFIRM_REFUND",
            jackRabbitApiRequestFactory.confirmInteracRefund(
                refundParams,
                paymentMethod,
                reason
            ),
            object : HandoffAidlRpcListener<ConfirmInteracRefundResponse>(
                ConfirmInteracRefundResponse.ADAPTER,
                loggerFactory
            ) {
                // toResult turns the response into Success with a Refund or Error with a
                // TerminalException. The Error branch keeps the same disconnect-then-fail order as
                // createSetupIntent.
                override fun handleResponseContent(result: ConfirmInteracRefundResponse) {
                    when (val responseResult = result.toResult()) {
                        is ConfirmInteracRefundResponseResult.Success -> {
                            deferred.complete(responseResult.refund)
                        }

                        is ConfirmInteracRefundResponseResult.Error -> {
                            responseResult.exception.disconnectOnReaderCommunicationError()
                            deferred.completeExceptionally(responseResult.exception)
                        }
                    }
                }

                // Transport failures reach this override instead of handleResponseContent. They
                // get the same treatment as an Error result: a possible teardown first, then the
                // failed deferred.
                override fun handleException(
                    exception: TerminalException
                ) {
                    exception.disconnectOnReaderCommunicationError()
                    deferred.completeExceptionally(exception)
                }
            },
        )

        return runBlocking {
            deferred.await()
        }
    }

    /**
     * Sends CANCEL_CONFIRM_REFUND and blocks until CancelConfirmInteracRefundListener settles the
     * deferred. Success returns Unit, and a failure is rethrown by await.
     */
    override fun cancelConfirmInteracRefund(callback: Callback) {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        logger.i("cancelConfirmInteracRefund")

        val deferred = CompletableDeferred<Unit>()

        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "CANCEL_CONFIRM_REFUND",
            jackRabbitApiRequestFactory.cancelConfirmInteracRefund(),
            CancelConfirmInteracRefundListener(
                deferred,
                this,
                CancelConfirmInteracRefundResponse.ADAPTER,
                loggerFactory
            )
        )

        return runBlocking {
            deferred.await()
        }
    }

    /**
     * Confirms a payment intent that already carries collected payment data. The id, the chosen
     * payment method, the optional surcharge and return URL, and the converted offline details go
     * into one request. ConfirmPaymentListener receives the original intent as cachedPaymentIntent
     * along with the deferred that yields the confirmed PaymentIntent.
     */
    override fun confirmPayment(
        paymentIntent: PaymentIntent,
        amountSurcharge: Long?,
        returnUrl: String?,
    ): PaymentIntent {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        // Only the intent's id is logged, not the whole intent.
        logger.i("confirmPayment", "paymentIntent" to paymentIntent.id)

        val deferred = CompletableDeferred<PaymentIntent>()

        // The payment method sent is nonCardPaymentMethod when present, and otherwise
        // ipPaymentMethod. Example: data with only an ipPaymentMethod sends that one; data with
        // both sends the non-card one; an intent without paymentMethodData sends null. Offline
        // details are converted only when the intent carries them.
        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "CONFIRM_PAYMENT",
            jackRabbitApiRequestFactory.confirmPayment(
                paymentIntent.id,
                paymentIntent.paymentMethodData?.nonCardPaymentMethod ?: paymentIntent.paymentMethodData?.ipPaymentMethod,
                amountSurcharge,
                returnUrl,
                paymentIntent.offlineDetails?.let { ProtoConverter.toProtoOfflineDetails(it) }
            ),
            ConfirmPaymentListener(
                remoteReaderController = this,
                cachedPaymentIntent = paymentIntent,
                deferred = deferred,
                adapter = ConfirmPaymentResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )

        return runBlocking {
            deferred.await()
        }
    }

    /**
     * Sends CANCEL_CONFIRM_PAYMENT_INTENT with a request the factory builds without arguments. It
     * blocks until CancelConfirmPaymentIntentListener acknowledges the request or fails it.
     */
    override fun cancelConfirmPaymentIntent(callback: Callback) {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        logger.i("cancelConfirmPaymentIntent")

        val deferred = CompletableDeferred<Unit>()

        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "CANCEL_CONFIRM_PAYMENT_INTENT",
            jackRabbitApiRequestFactory.cancelConfirmPaymentIntent(),
            CancelConfirmPaymentIntentListener(
                deferred,
                this,
                CancelConfirmPaymentIntentResponse.ADAPTER,
                loggerFactory
            )
        )

        return runBlocking {
            deferred.await()
        }
    }

    /**
     * This only checks for a connected reader; nothing is sent to the service.
     */
    override fun finishConfirmPayment() {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }
    }

    /**
     * Offline details are converted only when the intent has them.
     */
    override fun confirmSetupIntent(setupIntent: SetupIntent): SetupIntent {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        logger.i("confirmSetupIntent")

        val deferred = CompletableDeferred<SetupIntent>()

        // Only the setup intent's id and its converted offline details are sent. The SetupIntent
        // returned to the caller comes from the response, not from the argument.
        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "CONFIRM_SETUP_INTENT",
            jackRabbitApiRequestFactory.confirmSetupIntent(
                setupIntent.id,
                setupIntent.offlineDetails?.let { ProtoConverter.toProtoOfflineDetails(it) }
            ),
            object : HandoffAidlRpcListener<ConfirmSetupIntentResponse>(
                ConfirmSetupIntentResponse.ADAPTER,
                loggerFactory = loggerFactory,
            ) {
                // This uses the same Success/Error split as the other inline listeners. On Error,
                // the communication-error check runs before the deferred fails, so any teardown is
                // done by the time the caller's await throws.
                override fun handleResponseContent(result: ConfirmSetupIntentResponse) {
                    when (val responseResult = result.toResult()) {
                        is ConfirmSetupIntentResponseResult.Success -> {
                            deferred.complete(responseResult.setupIntent)
                        }

                        is ConfirmSetupIntentResponseResult.Error -> {
                            responseResult.exception.disconnectOnReaderCommunicationError()
                            deferred.completeExceptionally(responseResult.exception)
                        }
                    }
                }

                override fun handleException(
                    exception: TerminalException
                ) {
                    exception.disconnectOnReaderCommunicationError()
                    deferred.completeExceptionally(exception)
                }
            }
        )

        return runBlocking {
            deferred.await()
        }
    }

    /**
     * Blocks on CANCEL_CONFIRM_SETUP_INTENT. A failure reported by
     * CancelConfirmSetupIntentListener is rethrown here by await.
     */
    override fun cancelConfirmSetupIntent(callback: Callback) {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        logger.i("cancelConfirmSetupIntent")

        val deferred = CompletableDeferred<Unit>()

        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "CANCEL_CONFIRM_SETUP_INTENT",
            jackRabbitApiRequestFactory.cancelConfirmSetupIntent(),
            CancelConfirmSetupIntentListener(
                deferred,
                this,
                CancelConfirmSetupIntentResponse.ADAPTER,
                loggerFactory
            )
        )

        return runBlocking {
            deferred.await()
        }
    }

    /**
     * This sends no request and has no activeReader check. Its only effect is registering the
     * update listener with handoffRpcClient for the handoff service.
     */
    override fun connectReader(
        reader: Reader,
        disconnectCallback: (InternalDisconnectReason) -> Unit,
    ) {
        logger.i("connectReader", "reader" to reader)
        // A fresh listener is taken from the provider on each connect and registered for update
        // messages from the handoff service. It stays registered until onDisconnect clears it.
        handoffRpcClient.setUpdateListener(
            AidlServices.ReaderService.HandoffService,
            callbackListenerFactory.get()
        )
    }

    /**
     * Teardown goes through the same onDisconnect used for communication errors; the two paths
     * differ only in the unexpected flag. Without a connected reader, this throws before anything
     * is cleared or unbound.
     */
    override fun disconnectReader() {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        // This is an intentional disconnect, so it is reported as not unexpected.
        logger.i("disconnectReader")

        onDisconnect(unexpected = false)
    }

    /**
     * This tears down the connection. The update listener is cleared before unbinding, so no
     * update is delivered to it once unbinding starts. The unexpected flag is passed through
     * unchanged to unbindFromService.
     */
    private fun onDisconnect(unexpected: Boolean) {
        // The flag is logged so that intentional disconnects and error-driven ones can be told
        // apart in the trace.
        logger.i("onDisconnect", "unexpected" to unexpected)

        handoffRpcClient.clearUpdateListener(
            AidlServices.ReaderService.HandoffService
        )

        handoffRpcClient.unbindFromService(unexpected = unexpected)
    }

    /**
     * Binds to readerAidlServer and asks for readers visible to the connection token and the
     * optional location. It then blocks for the DiscoverReadersResponse and converts each
     * discovered reader through ReaderMaker.
     */
    override fun discoverReaders(
        connectionToken: String,
        location: String?,
        timeoutInSeconds: Int,
    ): List<Reader> {
        // The AIDL server about to be bound is logged along with the location.
        logger.i("discoverReaders", "location" to location, "readerAidlServer" to readerAidlServer)
        // The service is bound here, before the first request is sent; other calls assume the
        // binding already exists. Like activation, discovery skips the activeReader check because
        // no reader is connected yet.
        handoffRpcClient.bindToService(readerAidlServer)

        val deferred = CompletableDeferred<DiscoverReadersResponse>()

        // The deferred is typed to the raw response; DiscoverReadersListener only settles it, and
        // the conversion to Reader objects happens in this method after await.
        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "DISCOVER_READERS",
            jackRabbitApiRequestFactory.discoverReaders(connectionToken, location),
            DiscoverReadersListener(
                deferred,
                this,
                DiscoverReadersResponse.ADAPTER,
                loggerFactory = loggerFactory,
            )
        )

        // If the listener fails the deferred, the exception leaves discoverReaders here and the
        // mapping below never runs. Example: three discovered readers, one of which ReaderMaker
        // rejects, yield a list of two in their original order.
        val response = runBlocking {
            deferred.await()
        }
        // Readers that ReaderMaker returns null for are dropped. If none convert, or none were
        // discovered, the result is an empty list.
        return response.discoveredReaders.mapNotNull { discoveredReader ->
            ReaderMaker.fromDiscoveredReader(discoveredReader)
        }
    }

    /**
     * Like clearReaderDisplay, this never reaches the service. The cart argument plays no part in
     * which exception is thrown.
     */
    override fun setReaderDisplay(cart: Cart) {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        // This always throws UNSUPPORTED_OPERATION once a reader is connected.
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            errorMessage = "Set reader display isn't yet supported with this type of reader"
        )
    }

    /**
     * Setting reader settings requires a connected reader with a sufficient version.
     */
    override fun setReaderSettings(params: ReaderSettingsParameters): ReaderSettings {
        // activeReader is read again below with a non-null assertion, which relies on this check
        // having passed.
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER, "No active Reader"
            )
        }

        (activeReader!!.canonicalReaderVersion ?: 0L).also { version ->
            if (version < 2200100L) {
                // This is thrown when canonicalReaderVersion is below 2200100. A reader that
                // reports no version counts as 0, so it is rejected too, before any request is
                // sent.
                throw TerminalException(
                    TerminalErrorCode.UNSUPPORTED_OPERATION,
                    errorMessage = "This operation is not supported for this reader"
                )
            }
        }

        // Logging happens only after both gates pass, so rejected calls leave no setReaderSettings
        // log line. Example: canonicalReaderVersion 2200099 stops at the gate, while 2200100 or
        // higher gets here.
        logger.i("setReaderSettings")

        val deferred = CompletableDeferred<ReaderSettings>()

        // The parameters go to the factory as received. SetReaderSettingsListener turns the reply
        // into ReaderSettings and completes the deferred with it.
        this.handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "SET_READER_SETTINGS",
            this.jackRabbitApiRequestFactory.setReaderSettings(params),
            SetReaderSettingsListener(
                deferred,
                this,
                SetReaderSettingsResponse.ADAPTER,
                loggerFactory = loggerFactory,
            )
        )

        return runBlocking {
            deferred.await()
        }
    }

    /**
     * This blocks until the service returns the reader's settings.
     */
    override fun getReaderSettings(): ReaderSettings {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER, "No active Reader"
            )
        }

        (activeReader!!.canonicalReaderVersion ?: 0L).also { version ->
            if (version < 2200100L) {
                // This uses the same version gate as setReaderSettings: a missing version counts
                // as 0 and fails the check.
                throw TerminalException(
                    TerminalErrorCode.UNSUPPORTED_OPERATION,
                    errorMessage = "This operation is not supported for this reader"
                )
            }
        }

        // As with setReaderSettings, reaching this log line means a reader is connected and its
        // version passed the gate.
        logger.i("getReaderSettings")

        val deferred = CompletableDeferred<ReaderSettings>()

        // GetReaderSettingsListener decodes the GetReaderSettingsResponse into ReaderSettings. A
        // failure it reports is rethrown by await below.
        this.handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "GET_READER_SETTINGS",
            this.jackRabbitApiRequestFactory.getReaderSettings(),
            GetReaderSettingsListener(
                deferred,
                this,
                GetReaderSettingsResponse.ADAPTER,
                loggerFactory = loggerFactory,
            ),
        )

        return runBlocking {
            deferred.await()
        }
    }

    /**
     * Starts payment method collection and returns as soon as the request is handed to
     * handoffRpcClient. Most parameters feed the request built by collectPaymentMethod. intentId,
     * updatePaymentIntent, offlineDetails and offlineBehavior also go to
     * StartPaymentCollectionListener, which decodes QueryPaymentMethodResponse replies and calls
     * one of the two callbacks.
     */
    override fun startPaymentCollection(
        amount: Amount,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit,
        skipTipping: Boolean,
        manualEntry: Boolean,
        updatePaymentIntent: Boolean,
        intentId: String?,
        tipEligibleAmount: Amount?,
        computedPriorities: List<PaymentMethodOptions.RoutingPriority>?,
        stripeAccountId: String?,
        offlineDetails: OfflineDetails?,
        enableCustomerCancellation: Boolean,
        paymentIntent: com.stripe.proto.model.rest.PaymentIntent?,
        requestDynamicCurrencyConversion: Boolean,
        offlineBehavior: OfflineBehavior?,
        surchargeNotice: String?,
        allowRedisplay: AllowRedisplay?,
    ) {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        // The intent id, flags and offline settings are logged, but not the amount or the proto
        // payment intent.
        logger.i(
            "startPaymentCollection",
            "intentId" to intentId,
            "updatePaymentIntent" to updatePaymentIntent,
            "enableCustomerCancellation" to enableCustomerCancellation,
            "offlineDetails" to offlineDetails,
            "offlineBehavior" to offlineBehavior,
        )

        // This call does not block. The listener later calls onPaymentCollected or onFailure.
        // Optional inputs such as offline details, offline behavior and allowRedisplay are
        // converted to proto only when non-null.
        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "COLLECT_PAYMENT_METHOD",
            jackRabbitApiRequestFactory.collectPaymentMethod(
                amount,
                skipTipping,
                manualEntry,
                updatePaymentIntent,
                intentId,
                tipEligibleAmount,
                computedPriorities,
                stripeAccountId,
                offlineDetails?.let { ProtoConverter.toProtoOfflineDetails(it) },
                enableCustomerCancellation,
                paymentIntent,
                requestDynamicCurrencyConversion,
                offlineBehavior?.toOfflineBehaviorProto(),
                surchargeNotice,
                allowRedisplay?.let { ProtoConverter.toProtoAllowRedisplay(it) },
            ),
            StartPaymentCollectionListener(
                remoteReaderController = this,
                intentId = intentId,
                updatePaymentIntentResults = updatePaymentIntent,
                offlineDetails = offlineDetails,
                offlineBehavior = offlineBehavior,
                collectPaymentMethodCallback = onPaymentCollected,
                failureCallback = onFailure,
                adapter = QueryPaymentMethodResponse.ADAPTER,
                loggerFactory = loggerFactory,
            )
        )
    }

    /**
     * Resumes collection for an existing intent. Here intentId is required, whereas
     * startPaymentCollection accepts null. The same offlineDetails value goes to the request in
     * proto form and to ResumeCollectPaymentMethodListener unconverted.
     */
    override fun resumeCollectPaymentMethod(
        intentId: String,
        offlineDetails: OfflineDetails?,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit,
    ) {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        logger.i(
            "resumeCollectPaymentMethod",
            "intentId" to intentId,
            "offlineDetails" to offlineDetails,
        )

        // This is non-blocking, like startPaymentCollection. The outcome arrives through
        // onPaymentCollected or onFailure.
        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "RESUME_COLLECT_PAYMENT_METHOD",
            jackRabbitApiRequestFactory.resumeCollectPaymentMethod(
                intentId,
                offlineDetails?.let { ProtoConverter.toProtoOfflineDetails(it) }
            ),
            ResumeCollectPaymentMethodListener(
                collectPaymentMethodCallback = onPaymentCollected,
                remoteReaderController = this,
                offlineDetails = offlineDetails,
                failureCallback = onFailure,
                adapter = QueryPaymentMethodResponse.ADAPTER,
                loggerFactory = loggerFactory,
            )
        )
    }

    /**
     * Starts Interac refund collection and returns once the request is handed off. Both ids are
     * nullable and are passed as given; this method does not require either one to be set.
     */
    override fun startInteracRefund(
        amount: Amount,
        chargeId: String?,
        paymentIntentId: String?,
        enableCustomerCancellation: Boolean,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit
    ) {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        // Unlike startPaymentCollection, this log line includes the amount.
        logger.i(
            "startInteracRefund",
            "chargeId" to chargeId,
            "paymentIntentId" to paymentIntentId,
            "amount" to amount,
            "enableCustomerCancellation" to enableCustomerCancellation
        )

        // This is non-blocking. Note the factory takes paymentIntentId before chargeId, the
        // reverse of this method's parameter order.
        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "COLLECT_REFUND_PAYMENT_METHOD",
            jackRabbitApiRequestFactory.collectInteracRefundMethod(
                amount,
                paymentIntentId,
                chargeId,
                enableCustomerCancellation
            ),
            StartInteracRefundListener(
                onPaymentCollected,
                this,
                onFailure,
                QueryPaymentMethodResponse.ADAPTER,
                loggerFactory = loggerFactory
            )
        )
    }

    /**
     * Starts setup intent payment collection. setupIntent is required and goes into the request as
     * the proto model, while intentId may be null. Unlike startPaymentCollection, the offline
     * details and offline behaviour reach only the request, not
     * StartSetupIntentPaymentCollectionListener.
     */
    override fun startSetupIntentPaymentCollection(
        intentId: String?,
        enableCustomerCancellation: Boolean,
        manualEntry: Boolean,
        offlineDetails: SetupIntentOfflineDetails?,
        offlineBehavior: OfflineBehavior?,
        allowRedisplay: AllowRedisplay?,
        setupIntent: com.stripe.proto.model.rest.SetupIntent,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit,
    ) {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        logger.i(
            "startSetupIntentPaymentCollection",
            "intentId" to intentId,
            "enableCustomerCancellation" to enableCustomerCancellation,
        )

        // This is non-blocking. The outcome is delivered through onPaymentCollected or onFailure.
        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "COLLECT_SETUP_INTENT_PAYMENT_METHOD",
            jackRabbitApiRequestFactory.collectSetupIntentPaymentMethod(
                intentId,
                enableCustomerCancellation,
                manualEntry,
                offlineDetails?.let { ProtoConverter.toProtoOfflineDetails(it) },
                offlineBehavior?.toOfflineBehaviorProto(),
                allowRedisplay?.let { ProtoConverter.toProtoAllowRedisplay(it) },
                setupIntent,
            ),
            StartSetupIntentPaymentCollectionListener(
                onPaymentCollected,
                this,
                onFailure,
                QueryPaymentMethodResponse.ADAPTER,
                loggerFactory = loggerFactory,
            )
        )
    }

    /**
     * Cancels a payment intent through the service. The id comes from requireOnlineId, which is
     * evaluated while the request arguments are built; if it throws, nothing is sent and the
     * exception reaches the caller directly.
     */
    override fun cancelPaymentIntent(paymentIntent: PaymentIntent): PaymentIntent {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        logger.i("cancelPaymentIntent")

        val deferred = CompletableDeferred<PaymentIntent>()

        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "CANCEL_PAYMENT_INTENT",
            jackRabbitApiRequestFactory.cancelPaymentIntent(paymentIntent.requireOnlineId()),
            object : HandoffAidlRpcListener<CancelPaymentIntentResponse>(
                CancelPaymentIntentResponse.ADAPTER,
                loggerFactory
            ) {
                // On Success, the canceled PaymentIntent from the response is what the caller gets
                // back, not the argument that was passed in.
                override fun handleResponseContent(result: CancelPaymentIntentResponse) {
                    when (val responseResult = result.toResult()) {
                        is CancelPaymentIntentResponseResult.Success -> {
                            deferred.complete(responseResult.paymentIntent)
                        }

                        is CancelPaymentIntentResponseResult.Error -> {
                            responseResult.exception.disconnectOnReaderCommunicationError()
                            deferred.completeExceptionally(responseResult.exception)
                        }
                    }
                }

                override fun handleException(
                    exception: TerminalException
                ) {
                    exception.disconnectOnReaderCommunicationError()
                    deferred.completeExceptionally(exception)
                }
            }
        )

        return runBlocking {
            deferred.await()
        }
    }

    /**
     * Cancels a setup intent using its online id and the cancellation parameters. requireOnlineId
     * is evaluated before sending, as in cancelPaymentIntent, so a failure there means no request
     * goes out.
     */
    override fun cancelSetupIntent(
        intent: SetupIntent,
        params: SetupIntentCancellationParameters,
    ): SetupIntent {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        logger.i("cancelSetupIntent")

        val deferred = CompletableDeferred<SetupIntent>()

        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "CANCEL_SETUP_INTENT",
            jackRabbitApiRequestFactory.cancelSetupIntent(intent.requireOnlineId(), params),
            object : HandoffAidlRpcListener<CancelSetupIntentResponse>(
                CancelSetupIntentResponse.ADAPTER,
                loggerFactory
            ) {
                // On Success, the caller receives the SetupIntent from the response. Errors follow
                // the same disconnect-then-fail order as the other inline listeners.
                override fun handleResponseContent(result: CancelSetupIntentResponse) {
                    when (val responseResult = result.toResult()) {
                        is CancelSetupIntentResponseResult.Success -> {
                            deferred.complete(responseResult.setupIntent)
                        }

                        is CancelSetupIntentResponseResult.Error -> {
                            responseResult.exception.disconnectOnReaderCommunicationError()
                            deferred.completeExceptionally(responseResult.exception)
                        }
                    }
                }

                override fun handleException(
                    exception: TerminalException
                ) {
                    exception.disconnectOnReaderCommunicationError()
                    deferred.completeExceptionally(exception)
                }
            }
        )

        return runBlocking {
            deferred.await()
        }
    }

    /**
     * Tells the service that a payment method was collected for the payment intent. The operation
     * name sent is ON_PAYMENT_INTENT_UPDATED, and the request carries nothing from the caller.
     */
    override fun onPaymentMethodCollectedForPaymentIntent() {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        // The method returns Unit, but it still blocks until the service acknowledges the request.
        val deferred = CompletableDeferred<Unit>()

        // OnPaymentMethodCollectedForPaymentIntentListener settles the Unit deferred, and a
        // failure it reports is rethrown by await below.
        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "ON_PAYMENT_INTENT_UPDATED",
            jackRabbitApiRequestFactory.onPaymentMethodCollectedForPaymentIntent(),
            OnPaymentMethodCollectedForPaymentIntentListener(
                deferred,
                this,
                OnPaymentMethodCollectedForPaymentIntentResponse.ADAPTER,
                loggerFactory
            )
        )

        return runBlocking {
            deferred.await()
        }
    }

    /**
     * Starts collecting data of the given type and returns right away. CollectDataListener decodes
     * QueryCollectDataResponse replies and calls onDataCollected or onFailure.
     */
    override fun collectData(
        type: CollectDataRequest.CollectDataType,
        enableCustomerCancellation: Boolean,
        onDataCollected: (RemoteReaderController.CollectedDataResult) -> Unit,
        onFailure: (TerminalException) -> Unit
    ) {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        logger.i(
            "collectData",
            "type" to type,
            "enableCustomerCancellation" to enableCustomerCancellation
        )

        // The request is built directly from the two arguments rather than through
        // jackRabbitApiRequestFactory.
        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "COLLECT_DATA",
            CollectDataRequest(
                type = type,
                enable_customer_cancellation = enableCustomerCancellation
            ),
            CollectDataListener(
                collectDataCallback = onDataCollected,
                failureCallback = onFailure,
                remoteReaderController = this,
                adapter = QueryCollectDataResponse.ADAPTER,
                loggerFactory = loggerFactory,
            )
        )
    }

    /**
     * Blocks until CancelCollectDataListener acknowledges the CANCEL_COLLECT_DATA request. A
     * failure surfaces as a thrown exception.
     */
    override fun cancelCollectData() {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        logger.i("cancelCollectData")

        val deferred = CompletableDeferred<Unit>()

        // This request is also built directly, with no fields set.
        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "CANCEL_COLLECT_DATA",
            CancelCollectDataRequest(),
            CancelCollectDataListener(
                deferred = deferred,
                remoteReaderController = this,
                adapter = CancelCollectDataResponse.ADAPTER,
                loggerFactory = loggerFactory,
            )
        )

        return runBlocking {
            deferred.await()
        }
    }

    /**
     * Sends the caller's print request to the service as given and blocks for the
     * PrintToEmbeddedPrinterResponse, which is returned to the caller.
     */
    override fun printToEmbeddedPrinter(
        request: PrintToEmbeddedPrinterRequest
    ): PrintToEmbeddedPrinterResponse {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        logger.i("printToEmbeddedPrinter")

        val deferred = CompletableDeferred<PrintToEmbeddedPrinterResponse>()

        handoffRpcClient.makeRequest(
            AidlServices.ReaderService.HandoffService,
            "PRINT_TO_EMBEDDED_PRINTER",
            request,
            PrintToEmbeddedPrinterListener(
                deferred = deferred,
                remoteReaderController = this,
                adapter = PrintToEmbeddedPrinterResponse.ADAPTER,
                loggerFactory = loggerFactory,
            )
        )

        return runBlocking {
            deferred.await()
        }
    }

    /**
     * Neither amountSurcharge nor the notice reaches the service, because the method can only end
     * by throwing.
     */
    override fun displaySurchargeConsent(amountSurcharge: Long, surchargeConsentNotice: String?) {
        activeReader ?: run {
            throw TerminalException(
                TerminalErrorCode.NOT_CONNECTED_TO_READER,
                "No active Reader"
            )
        }

        // This always throws UNSUPPORTED_OPERATION once a reader is connected.
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            errorMessage = "Display surcharge consent not supported in handoff mode"
        )
    }

    /**
     * A response without payment_method falls back to an empty PaymentMethod, so the maker always
     * gets a value. For offline collection the payment_intent is dropped and null is passed
     * instead.
     */
    private fun QueryPaymentMethodResponse.newIpData(isOffline: Boolean) =
        PaymentMethodDataMaker.newIpData(
            paymentMethod = payment_method ?: PaymentMethod(),
            paymentIntent = if (isOffline) null else payment_intent,
        )

    /**
     * This disconnects before completing, so by the time the awaiting caller sees the exception,
     * the teardown has already run.
     */
    private fun <T : Any> CompletableDeferred<T>.completeExceptionallyAndDisconnectIfCommunicationError(
        exception: TerminalException,
    ) {
        exception.disconnectOnReaderCommunicationError()
        completeExceptionally(exception)
    }

    /**
     * Only READER_COMMUNICATION_ERROR tears the connection down, and it is treated as unexpected.
     * Any other error code leaves the binding and update listener in place, so the caller can
     * retry on the same connection.
     */
    private fun TerminalException.disconnectOnReaderCommunicationError() {
        // Example: a TerminalException with READER_COMMUNICATION_ERROR calls
        // onDisconnect(unexpected = true), which clears the listener and then calls
        // unbindFromService(unexpected = true). An exception with a code such as
        // UNSUPPORTED_OPERATION returns here without touching the connection.
        if (errorCode == TerminalErrorCode.READER_COMMUNICATION_ERROR) {
            onDisconnect(unexpected = true)
        }
    }
}
