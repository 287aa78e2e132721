/*
 * Uploads a batch of stored monitor records in a suspending call and returns the outcome.
 */
package com.stripe.monitorlogsystem

interface MonitorLogUploadHandler<T> {
    suspend fun uploadData(recordsToUpload: List<MonitorRecord>): MonitorLogUploadResult
}
