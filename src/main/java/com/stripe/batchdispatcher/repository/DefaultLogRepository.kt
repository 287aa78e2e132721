/*
 * Stores log records in a SQLite database through SQLDelight, with one table per LogRecordType and
 * the same set of operations on each. Every public method picks the queries object for the given
 * type and runs its work inside runDb. runDb passes the work to runDbOperation, logs any failure
 * and reports it to monitorLogSystem. On a corrupt-file failure, runDb also closes the driver and
 * deletes the database file. The database is opened lazily on first use and opened again after
 * such a reset. Read methods turn a failure into an empty list or a caller-supplied default, so
 * callers never see the error itself.
 */
package com.stripe.batchdispatcher.repository

import app.cash.sqldelight.db.SqlDriver
import com.stripe.batchdispatcher.data.BatchDispatcherDb
import com.stripe.batchdispatcher.data.BatchDispatcherLogEventQueries
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPbQueries
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.monitorlogsystem.dropReason
import com.stripe.sqldelight.DbOutcome
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.sqldelight.throwable

/**
 * Wraps the SQLDelight generated BatchDispatcherDb, that communicates with the actual sqlite
 * database.  The class supports four separate tables.  When storing individual records, the size
 * of the record is also stored, which allows querying summary data such as the total bytes stored.
 */
