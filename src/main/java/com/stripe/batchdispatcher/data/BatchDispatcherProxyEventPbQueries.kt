/*
 * Stores serialized event records keyed by uuid, each with a timestamp and byte size, and reads
 * them back as full rows, as timestamp-ordered metadata or as a byte total. Each write runs one
 * SQL statement through the shared driver and then notifies listeners on the
 * BatchDispatcherProxyEventPb table, so live queries built here re-run after inserts or deletes.
 * The uuid-list statements build their placeholder list anew on every call.
 */
package com.stripe.batchdispatcher.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.stripe.batchdispatcher.data.batchDispatcherProxyEventPb.AllRecordMetadataOrderedByTimestamp

public class BatchDispatcherProxyEventPbQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Cursor positions 0 to 3 follow the SELECT column order in SelectByUuidsQuery, so reordering
   * those columns means changing these indexes too.
   */
  public fun <T : Any> selectByUuids(uuid: Collection<String?>, mapper: (
    uuid: String?,
    protobuf_data: ByteArray?,
    timestamp: Long?,
    size_bytes: Long?,
  ) -> T): Query<T> = SelectByUuidsQuery(uuid) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getBytes(1),
      cursor.getLong(2),
      cursor.getLong(3)
    )
  }

  /**
   * A NULL in any column throws NullPointerException at the !! instead of producing a partial
   * record.
   */
  public fun selectByUuids(uuid: Collection<String?>): Query<BatchDispatcherProxyEventPb> =
      selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    BatchDispatcherProxyEventPb(
      uuid_!!,
      protobuf_data!!,
      timestamp!!,
      size_bytes!!
    )
  }

  /**
   * Reads only uuid, size and timestamp, leaving the protobuf bytes unloaded, with the oldest rows
   * first; note the column order here differs from selectByUuids.
   */
  public fun <T : Any> allRecordMetadataOrderedByTimestamp(mapper: (
    uuid: String?,
    size_bytes: Long?,
    timestamp: Long?,
  ) -> T): Query<T> = Query(-192289835, arrayOf("BatchDispatcherProxyEventPb"), driver,
      "BatchDispatcherProxyEventPb.sq", "allRecordMetadataOrderedByTimestamp", """
      |SELECT uuid, size_bytes, timestamp
      |FROM BatchDispatcherProxyEventPb
      |ORDER BY timestamp ASC""".trimMargin()) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getLong(1),
      cursor.getLong(2)
    )
  }

  public fun allRecordMetadataOrderedByTimestamp(): Query<AllRecordMetadataOrderedByTimestamp> =
      allRecordMetadataOrderedByTimestamp { uuid, size_bytes, timestamp ->
    AllRecordMetadataOrderedByTimestamp(
      uuid!!,
      size_bytes!!,
      timestamp!!
    )
  }

  /**
   * COALESCE turns the SUM of an empty table from NULL into 0, so the !! cannot throw; rows of 100
   * and 250 bytes give 350.
   */
  public fun getTotalBytes(): Query<Long> = Query(-728315777, arrayOf("BatchDispatcherProxyEventPb"), driver, "BatchDispatcherProxyEventPb.sq", "getTotalBytes", """
      |SELECT COALESCE(SUM(size_bytes),0) FROM BatchDispatcherProxyEventPb
      """.trimMargin()) { cursor ->
    cursor.getLong(0)!!
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    driver.execute(347688951, """
        |INSERT INTO BatchDispatcherProxyEventPb(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
        }
    // Emitting the table name wakes every listener registered on it, including those added by
    // SelectByUuidsQuery, so their results are fetched again.
    notifyQueries(347688951) { emit ->
      emit("BatchDispatcherProxyEventPb")
    }
  }

  public fun deleteByUuids(uuid: Collection<String?>) {
    // Makes one placeholder per uuid, so three uuids give three placeholders, bound at indexes 0,
    // 1 and 2.
    val uuidIndexes = createArguments(count = uuid.size)
    // A null identifier keeps this SQL out of the driver's statement cache, because its text
    // changes with the collection size.
    driver.execute(null, """
        |DELETE FROM BatchDispatcherProxyEventPb
        |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
          // A null entry binds SQL NULL, which matches no row under IN.
          uuid.forEachIndexed { index, uuid_ ->
            bindString(index + 0, uuid_)
          }
        }
    notifyQueries(423936728) { emit ->
      emit("BatchDispatcherProxyEventPb")
    }
  }

  public fun deleteAllRecords() {
    driver.execute(535459114, """DELETE FROM BatchDispatcherProxyEventPb""", 0)
    notifyQueries(535459114) { emit ->
      emit("BatchDispatcherProxyEventPb")
    }
  }

  /**
   * Keeps the uuid collection so that each execute, including re-runs after a table notification,
   * rebuilds the SQL and its bindings from it.
   */
  private inner class SelectByUuidsQuery<out T : Any>(
    public val uuid: Collection<String?>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("BatchDispatcherProxyEventPb", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("BatchDispatcherProxyEventPb", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM BatchDispatcherProxyEventPb
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
            uuid.forEachIndexed { index, uuid_ ->
              bindString(index + 0, uuid_)
            }
          }
    }

    override fun toString(): String = "BatchDispatcherProxyEventPb.sq:selectByUuids"
  }
}
