/*
 * Persists serialized span records with a uuid, timestamp and byte size, and serves full rows for
 * chosen uuids, timestamp-ordered metadata without payloads, and the summed size of all rows.
 * Inserts and deletes each execute a single statement on the driver passed to the constructor,
 * then emit the BatchDispatcherProxySpanPb table name so that subscribed queries refresh. The
 * lookup and delete by uuid expand their IN list to match however many uuids they receive.
 */
package com.stripe.batchdispatcher.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.stripe.batchdispatcher.data.batchDispatcherProxySpanPb.AllRecordMetadataOrderedByTimestamp

public class BatchDispatcherProxySpanPbQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Indexes 0 to 3 must stay in step with the column list selected in SelectByUuidsQuery.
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
   * Builds BatchDispatcherProxySpanPb rows and fails with NullPointerException if the database
   * returns NULL for any column.
   */
  public fun selectByUuids(uuid: Collection<String?>): Query<BatchDispatcherProxySpanPb> =
      selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    BatchDispatcherProxySpanPb(
      uuid_!!,
      protobuf_data!!,
      timestamp!!,
      size_bytes!!
    )
  }

  /**
   * Lists size and timestamp for every span without reading protobuf_data, ascending by timestamp,
   * so earliest spans come first.
   */
  public fun <T : Any> allRecordMetadataOrderedByTimestamp(mapper: (
    uuid: String?,
    size_bytes: Long?,
    timestamp: Long?,
  ) -> T): Query<T> = Query(-1462288275, arrayOf("BatchDispatcherProxySpanPb"), driver,
      "BatchDispatcherProxySpanPb.sq", "allRecordMetadataOrderedByTimestamp", """
      |SELECT uuid, size_bytes, timestamp
      |FROM BatchDispatcherProxySpanPb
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
   * With no rows, SUM yields NULL and COALESCE replaces it with 0, keeping the !! safe from a null
   * value; spans of 40 and 60 bytes total 100.
   */
  public fun getTotalBytes(): Query<Long> = Query(-410278121, arrayOf("BatchDispatcherProxySpanPb"), driver, "BatchDispatcherProxySpanPb.sq", "getTotalBytes", """
      |SELECT COALESCE(SUM(size_bytes),0) FROM BatchDispatcherProxySpanPb
      """.trimMargin()) { cursor ->
    cursor.getLong(0)!!
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    driver.execute(-1708184481, """
        |INSERT INTO BatchDispatcherProxySpanPb(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
        }
    // Listeners on this table, such as a subscribed SelectByUuidsQuery, are told to re-query after
    // the insert.
    notifyQueries(-1708184481) { emit ->
      emit("BatchDispatcherProxySpanPb")
    }
  }

  public fun deleteByUuids(uuid: Collection<String?>) {
    // The placeholder count equals uuid.size; two uuids yield two placeholders, filled by bindings
    // at indexes 0 and 1.
    val uuidIndexes = createArguments(count = uuid.size)
    // No cache identifier is given since the statement text varies with how many uuids are passed.
    driver.execute(null, """
        |DELETE FROM BatchDispatcherProxySpanPb
        |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
          // Binding follows the collection's iteration order, and a null uuid becomes SQL NULL,
          // which no row matches.
          uuid.forEachIndexed { index, uuid_ ->
            bindString(index + 0, uuid_)
          }
        }
    notifyQueries(741974384) { emit ->
      emit("BatchDispatcherProxySpanPb")
    }
  }

  public fun deleteAllRecords() {
    driver.execute(497414034, """DELETE FROM BatchDispatcherProxySpanPb""", 0)
    notifyQueries(497414034) { emit ->
      emit("BatchDispatcherProxySpanPb")
    }
  }

  /**
   * Holds the uuids so execute can rebuild the variable-length IN clause each time the query runs
   * or re-runs.
   */
  private inner class SelectByUuidsQuery<out T : Any>(
    public val uuid: Collection<String?>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("BatchDispatcherProxySpanPb", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("BatchDispatcherProxySpanPb", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM BatchDispatcherProxySpanPb
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
            uuid.forEachIndexed { index, uuid_ ->
              bindString(index + 0, uuid_)
            }
          }
    }

    override fun toString(): String = "BatchDispatcherProxySpanPb.sq:selectByUuids"
  }
}