class DefaultLogRepository(
    private val driverFactory: DriverFactory,
    private val monitorLogSystem: MonitorLogSystem,
    private val logWriter: LogWriter,
    private val runDbOperation: RunDbOperation,
) : LogRepository {

    /**
     * DB_FILE_NAME is both the file the driver opens and the file deleted after corruption, so one
     * constant keeps the two in step.
     */
    companion object {
        private val TAG = DefaultLogRepository::class.simpleName.toString()
        const val DB_FILE_NAME = "batchdispatcher.db"
    }

    /**
     * This cache is null until first use and again after closeDb, so the next read of database
     * builds a fresh driver and database.
     */
    private var _database: BatchDispatcherDb? = null
    /**
     * The driver is kept apart from the database so closeDb can close it; only createDatabase sets
     * it.
     */
    private var driver: SqlDriver? = null

    /**
     * Each query property and runDb read the database through this getter, so the first operation
     * after construction or after a corrupt-file reset opens the file again.
     */
    private val database: BatchDispatcherDb
        get() {
            val db = _database
            if (db != null) return db
            return createDatabase().also { _database = it }
        }

    /**
     * An info line is written on every open, including a reopen after the file was deleted.
     */
    private fun createDatabase(): BatchDispatcherDb {
        logWriter.i(TAG, "Creating $DB_FILE_NAME")
        val sqlDriver = driverFactory.createDriver(BatchDispatcherDb.Schema, DB_FILE_NAME)
        this.driver = sqlDriver
        return BatchDispatcherDb(sqlDriver)
    }

    /**
     * The driver is closed and both fields cleared before runDb deletes the file, so no open
     * handle remains on the deleted file and the next access reopens it.
     */
    private fun closeDb() {
        driver?.close()
        driver = null
        _database = null
    }

    /**
     * The report holds the exception class name plus the full stack trace; this string is what
     * monitorLogSystem receives as the exception or drop message.
     */
    private fun Throwable.toErrorMessage() = "${this::class.simpleName} - ${this.stackTraceToString()}"

    /**
     * The outcome is returned unchanged, so each caller decides what a failure becomes. Any
     * failure causes one error log and exactly one monitor callback, tagged with the record type's
     * ProtobufType.
     */
    private fun <T> runDb(recordType: LogRecordType, block: BatchDispatcherDb.() -> T): DbOutcome<T> {
        // The database getter is read inside the lambda, so opening the file also happens within
        // runOperation.
        val outcome = runDbOperation.runOperation { block(database) }

        when (outcome) {
            is DbOutcome.Success -> Unit
            is DbOutcome.Failure -> {
                val exception = outcome.throwable()
                val dropReason = outcome.dropReason()
                val exceptionMessage = exception.toErrorMessage()

                logWriter.e(TAG, "Error while running BatchDispatcherDb operation", exception)

                // Only CorruptFile triggers closing and deletion; any other failure leaves the
                // driver open for the next call.
                val isCorruptFile = outcome is DbOutcome.Failure.CorruptFile
                if (isCorruptFile) {
                    closeDb()
                    runDbOperation.deleteDatabaseFile(DB_FILE_NAME)
                }

                // Deleting the file removes every table, so corruption is reported as all logs
                // dropped; other failures are reported as a plain exception.
                if (isCorruptFile) {
                    monitorLogSystem.onDroppedAllLogs(
                        framework = LoggingFramework.SQLITE,
                        dropReason = dropReason,
                        protobufType = recordType.toProtobufType(),
                        droppedReason = exceptionMessage,
                    )
                } else {
                    monitorLogSystem.onException(
                        framework = LoggingFramework.SQLITE,
                        dropReason = dropReason,
                        protobufType = recordType.toProtobufType(),
                        exceptionMessage = exceptionMessage,
                    )
                }
            }
        }

        return outcome
    }

    private val observabilityDataQueries: BatchDispatcherObservabilityDataQueries
        get() = database.batchDispatcherObservabilityDataQueries

    private val proxySpanPbQueries: BatchDispatcherProxySpanPbQueries
        get() = database.batchDispatcherProxySpanPbQueries

    private val proxyEventPbQueries: BatchDispatcherProxyEventPbQueries
        get() = database.batchDispatcherProxyEventPbQueries

    private val logEventQueries: BatchDispatcherLogEventQueries
        get() = database.batchDispatcherLogEventQueries

    /**
     * The outcome is ignored, so a failed insert reaches nobody but the log and monitorLogSystem;
     * the caller gets no signal.
     */
    override fun insertRecord(logRecord: LogRecord, recordType: LogRecordType) {
        runDb(recordType) {
            when (recordType) {
                LogRecordType.PROXY_SPAN_PB ->
                    proxySpanPbQueries.insert(
                        uuid = logRecord.uuid,
                        protobuf_data = logRecord.protoBytes,
                        timestamp = logRecord.timestamp,
                        size_bytes = logRecord.sizeBytes,
                    )
                LogRecordType.OBSERVABILITY_DATA ->
                    observabilityDataQueries.insert(
                        uuid = logRecord.uuid,
                        protobuf_data = logRecord.protoBytes,
                        timestamp = logRecord.timestamp,
                        size_bytes = logRecord.sizeBytes,
                    )
                LogRecordType.PROXY_EVENT_PB ->
                    proxyEventPbQueries.insert(
                        uuid = logRecord.uuid,
                        protobuf_data = logRecord.protoBytes,
                        timestamp = logRecord.timestamp,
                        size_bytes = logRecord.sizeBytes,
                    )
                LogRecordType.LOG_EVENT ->
                    logEventQueries.insert(
                        uuid = logRecord.uuid,
                        protobuf_data = logRecord.protoBytes,
                        timestamp = logRecord.timestamp,
                        size_bytes = logRecord.sizeBytes,
                    )
            }
        }
    }

    /**
     * Timestamp ordering comes from the generated query. On failure the result is an empty list,
     * which looks the same as an empty table.
     */
    override fun getAllRecordMetadataOrderedByTimestamp(recordType: LogRecordType): List<LogRecordMetadata> {
        val outcome = runDb(recordType) {
            when (recordType) {
                LogRecordType.PROXY_SPAN_PB ->
                    proxySpanPbQueries.allRecordMetadataOrderedByTimestamp().executeAsList().map {
                        LogRecordMetadata(
                            uuid = it.uuid,
                            sizeBytes = it.size_bytes,
                            timestamp = it.timestamp,
                        )
                    }
                LogRecordType.OBSERVABILITY_DATA ->
                    observabilityDataQueries.allRecordMetadataOrderedByTimestamp().executeAsList().map {
                        LogRecordMetadata(
                            uuid = it.uuid,
                            sizeBytes = it.size_bytes,
                            timestamp = it.timestamp,
                        )
                    }
                LogRecordType.PROXY_EVENT_PB ->
                    proxyEventPbQueries.allRecordMetadataOrderedByTimestamp().executeAsList().map {
                        LogRecordMetadata(
                            uuid = it.uuid,
                            sizeBytes = it.size_bytes,
                            timestamp = it.timestamp,
                        )
                    }
                LogRecordType.LOG_EVENT ->
                    logEventQueries.allRecordMetadataOrderedByTimestamp().executeAsList().map {
                        LogRecordMetadata(
                            uuid = it.uuid,
                            sizeBytes = it.size_bytes,
                            timestamp = it.timestamp,
                        )
                    }
            }
        }
        // The when covers Success and Failure and yields the mapped list or an empty one.
        return when (outcome) {
            is DbOutcome.Failure -> emptyList()
            is DbOutcome.Success -> outcome.value
        }
    }

    /**
     * All chunks run inside one runDb call. For example, 2000 uuids become chunks of 900, 900 and
     * 200, and the three results are joined in that order. If any chunk fails, the whole result is
     * empty.
     */
    override fun getRecords(uuids: List<String>, recordType: LogRecordType): List<LogRecord> {
        val outcome = runDb(recordType) {
            // SQLite limits the number of bound parameters per statement, so query in chunks
            uuids
                .chunked(900)
                .flatMap { uuidChunk -> getRecordsByUuidChunk(uuidChunk, recordType) }
        }
        return when (outcome) {
            is DbOutcome.Failure -> emptyList()
            is DbOutcome.Success -> outcome.value
        }
    }

    /**
     * This runs only inside runDb blocks, so its exceptions are reported there. It returns only
     * the uuids found in the table; missing uuids are skipped.
     */
    private fun getRecordsByUuidChunk(uuids: List<String>, recordType: LogRecordType): List<LogRecord> {
        return when (recordType) {
            LogRecordType.PROXY_SPAN_PB -> proxySpanPbQueries.selectByUuids(uuids).executeAsList().map {
                LogRecord(uuid = it.uuid, protoBytes = it.protobuf_data, timestamp = it.timestamp, sizeBytes = it.size_bytes)
            }
            LogRecordType.OBSERVABILITY_DATA -> observabilityDataQueries.selectByUuids(uuids).executeAsList().map {
                LogRecord(uuid = it.uuid, protoBytes = it.protobuf_data, timestamp = it.timestamp, sizeBytes = it.size_bytes)
            }
            LogRecordType.PROXY_EVENT_PB -> proxyEventPbQueries.selectByUuids(uuids).executeAsList().map {
                LogRecord(uuid = it.uuid, protoBytes = it.protobuf_data, timestamp = it.timestamp, sizeBytes = it.size_bytes)
            }
            LogRecordType.LOG_EVENT -> logEventQueries.selectByUuids(uuids).executeAsList().map {
                LogRecord(uuid = it.uuid, protoBytes = it.protobuf_data, timestamp = it.timestamp, sizeBytes = it.size_bytes)
            }
        }
    }

    /**
     * The same 900 split applies, with one delete statement per chunk. An empty list runs no
     * statement, but runDb still opens the database.
     */
    override fun deleteRecordsByUuids(uuids: List<String>, recordType: LogRecordType) {
        runDb(recordType) {
            uuids.chunked(900).forEach { uuidChunk ->
                deleteRecordsByUuidsChunk(uuidChunk, recordType)
            }
        }
    }

    /**
     * The chunk size must stay within SQLite's bound-parameter limit, so callers pass chunks
     * already split by deleteRecordsByUuids.
     */
    private fun deleteRecordsByUuidsChunk(uuidChunk: List<String>, recordType: LogRecordType) {
        when (recordType) {
            LogRecordType.PROXY_SPAN_PB ->
                proxySpanPbQueries.deleteByUuids(uuidChunk)
            LogRecordType.OBSERVABILITY_DATA ->
                observabilityDataQueries.deleteByUuids(uuidChunk)
            LogRecordType.PROXY_EVENT_PB ->
                proxyEventPbQueries.deleteByUuids(uuidChunk)
            LogRecordType.LOG_EVENT ->
                logEventQueries.deleteByUuids(uuidChunk)
        }
    }

    /**
     * Only the table for recordType is cleared; the others keep their rows. The corrupt-file path
     * in runDb, by contrast, loses all four tables.
     */
    override fun deleteAllRecords(recordType: LogRecordType) {
        runDb(recordType) {
            when (recordType) {
                LogRecordType.PROXY_SPAN_PB -> proxySpanPbQueries.deleteAll()
                LogRecordType.OBSERVABILITY_DATA -> observabilityDataQueries.deleteAll()
                LogRecordType.PROXY_EVENT_PB -> proxyEventPbQueries.deleteAll()
                LogRecordType.LOG_EVENT -> logEventQueries.deleteAll()
            }
        }
    }

    /**
     * The sum comes from the stored size_bytes column rather than from measuring the blobs. On
     * failure the caller's defaultValue is returned instead.
     */
    override fun getTotalBytes(recordType: LogRecordType, defaultValue: Long): Long {
        val outcome = runDb(recordType) {
            when (recordType) {
                LogRecordType.PROXY_SPAN_PB -> proxySpanPbQueries.totalBytes().executeAsOne()
                LogRecordType.OBSERVABILITY_DATA -> observabilityDataQueries.totalBytes().executeAsOne()
                LogRecordType.PROXY_EVENT_PB -> proxyEventPbQueries.totalBytes().executeAsOne()
                LogRecordType.LOG_EVENT -> logEventQueries.totalBytes().executeAsOne()
            }
        }
        return when (outcome) {
            is DbOutcome.Failure -> defaultValue
            is DbOutcome.Success -> outcome.value.toLong()
        }
    }

    /**
     * This maps each record type to the ProtobufType that runDb sends to monitorLogSystem; adding
     * a LogRecordType needs a branch here and in every when above.
     */
    private fun LogRecordType.toProtobufType() =
        when (this) {
            LogRecordType.PROXY_SPAN_PB -> ProtobufType.PROXY_SPAN
            LogRecordType.OBSERVABILITY_DATA -> ProtobufType.OBSERVABILITY_DATA
            LogRecordType.PROXY_EVENT_PB -> ProtobufType.PROXY_EVENT
            LogRecordType.LOG_EVENT -> ProtobufType.LOG_EVENT
        }
}
