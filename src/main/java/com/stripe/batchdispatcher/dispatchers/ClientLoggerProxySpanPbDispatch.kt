/*
 * Sends a batch of proxy spans as one trace report and returns the dispatcher's verdict for it.
 * The monitor sees a start tagged with the SQLite framework, the proxy-span type, the report-trace
 * endpoint and a size bucket. It then sees one completion, either a network-unavailable error when
 * offline or the outcome mapped from the RPC response.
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
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceRequest

internal suspend fun ClientLoggerProxySpanPbDispatcher.dispatchProxySpanPb(
    batch: List<ProxySpanPb>,
    api: Lazy<KmpClientLoggerApi>,
    isNetworkAvailableProvider: IsNetworkAvailableProvider,
    monitorLogSystem: MonitorLogSystem,
): Dispatcher.Result {
    val request = ReportTraceRequest(proxy_traces = batch)
    val bytesUploaded = ReportTraceRequest.ADAPTER.encodedSize(request)
    val pendingUpload = monitorLogSystem.onLogUploadStart(
        loggingFramework = LoggingFramework.SQLITE,
        protobufType = ProtobufType.PROXY_SPAN,
        batchedLogRpcEndpoint = BatchedLogRpcEndpoint.CLIENTLOGGER_REPORT_TRACE,
        batchedLogUploadSize = BatchedLogUploadSize.fromBytes(bytesUploaded.toLong()),
    )

    // When the device is offline, the completion is logged before returning, so the pending upload
    // opened above is not left unfinished.
    if (!isNetworkAvailableProvider.isNetworkAvailable()) {
        monitorLogSystem.onLogUploadComplete(
            outcome = Outcome.RpcTransportError.NetworkUnavailable,
            pendingLogUpload = pendingUpload
        )
        return Dispatcher.Result.Retry(Dispatcher.Result.RetryReason.NO_NETWORK)
    }

    val response = api.value.reportTrace(request)
    monitorLogSystem.onLogUploadComplete(
        outcome = with(CrpcResponse) { response.toOutcome() },
        pendingLogUpload = pendingUpload
    )
    // The monitor outcome and this dispatcher result are both derived from the same response
    // value.
    return response.toResult()
}
