/*
 * Connects to one card reader and reports the outcome to a ReaderCallback. execute first rejects
 * the call while a connection is in progress or established, then connects through the adapter,
 * optionally activates the reader, and handles updates and offline activation for mobile readers.
 * It finally reports the reader as connected and returns it. Throughout, the status manager
 * carries the shared connection state that each step updates. When auto reconnect is supported,
 * the adapter is handed enqueueReconnectReaderOperation, which queues a reconnect on the operation
 * executor unless one is already under way. Any failure other than already-connected triggers an
 * emergency disconnect before the base failure handling runs.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.connect

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.logging.terminal.log.TraceManager
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.offlinemode.helpers.OfflineSessionManager
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.ConnectionStatus.CONNECTED
import com.stripe.stripeterminal.external.models.ConnectionStatus.CONNECTING
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalErrorCode.ALREADY_CONNECTED_TO_READER
import com.stripe.stripeterminal.external.models.TerminalErrorCode.UNEXPECTED_SDK_ERROR
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.connection.DisconnectReasonRepository
import com.stripe.stripeterminal.internal.common.callable.ProxyReaderListenerFactory
import com.stripe.stripeterminal.internal.common.extensions.requiresActivation
import com.stripe.stripeterminal.internal.common.extensions.supportsAutoReconnect
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.resourcerepository.ReaderActivationListener
import com.stripe.stripeterminal.internal.common.terminalsession.ExternalOperation
import com.stripe.stripeterminal.internal.common.terminalsession.ReaderSession
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExecutor
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.activate.ActivateReaderOperationFactory
import com.stripe.stripeterminal.internal.common.terminalsession.activate.TerminalSessionReaderActivator
import com.stripe.terminal.tokenrepositories.SessionTokenRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * All collaborators are injected; the result reaches the caller only through onSuccess or
 * onFailure, which both also feed the base operation's response handling.
 */
