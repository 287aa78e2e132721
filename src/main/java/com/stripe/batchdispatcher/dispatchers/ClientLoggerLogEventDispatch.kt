/*
 * Sends one batch of client-logger log events as a single report request and returns the
 * dispatcher result for that batch. Upload monitoring surrounds the call. A start is recorded with
 * the encoded request size, and both return paths that follow it record a completion against the
 * same pending upload.
 */
package com.stripe.batchdispatcher.dispatchers

import com.stripe.batchdispatcher.Dispatcher
import com.stripe.crpcclient.CrpcResponse
import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.loggingmodels.Outcome
import com.stripe.monitorlogsystem.BatchedLogRpcEndpoint
import com.stripe.monitorlogsystem.BatchedLogUploadSize
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.proto.terminal.clientlogger.pub.api.LogEvent
import com.stripe.proto.terminal.clientlogger.pub.api.ReportLogEventsRequest

internal suspend fun ClientLoggerLogEventDispatcher.dispatchLogEvents(
    batch: List<LogEvent>,
    api: Lazy<KmpClientLoggerApi>,
    isNetworkAvailableProvider: IsNetworkAvailableProvider,
    monitorLogSystem: MonitorLogSystem,
): Dispatcher.Result {
    val request = ReportLogEventsRequest(events = batch)
    // The size is measured on the wrapped request rather than the raw list, so it includes the
    // message framing. It is taken before the network check, so the start event carries a size
    // even when nothing gets sent.
    val bytesUploaded = ReportLogEventsRequest.ADAPTER.encodedSize(request)
    val pendingUpload = monitorLogSystem.onLogUploadStart(
        loggingFramework = LoggingFramework.SQLITE,
        protobufType = ProtobufType.LOG_EVENT,
        batchedLogRpcEndpoint = BatchedLogRpcEndpoint.CLIENTLOGGER_REPORT_LOG_EVENTS,
        batchedLogUploadSize = BatchedLogUploadSize.fromBytes(bytesUploaded.toLong()),
    )

    if (!isNetworkAvailableProvider.isNetworkAvailable()) {
        monitorLogSystem.onLogUploadComplete(
            outcome = Outcome.RpcTransportError.NetworkUnavailable,
            pendingLogUpload = pendingUpload
        )
        return Dispatcher.Result.Retry(Dispatcher.Result.RetryReason.NO_NETWORK)
    }

    // Reading api.value is the first place the lazy client is touched, so the offline path above
    // never creates it.
    val response = api.value.reportLogEvents(request)
    monitorLogSystem.onLogUploadComplete(
        outcome = with(CrpcResponse) { response.toOutcome() },
        pendingLogUpload = pendingUpload
    )
    return response.toResult()
}
