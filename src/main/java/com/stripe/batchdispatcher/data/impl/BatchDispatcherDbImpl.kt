/*
 * SQLDelight database for the batch dispatcher, built on one SqlDriver that the transacter and
 * four query objects share, one query object per stored payload table. Its Schema is at version 1:
 * create makes four tables with the same columns (uuid key, protobuf blob, timestamp, size in
 * bytes) and then a timestamp index on each, and migrate performs no steps.
 */
package com.stripe.batchdispatcher.data.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.stripe.batchdispatcher.data.BatchDispatcherDb
import com.stripe.batchdispatcher.data.BatchDispatcherLogEventQueries
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPbQueries

/**
 * Passing the same driver to TransacterImpl and to every query object means a transaction opened
 * here also covers statements run through any of the four query properties.
 */
private class BatchDispatcherDbImpl(
    driver: SqlDriver,
) : TransacterImpl(driver), BatchDispatcherDb {

    /**
     * Each query object is created once, when the database is constructed, and kept for its
     * lifetime.
     */
    override val batchDispatcherLogEventQueries: BatchDispatcherLogEventQueries =
        BatchDispatcherLogEventQueries(driver)

    override val batchDispatcherObservabilityDataQueries: BatchDispatcherObservabilityDataQueries =
        BatchDispatcherObservabilityDataQueries(driver)

    override val batchDispatcherProxyEventPbQueries: BatchDispatcherProxyEventPbQueries =
        BatchDispatcherProxyEventPbQueries(driver)

    override val batchDispatcherProxySpanPbQueries: BatchDispatcherProxySpanPbQueries =
        BatchDispatcherProxySpanPbQueries(driver)

    /**
     * The schema's version tells the driver whether to call create for a new database or migrate
     * for an older one.
     */
    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long
            get() = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // Identifier null means the driver does not cache this statement; parameters 0 because
            // nothing is bound. IF NOT EXISTS makes a repeat run skip an existing table, and the
            // uuid primary key rejects a second row with the same uuid.
            driver.execute(
                identifier = null,
                sql =
                    """
                    |CREATE TABLE IF NOT EXISTS BatchDispatcherLogEvent (
                    |  uuid TEXT NOT NULL PRIMARY KEY,
                    |  protobuf_data BLOB NOT NULL,
                    |  timestamp INTEGER NOT NULL,
                    |  size_bytes INTEGER NOT NULL
                    |)
                    """.trimMargin(),
                parameters = 0,
            )
            // Same column layout as the log event table; tables differ only by which payload kind
            // they hold.
            driver.execute(
                identifier = null,
                sql =
                    """
                    |CREATE TABLE IF NOT EXISTS BatchDispatcherObservabilityData (
                    |  uuid TEXT NOT NULL PRIMARY KEY,
                    |  protobuf_data BLOB NOT NULL,
                    |  timestamp INTEGER NOT NULL,
                    |  size_bytes INTEGER NOT NULL
                    |)
                    """.trimMargin(),
                parameters = 0,
            )
            // Proxy event payloads get their own table so each kind can be read and removed
            // independently.
            driver.execute(
                identifier = null,
                sql =
                    """
                    |CREATE TABLE IF NOT EXISTS BatchDispatcherProxyEventPb (
                    |  uuid TEXT NOT NULL PRIMARY KEY,
                    |  protobuf_data BLOB NOT NULL,
                    |  timestamp INTEGER NOT NULL,
                    |  size_bytes INTEGER NOT NULL
                    |)
                    """.trimMargin(),
                parameters = 0,
            )
            // Fourth and last table, for proxy span payloads, with the same columns and key rule.
            driver.execute(
                identifier = null,
                sql =
                    """
                    |CREATE TABLE IF NOT EXISTS BatchDispatcherProxySpanPb (
                    |  uuid TEXT NOT NULL PRIMARY KEY,
                    |  protobuf_data BLOB NOT NULL,
                    |  timestamp INTEGER NOT NULL,
                    |  size_bytes INTEGER NOT NULL
                    |)
                    """.trimMargin(),
                parameters = 0,
            )
            // Indexes come after every table exists because each one names its table. Unlike the
            // tables, these statements have no IF NOT EXISTS guard, so create expects none of
            // these index names to exist yet.
            driver.execute(
                identifier = null,
                sql = "CREATE INDEX indexed_log_event_timestamp ON BatchDispatcherLogEvent(timestamp)",
                parameters = 0,
            )
            // Timestamp index on the observability table, matching the one on the log event table.
            driver.execute(
                identifier = null,
                sql = "CREATE INDEX indexed_observability_data_timestamp ON BatchDispatcherObservabilityData(timestamp)",
                parameters = 0,
            )
            driver.execute(
                identifier = null,
                sql = "CREATE INDEX indexed_proxy_event_pb_timestamp ON BatchDispatcherProxyEventPb(timestamp)",
                parameters = 0,
            )
            // Last of four indexes, one per table, all on the timestamp column.
            driver.execute(
                identifier = null,
                sql = "CREATE INDEX indexed_proxy_span_pb_timestamp ON BatchDispatcherProxySpanPb(timestamp)",
                parameters = 0,
            )
            // QueryResult.Unit reports a synchronous result that carries no value.
            return QueryResult.Unit
        }

        // Returns without running any SQL for every version pair and does not invoke the
        // AfterVersion callbacks.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