internal class ConnectReaderOperation(
    private val reader: Reader,
    private val config: ConnectionConfiguration,
    override val exceptionHandler: TerminalOperationExceptionHandler,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
    private val statusManager: TerminalStatusManager,
    private val terminalSessionReaderActivator: TerminalSessionReaderActivator,
    private val offlineSessionManager: OfflineSessionManager,
    private val sessionTokenRepository: SessionTokenRepository,
    private val adapter: Adapter,
    private val traceManager: TraceManager,
    private val readerSession: ReaderSession,
    private val terminalOperationExecutor: TerminalOperationExecutor,
    private val proxyReaderListenerFactory: ProxyReaderListenerFactory,
    private val connectReaderOperationFactory: ConnectReaderOperationFactory,
    private val activateReaderOperationFactory: ActivateReaderOperationFactory,
    private val disconnectReasonRepository: DisconnectReasonRepository,
    private val readerActivationListener: ReaderActivationListener,
    private val backgroundScope: CoroutineScope,
    callback: ReaderCallback,
) : ExternalOperation<ReaderCallback>(callback) {

    /**
     * Steps run in order and any of them may throw, so reportReaderConnected and onSuccess are
     * reached only after connection, activation and mobile update handling have all returned.
     */
    public override fun execute() {
        // The listener is built from the configuration before the status check, but it is only
        // installed once that check passes.
        val proxyReaderListener = proxyReaderListenerFactory.create(config)

        // Refuse to connect while a connection is in progress or established
        when (statusManager.connectionStatus) {
            // Both states throw ALREADY_CONNECTED_TO_READER, the one code onFailure uses to skip
            // the emergency disconnect, so the existing connection is left intact. All other
            // statuses fall through.
            CONNECTING,
            CONNECTED -> {
                throw TerminalException(
                    TerminalErrorCode.ALREADY_CONNECTED_TO_READER,
                    "You must disconnect from reader before starting a new connection."
                )
            }
            else -> {
            }
        }

        // Set new reader listener
        statusManager.setProxyReaderListener(proxyReaderListener)
        // The proxy listener is installed first, so it is already in place when the connecting
        // state is reported.
        statusManager.reportReaderConnecting(reader, config)

        // Start connecting
        val connectedReader = if (config.supportsAutoReconnect) {
            // The method reference lets the adapter request a reconnect later, passing in the
            // DisconnectReason.
            adapter.connectReader(reader, config, ::enqueueReconnectReaderOperation)
        } else {
            adapter.connectReader(reader, config)
        }

        // Update the status manager with the new version of the reader
        statusManager.readerUpdatedWhileConnecting(connectedReader)

        // Activate the reader if necessary
        if (config.requiresActivation) {
            // From here on, the reader returned by the adapter is used rather than the reader
            // passed in, since it carries the connected device's details.
            statusManager.readerActivationStarted()
            terminalSessionReaderActivator.activateReader(connectedReader, config)
        }

        // Only mobile devices go through the update check and the deferred-activation path below.
        if (DeviceTypeExtensions.isMposDevice(connectedReader.deviceType)) {
            // The session is started only for physical Shopify devices; simulated ones skip it.
            if (DeviceTypeExtensions.isShopifyDevice(connectedReader.deviceType) && !connectedReader.isSimulated) {
                adapter.startSession(connectedReader)
            }

            // Request and install updates for mobile readers, including Shopify Reader
            statusManager.readerMandatoryUpdateCheckStarted()
            // The update-check state is reported before the updates are handled, so listeners see
            // the check begin even if the handling throws.
            readerSession.handleMposDeviceUpdates(connectedReader)

            // Without a session token, activate the reader once the device is online.
            if (sessionTokenRepository.stripeSessionToken.isNullOrBlank()) {
                // A null or blank token defers activation; when the device is online, the lambda
                // queues an activate operation on the executor instead of activating inline.
                offlineSessionManager.activateReaderWhenOnline {
                    terminalOperationExecutor.enqueueOperation(
                        activateReaderOperationFactory.createActivateReaderOp(
                            connectedReader,
                            config
                        )
                    )
                }
            }
        }

        // This is reached only after every earlier step has returned without throwing.
        statusManager.reportReaderConnected()

        // Listen to connectionStatus changes to manage reader activation listener lifecycle
        backgroundScope.launch {
            // first() completes on the first NOT_CONNECTED value, so the activation listener is
            // told about a disconnect once and the coroutine then ends.
            statusManager.connectionStatusFlow
                .filter { it == ConnectionStatus.NOT_CONNECTED }
                .first()
            readerActivationListener.onReaderDisconnected()
        }

        // The connected reader, not the one originally requested, is what gets returned.
        onSuccess(connectedReader)
    }

    /**
     * The adapter calls this when the connection drops; a reconnect is queued only if a reader is
     * active and no reconnect is already pending.
     */
    fun enqueueReconnectReaderOperation(disconnectReason: DisconnectReason) {
        // The reconnect outcome is only logged; nothing is returned to the adapter or to the
        // original ReaderCallback.
        val callback = object : Callback {
            override fun onSuccess() {
                logger.d("Reconnection succeed")
            }

            override fun onFailure(e: TerminalException) {
                logger.e(e)
            }
        }

        val connectedReader = statusManager.activeReader
        if (connectedReader != null) {
            // A CONNECTING status or a running ReconnectReaderOperation both count as a reconnect
            // already under way, which prevents duplicate reconnects from being queued.
            if (statusManager.connectionStatus != CONNECTING &&
                repository.operationInProgress !is ReconnectReaderOperation
            ) {
                terminalOperationExecutor.enqueueOperation(
                    connectReaderOperationFactory.createReconnectReaderOp(
                        reader = connectedReader,
                        disconnectReason = disconnectReason,
                        callback = callback
                    )
                )
            } else {
                callback.onFailure(
                    TerminalException(UNEXPECTED_SDK_ERROR, "reader is already reconnecting.")
                )
            }
        } else {
            callback.onFailure(
                TerminalException(UNEXPECTED_SDK_ERROR, "no connected reader while reconnecting.")
            )
        }
    }

    /**
     * A trace session keyed by the requested reader's serial number is started as a side effect of
     * building the request.
     */
    override fun sdkRequest(): SdkRequest {
        traceManager.startSession(reader.serialNumber)
        return SdkRequest.connectReader(reader, config)
    }

    /**
     * For ALREADY_CONNECTED_TO_READER, only the base failure path runs.
     */
    override fun onFailure(e: TerminalException) {
        // Don't emergency disconnect if already connected.
        if (e.errorCode != ALREADY_CONNECTED_TO_READER) {
            // The stored reason is consumed once and then used both for the disconnect and for the
            // failure report.
            val reason = disconnectReasonRepository.consumeDisconnectReason()
            // The connect-failed status is reported inside the completion lambda, so it follows
            // the emergency disconnect.
            readerSession.emergencyDisconnectReader(reason) {
                statusManager.reportReaderConnectFailed(reason)
            }
        }

        // The base failure handling runs for every error, including the already-connected case.
        super.onFailure(e)
    }

    /**
     * The SdkResponse wrapping the reader is passed to the base operation first, then the caller's
     * ReaderCallback receives the same reader.
     */
    fun onSuccess(reader: Reader) {
        super.onSuccess(SdkResponse.success(reader))
        callback.onSuccess(reader)
    }
}
