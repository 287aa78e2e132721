/*
 * Decodes each stored record's protobuf bytes as a ProxySpanPb span, batches all decoded spans
 * into one ReportTraceRequest, sends it through the logger API (resolved from Lazy on first use)
 * and maps the response to an upload result.
 */
package com.stripe.monitorlogsystem

import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.logwriter.LogWriter
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceRequest
import java.io.IOException

private val TAG = DefaultLogUploadProxySpanPb::class.simpleName.toString()

/** Implements [MonitorLogUploadHandler] for [ProxySpanPb] records. */
class DefaultLogUploadProxySpanPb(
    private val api: Lazy<KmpClientLoggerApi>,
    private val logWriter: LogWriter,
) : MonitorLogUploadHandler<ProxySpanPb> {

    /** @params recordsToUpload: The list containing the records to be uploaded. */
    override suspend fun uploadData(
        recordsToUpload: List<MonitorRecord>,
    ) =
        recordsToUpload
            .map {
                try {
                    ProxySpanPb.ADAPTER.decode(it.protobufData)
                } catch (e: IOException) {
                    logWriter.e(TAG, "Failed to decode ProxySpanPb record", e)
                    // Undecodable records are logged and skipped rather than failing the whole
                    // batch; only IOException is handled this way.
                    null
                }
            }
            .filterNotNull()
            .let { ReportTraceRequest(it) }
            .let { api.value.reportTrace(it) }
            .toLogUploadResult()
}
