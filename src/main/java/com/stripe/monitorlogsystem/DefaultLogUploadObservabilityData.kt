/*
 * Turns stored monitor records into one observability upload: each record's protobuf bytes are
 * decoded to ObservabilityData, the decoded items go into a single ReportObservabilityDataRequest,
 * and the response from the lazily resolved logger API is mapped to an upload result.
 */
package com.stripe.monitorlogsystem

import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.logwriter.LogWriter
import com.stripe.proto.terminal.clientlogger.pub.api.ReportObservabilityDataRequest
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import java.io.IOException

private val TAG = DefaultLogUploadObservabilityData::class.simpleName.toString()

/** Implements [MonitorLogUploadHandler] for [ObservabilityData] records. */
class DefaultLogUploadObservabilityData(
    private val api: Lazy<KmpClientLoggerApi>,
    private val logWriter: LogWriter,
) : MonitorLogUploadHandler<ObservabilityData> {

    /** @params recordsToUpload: The list containing the records to be uploaded. */
    override suspend fun uploadData(
        recordsToUpload: List<MonitorRecord>,
    ) =
        recordsToUpload
            .map {
                try {
                    // Only IOException is caught here, so any other decode error propagates out of
                    // uploadData.
                    ObservabilityData.ADAPTER.decode(it.protobufData)
                } catch (e: IOException) {
                    logWriter.e(TAG, "Failed to decode ObservabilityData record", e)
                    // Null drops the undecodable record via filterNotNull; if no record decodes, a
                    // request with an empty list is still sent.
                    null
                }
            }
            .filterNotNull()
            .let { ReportObservabilityDataRequest(it) }
            .let { api.value.reportObservabilityData(it) }
            .toLogUploadResult()
}
