/*
 * Stores factory-built events and spans with a caller-given timestamp, and lets callers list
 * metadata per record type, then fetch or delete records of that type by uuid.
 */
package com.stripe.monitorlogsystem

import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData

interface MonitorLogRepository {
    fun getAllRecordMetadata(recordType: MonitorRecordType): List<MonitorRecordMetadata>

    fun deleteRecordsByUuids(uuids: List<String>, recordType: MonitorRecordType)

    fun insertProxySpanPb(proxySpanPb: ProxySpanPb, timestamp: Long)

    fun insertObservabilityData(observabilityData: ObservabilityData, timestamp: Long)

    fun getRecords(uuids: List<String>, recordType: MonitorRecordType): List<MonitorRecord>
}
