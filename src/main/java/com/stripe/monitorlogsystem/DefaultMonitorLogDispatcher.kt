package com.stripe.monitorlogsystem

import com.stripe.logwriter.LogWriter
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData

/** Implements [MonitorLogDispatcher]. */
class DefaultMonitorLogDispatcher(
    private val logWriter: LogWriter,
    private val uploadProxySpanPb: MonitorLogUploadHandler<ProxySpanPb>,
    private val uploadObservabilityData: MonitorLogUploadHandler<ObservabilityData>,
    private val monitorLogRepository: MonitorLogRepository,
) : MonitorLogDispatcher {

    /**
     * Each type is pruned and uploaded on its own, observability data first. A call sends at most
     * one batch per type, and whatever is left waits for a later call.
     */
    override suspend fun pruneAndUploadLogs() {
        processRecords(MonitorRecordType.OBSERVABILITY_DATA)
        processRecords(MonitorRecordType.PROXY_SPAN_PB)
    }

    /**
     * Processes a specific log type (e.g., ProxySpanPb or ObservabilityData). Retrieves all
     * associated record metadata from storage; if non-empty, it prunes the logs if
     * necessary and uploads the remaining logs within the upload size limit.
     */
    private suspend fun processRecords(recordType: MonitorRecordType) {
        // With no stored records of this type, nothing is pruned or uploaded.
        val allRecordMetadata =
            monitorLogRepository.getAllRecordMetadata(recordType).takeIf { it.isNotEmpty() }?.also {
                logWriter.d(TAG, "Retrieved ${it.size} $recordType records for processing.")
            }
                ?: run {
                    logWriter.d(TAG, "No $recordType records found; nothing to process.")
                    return
                }

        pruneRecords(records = allRecordMetadata, recordType)
            .let { prunedRecords -> uploadRecords(records = prunedRecords, recordType) }
    }

    /**
     * The store is capped at 10 MB per log type. If the total storage size for that type
     * exceeds the max allowed size, this method deletes the oldest logs until storage is within the
     * limit. If storage is already within the limit, no records are deleted.
     *
     * @return List of [MonitorRecordMetadata] for records to continue processing.
     */
    private fun pruneRecords(
        records: List<MonitorRecordMetadata>,
        recordType: MonitorRecordType,
    ): List<MonitorRecordMetadata> {
        val totalSize = records.sumOf { it.sizeBytes }

        if (totalSize <= MAX_STORAGE_SIZE_BYTES) {
            logWriter.d(
                TAG,
                "Total size ($totalSize bytes) under limit for $recordType. No pruning necessary."
            )
            return records
        }

        // Records are removed from the front of the list, so the list must be oldest first for the
        // oldest to go. For example, with 11,000,000 bytes stored against the 10,485,760 limit,
        // 514,240 bytes are in excess. Records of 300,000 and 400,000 bytes would both be removed,
        // ending 185,760 bytes under the limit.
        var excessSize = totalSize - MAX_STORAGE_SIZE_BYTES
        logWriter.w(
            TAG,
            "Storage exceeds limit by $excessSize bytes. Pruning oldest records for " + "$recordType."
        )

        val uuidsToDelete = mutableListOf<String>()
        for (metadataDto in records) {
            if (excessSize <= 0) break
            uuidsToDelete.add(metadataDto.uuid)
            excessSize -= metadataDto.sizeBytes
        }

        if (uuidsToDelete.isNotEmpty()) {
            logWriter.i(TAG, "Deleting ${uuidsToDelete.size} $recordType records for pruning.")

            monitorLogRepository.deleteRecordsByUuids(uuids = uuidsToDelete, recordType)

            logWriter.i(TAG, "Pruned ${uuidsToDelete.size} $recordType records")
        }

        // Only the records that were kept go on to upload.
        return records.filterNot { uuidsToDelete.contains(it.uuid) }
    }

    /**
     * This method helps ensure that a single request doesn't exceed the 1 MB upload limit.
     *
     * @return List of [MonitorRecord] for records to upload.
     */
    private fun selectRecordsToUpload(
        records: List<MonitorRecordMetadata>,
        recordType: MonitorRecordType
    ): List<MonitorRecord> {
        var cumulativeSize = 0L
        val limitedMetadataDtos =
            buildList {
                for (metadata in records) {
                    // Selection stops at the first record that would pass the limit, even if
                    // smaller ones come later, so list order is kept. For example, with the
                    // 1,048,576 limit and records of 600,000 then 500,000 bytes, only the first is
                    // taken. A record over 1 MB at the front blocks every upload of this type.
                    if (cumulativeSize + metadata.sizeBytes > MAX_UPLOAD_SIZE_BYTES) {
                        logWriter.d(TAG, "Reached upload size limit for $recordType (1 MB).")
                        break
                    }
                    add(metadata)
                    cumulativeSize += metadata.sizeBytes
                }
            }
        if (limitedMetadataDtos.isEmpty()) {
            logWriter.d(TAG, "No records fit within size limits for $recordType.")
            return emptyList()
        }

        val uuids = limitedMetadataDtos.map { it.uuid }
        logWriter.d(TAG, "Selected ${uuids.size} $recordType records to upload.")
        // Full payloads are loaded only for the selected records, not for all of them.
        return monitorLogRepository.getRecords(uuids, recordType)
    }

    /** Uploads the records that fit the size limit and deletes them after a successful upload. */
    private suspend fun uploadRecords(
        records: List<MonitorRecordMetadata>,
        recordType: MonitorRecordType
    ) {
        // Pruning may have removed every record.
        if (records.isEmpty()) {
            logWriter.d(TAG, "No $recordType records to upload")
            return
        }
        val recordsToUpload =
            selectRecordsToUpload(records, recordType).takeIf { it.isNotEmpty() }
                ?: run {
                    logWriter.d(TAG, "No $recordType records suitable for upload.")
                    return
                }

        when (recordType) {
            MonitorRecordType.OBSERVABILITY_DATA -> uploadObservabilityData.uploadData(recordsToUpload)
            MonitorRecordType.PROXY_SPAN_PB -> uploadProxySpanPb.uploadData(recordsToUpload)
        }.run {
            when (this) {
                // On failure nothing is deleted, so the same records are selected again on the
                // next call.
                MonitorLogUploadResult.FAILURE ->
                    logWriter.e(
                        tag = TAG, message = "$recordType upload failed (ApplicationError/RpcError)."
                    )

                // Only the records in this batch are deleted. This includes any that failed to
                // decode and were left out of the request.
                MonitorLogUploadResult.SUCCESS -> {
                    recordsToUpload
                        .map { it.uuid }
                        .let { uuids ->
                            logWriter.i(TAG, "$recordType upload successful. Deleting ${uuids.size} records.")
                            monitorLogRepository.deleteRecordsByUuids(uuids, recordType)
                            logWriter.i(TAG, "Deleted ${uuids.size} $recordType records after successful upload.")
                        }
                }

                else -> {}
            }
        }
    }

    companion object {
        /** This value ensures that a single upload request remains within the 1 MB limit. */
        private const val MAX_UPLOAD_SIZE_BYTES = 1024 * 1024 // 1 MB

        /** 10 MB per log type -- above which records are expired (oldest records first). */
        private const val MAX_STORAGE_SIZE_BYTES = 10 * 1024 * 1024 // 10 MB

        private val TAG = DefaultMonitorLogDispatcher::class.simpleName.toString()
    }
}
