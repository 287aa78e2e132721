/*
 * Builds the database object on a single SqlDriver and passes that same driver to both table query
 * classes, so their statements and transactions share one connection. Schema version 1 creates
 * both tables, keyed by uuid, and adds a timestamp index to each table.
 */
package com.stripe.monitorlogsystem.data.`public`

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.stripe.monitorlogsystem.data.MonitorDb
import com.stripe.monitorlogsystem.data.MonitorObservabilityDataQueries
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries

internal class MonitorDbImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), MonitorDb {
  override val monitorObservabilityDataQueries: MonitorObservabilityDataQueries =
      MonitorObservabilityDataQueries(driver)

  override val monitorProxySpanPbQueries: MonitorProxySpanPbQueries =
      MonitorProxySpanPbQueries(driver)

  /**
   * The schema reports version 1. create builds the tables first and then their indexes.
   */
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS MonitorObservabilityData (
          |  uuid TEXT NOT NULL PRIMARY KEY,
          |  protobuf_data BLOB NOT NULL,
          |  timestamp INTEGER NOT NULL,
          |  size_bytes INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS MonitorProxySpanPb (
          |  uuid TEXT NOT NULL PRIMARY KEY,
          |  protobuf_data BLOB NOT NULL,
          |  timestamp INTEGER NOT NULL,
          |  size_bytes INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // These indexes serve the ORDER BY timestamp reads in both query classes.
      driver.execute(null, """
          |CREATE INDEX indexed_observability_data_timestamp ON MonitorObservabilityData(timestamp)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE INDEX indexed_proxy_span_pb_timestamp ON MonitorProxySpanPb(timestamp)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // Since 1 is the only version, migrate does nothing for any pair of versions and runs none of
    // the callbacks.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
