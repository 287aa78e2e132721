/*
 * Stores and reads back monitor log records in a local SQLDelight database, with one table for
 * proxy spans and one for observability data, chosen by MonitorRecordType. The database and its
 * driver are opened lazily on first use, and every query goes through runDb, which wraps it in
 * runDbOperation and logs any failure. If the outcome is a corrupt-file failure, the driver is
 * closed, the cached handles are cleared and the file is deleted, so the next call builds a new
 * database. Inserts store the encoded protobuf with a size estimate, reads return an empty list on
 * failure, and UUID lists are split into chunks of 900.
 */
package com.stripe.monitorlogsystem

import app.cash.sqldelight.db.SqlDriver
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.data.MonitorDb
import com.stripe.monitorlogsystem.data.MonitorObservabilityDataQueries
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.sqldelight.DbOutcome
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.sqldelight.throwable

private val TAG = DefaultMonitorLogRepository::class.simpleName.toString()

/**
 * Fixed per-record overhead added to each encoded payload size; an encoding of 40 bytes is stored
 * with size_bytes 200.
 */
const val RECORD_METADATA_SIZE = 160L

internal class DefaultMonitorLogRepository(
    private val driverFactory: DriverFactory,
    private val logWriter: LogWriter,
    private val runDbOperation: RunDbOperation,
) : MonitorLogRepository {
    private val dbFileName = "monitor_logsystem.db"
    /**
     * Set together with _database in createDatabase and cleared together in closeDb, so both are
     * null or both are set.
     */
    private var driver: SqlDriver? = null
    private var _database: MonitorDb? = null

    /**
     * This getter will be called repeatedly, but it only creates
     * the database when the [_database] backing field is null.
     */
    private val database: MonitorDb
        get() = _database ?: createDatabase().also { _database = it }

    private fun createDatabase(): MonitorDb {
        logWriter.i(TAG, "Creating $dbFileName")
        val localDriver = driverFactory.createDriver(MonitorDb.Schema, dbFileName)
        driver = localDriver
        return MonitorDb(driver = localDriver)
    }

    /**
     * Drops the cached handles so that the next database access goes through createDatabase and
     * opens a new driver.
     */
    private fun closeDb() {
        driver?.close()
        driver = null
        _database = null
    }

    private fun <T> runDb(block: MonitorDb.() -> T): DbOutcome<T> {
        // The block reads the lazy database getter, so on the first call opening the database also
        // happens inside runOperation.
        val result = runDbOperation.runOperation {
            block(database)
        }

        when (result) {
            is DbOutcome.Success -> {
                /* no-op */
            }
            is DbOutcome.Failure -> {
                logWriter.e(TAG, "Error while running MonitorDb operation", result.throwable())
                // Only CorruptFile gets recovery; other failures are just logged and returned to
                // the caller.
                when (result) {
                    is DbOutcome.Failure.CorruptFile -> {
                        // The driver is closed before the file is deleted. Because closeDb nulls
                        // the cached handles, later calls recreate the database instead of reusing
                        // a driver on the deleted file.
                        closeDb()
                        runDbOperation.deleteDatabaseFile(dbFileName)
                    }
                }
            }
        }

        return result
    }

    private val observabilityDataQueries: MonitorObservabilityDataQueries
        get() = database.monitorObservabilityDataQueries

    private val proxySpanPbQueries: MonitorProxySpanPbQueries
        get() = database.monitorProxySpanPbQueries

    /**
     * Inserts a ProxySpanPb object into the database, together with the given timestamp
     * and the record size (encoded data plus [RECORD_METADATA_SIZE]).
     */
    override fun insertProxySpanPb(proxySpanPb: ProxySpanPb, timestamp: Long) {
        runDb {
            val data = ProxySpanPb.ADAPTER.encode(proxySpanPb)
            // The size is an Int plus a Long, so it is already a Long and toLong below changes
            // nothing.
            val size = data.size + RECORD_METADATA_SIZE
            proxySpanPbQueries.insert(
                uuid = proxySpanPb.uuid,
                protobuf_data = data,
                timestamp = timestamp,
                size_bytes = size.toLong(),
            )
        }
    }

    override fun insertObservabilityData(observabilityData: ObservabilityData, timestamp: Long) {
        runDb {
            val data = ObservabilityData.ADAPTER.encode(observabilityData)
            val size = data.size + RECORD_METADATA_SIZE
            observabilityDataQueries.insert(
                uuid = observabilityData.uuid,
                protobuf_data = data,
                timestamp = timestamp,
                size_bytes = size.toLong(),
            )
        }
    }

    /**
     * Both branches map rows the same way and differ only in the table queried. The query names
     * say rows come ordered by timestamp.
     */
    override fun getAllRecordMetadata(recordType: MonitorRecordType): List<MonitorRecordMetadata> {
        val result = runDb {
            when (recordType) {
                MonitorRecordType.PROXY_SPAN_PB -> proxySpanPbQueries
                    .allRecordMetadataOrderedByTimestamp()
                    .executeAsList()
                    .map {
                        MonitorRecordMetadata(
                            uuid = it.uuid,
                            sizeBytes = it.size_bytes,
                            timestamp = it.timestamp,
                        )
                    }

                MonitorRecordType.OBSERVABILITY_DATA -> observabilityDataQueries
                    .allRecordMetadataOrderedByTimestamp()
                    .executeAsList()
                    .map {
                        MonitorRecordMetadata(
                            uuid = it.uuid,
                            sizeBytes = it.size_bytes,
                            timestamp = it.timestamp,
                        )
                    }
            }
        }
        // On failure the caller gets an empty list, which looks the same as a table with no
        // records.
        return when (result) {
            is DbOutcome.Failure -> emptyList()
            is DbOutcome.Success -> result.value
        }
    }

    // UUIDs are processed in chunks of 900 to bound the number of query parameters.
    override fun getRecords(uuids: List<String>, recordType: MonitorRecordType): List<MonitorRecord> {
        // Results are joined in chunk order. For 2000 UUIDs the chunks hold 900, 900 and 200. A
        // chunk whose query fails adds nothing, while the other chunks still return their rows.
        return uuids.chunked(900).flatMap { chunk ->
            getRecordsByUuidChunk(chunk, recordType)
        }
    }

    /**
     * Each chunk runs as its own runDb call, so a corrupt-file failure here deletes the database
     * before the next chunk runs.
     */
    private fun getRecordsByUuidChunk(uuidChunk: List<String>, recordType: MonitorRecordType): List<MonitorRecord> {
        val result = runDb {
            when (recordType) {
                MonitorRecordType.PROXY_SPAN_PB -> proxySpanPbQueries
                    .selectByUuids(uuidChunk)
                    .executeAsList()
                    .map {
                        MonitorRecord(
                            uuid = it.uuid,
                            protobufData = it.protobuf_data,
                            timestamp = it.timestamp,
                            sizeBytes = it.size_bytes,
                        )
                    }

                MonitorRecordType.OBSERVABILITY_DATA -> observabilityDataQueries
                    .selectByUuids(uuidChunk)
                    .executeAsList()
                    .map {
                        MonitorRecord(
                            uuid = it.uuid,
                            protobufData = it.protobuf_data,
                            timestamp = it.timestamp,
                            sizeBytes = it.size_bytes,
                        )
                    }
            }
        }
        // Same fallback as getAllRecordMetadata: a failed query gives an empty list.
        return when (result) {
            is DbOutcome.Failure -> emptyList()
            is DbOutcome.Success -> result.value
        }
    }

    override fun deleteRecordsByUuids(uuids: List<String>, recordType: MonitorRecordType) {
        runDb {
            // Every chunk runs inside a single runDb call, so an exception in one chunk skips the
            // chunks after it, and the whole call is logged as a single failure.
            uuids.chunked(900).forEach { uuidChunk ->
                deleteRecordsByUuidsChunk(uuidChunk, recordType)
            }
        }
    }

    /**
     * Takes no database receiver and reaches the tables through the query getters, which resolve
     * the database again on each use.
     */
    private fun deleteRecordsByUuidsChunk(uuidChunk: List<String>, recordType: MonitorRecordType) {
        when (recordType) {
            MonitorRecordType.PROXY_SPAN_PB -> proxySpanPbQueries.deleteByUuids(uuidChunk)
            MonitorRecordType.OBSERVABILITY_DATA -> observabilityDataQueries.deleteByUuids(uuidChunk)
        }
    }
}
