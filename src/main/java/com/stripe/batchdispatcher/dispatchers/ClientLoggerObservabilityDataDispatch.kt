/*
 * Uploads a batch of observability records in one report request and tells the monitor when the
 * upload starts and when it ends. Unlike the other dispatchers here, this one takes the logging
 * framework as a parameter, so the caller decides how the upload metrics are tagged. When the
 * device is offline, the function returns a retry without calling the API, which lets the caller
 * keep the batch.
 */
package com.stripe.batchdispatcher.dispatchers

import com.stripe.batchdispatcher.Dispatcher
import com.stripe.crpcclient.CrpcResponse
import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.loggingmodels.Outcome
import com.stripe.monitorlogsystem.BatchedLogRpcEndpoint
import com.stripe.monitorlogsystem.BatchedLogUploadSize
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.proto.terminal.clientlogger.pub.api.ReportObservabilityDataRequest
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData

internal suspend fun ClientLoggerObservabilityDataDispatcher.dispatchObservabilityData(
    batch: List<ObservabilityData>,
    api: Lazy<KmpClientLoggerApi>,
    isNetworkAvailableProvider: IsNetworkAvailableProvider,
    monitorLogSystem: MonitorLogSystem,
    loggingFramework: LoggingFramework,
): Dispatcher.Result {
    val request = ReportObservabilityDataRequest(observability_data = batch)
    val bytesUploaded = ReportObservabilityDataRequest.ADAPTER.encodedSize(request)
    // The pending upload returned here is the handle that each exit below passes to
    // onLogUploadComplete, which pairs the start event with exactly one completion.
    val pendingUpload = monitorLogSystem.onLogUploadStart(
        loggingFramework = loggingFramework,
        protobufType = ProtobufType.OBSERVABILITY_DATA,
        batchedLogRpcEndpoint = BatchedLogRpcEndpoint.CLIENTLOGGER_REPORT_OBSERVABILITY_DATA,
        batchedLogUploadSize = BatchedLogUploadSize.fromBytes(bytesUploaded.toLong()),
    )

    // This check runs before any RPC. It records a network-unavailable transport error and returns
    // a NO_NETWORK retry result.
    if (!isNetworkAvailableProvider.isNetworkAvailable()) {
        monitorLogSystem.onLogUploadComplete(
            outcome = Outcome.RpcTransportError.NetworkUnavailable,
            pendingLogUpload = pendingUpload
        )
        return Dispatcher.Result.Retry(Dispatcher.Result.RetryReason.NO_NETWORK)
    }

    val response = api.value.reportObservabilityData(request)
    // with(CrpcResponse) brings the companion-scoped toOutcome extension into scope so the
    // response can be turned into a monitoring outcome.
    monitorLogSystem.onLogUploadComplete(
        outcome = with(CrpcResponse) { response.toOutcome() },
        pendingLogUpload = pendingUpload
    )
    return response.toResult()
}
