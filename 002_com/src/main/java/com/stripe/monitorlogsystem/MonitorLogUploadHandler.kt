package com.stripe.monitorlogsystem

/**
 * Uploads one batch of stored monitor records and returns a single result for the whole batch.
 */
internal interface MonitorLogUploadHandler<T> {
    fun uploadData(recordsToUpload: List<MonitorRecord>): MonitorLogUploadResult
}
