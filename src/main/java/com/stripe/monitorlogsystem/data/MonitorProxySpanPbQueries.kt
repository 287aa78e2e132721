/*
 * Holds the SQLDelight access layer for the MonitorProxySpanPb table, which keeps one protobuf
 * blob per uuid along with its timestamp and byte size. Lookups by a set of uuids, and a scan of
 * metadata only, both return lazy Query objects ordered by ascending timestamp. Generic overloads
 * take a mapper from the raw columns, and the plain overloads wrap those columns in row classes.
 * Each insert or delete notifies listeners on the table name after the statement runs.
 */
package com.stripe.monitorlogsystem.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import com.stripe.monitorlogsystem.data.monitorProxySpanPb.AllRecordMetadataOrderedByTimestamp

public class MonitorProxySpanPbQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The cursor indexes 0 to 3 match the SELECT column order. The !! calls depend on every column
   * being NOT NULL.
   */
  public fun <T : Any> selectByUuids(uuid: Collection<String>, mapper: (
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) -> T): Query<T> = SelectByUuidsQuery(uuid) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getBytes(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  public fun selectByUuids(uuid: Collection<String>): Query<MonitorProxySpanPb> =
      selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    MonitorProxySpanPb(
      uuid_,
      protobuf_data,
      timestamp,
      size_bytes
    )
  }

  /**
   * The columns are read in the order uuid, size_bytes, timestamp, unlike the full select.
   * protobuf_data is left out of the query.
   */
  public fun <T : Any> allRecordMetadataOrderedByTimestamp(mapper: (
    uuid: String,
    size_bytes: Long,
    timestamp: Long,
  ) -> T): Query<T> = Query(-1316735642, arrayOf("MonitorProxySpanPb"), driver,
      "MonitorProxySpanPb.sq", "allRecordMetadataOrderedByTimestamp",
      """
  |SELECT uuid, size_bytes, timestamp
  |FROM MonitorProxySpanPb
  |ORDER BY timestamp ASC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!
    )
  }

  public fun allRecordMetadataOrderedByTimestamp(): Query<AllRecordMetadataOrderedByTimestamp> =
      allRecordMetadataOrderedByTimestamp { uuid, size_bytes, timestamp ->
    AllRecordMetadataOrderedByTimestamp(
      uuid,
      size_bytes,
      timestamp
    )
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    // The driver uses this identifier to cache the prepared statement, and notifyQueries reuses
    // the same number.
    driver.execute(569525446, """
        |INSERT INTO MonitorProxySpanPb(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
        }
    // Listeners on MonitorProxySpanPb are told to run their queries again. Inside a transaction,
    // the notice waits for commit.
    notifyQueries(569525446) { emit ->
      emit("MonitorProxySpanPb")
    }
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // There is one ? per uuid, so two uuids give (?, ?). Because the text varies with the count,
    // the identifier is null and the statement is not cached.
    val uuidIndexes = createArguments(count = uuid.size)
    driver.execute(null, """
        |DELETE FROM MonitorProxySpanPb
        |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
      uuid.forEachIndexed { index, uuid_ ->
          bindString(index, uuid_)
      }
    }
    notifyQueries(-622553303) { emit ->
      emit("MonitorProxySpanPb")
    }
  }

  /**
   * This class builds its SQL on each execute because the number of placeholders follows the size
   * of uuid.
   */
  private inner class SelectByUuidsQuery<out T : Any>(
    public val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("MonitorProxySpanPb", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("MonitorProxySpanPb", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // The IN list is rebuilt on every execute, using the current size of the uuid collection.
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM MonitorProxySpanPb
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
        uuid.forEachIndexed { index, uuid_ ->
            bindString(index, uuid_)
        }
      }
    }

    override fun toString(): String = "MonitorProxySpanPb.sq:selectByUuids"
  }
}
