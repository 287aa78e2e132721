/*
 * Stores and reads records of the MonitorObservabilityData table through SQLDelight, where each
 * record holds a uuid key, a protobuf blob, a timestamp and a byte size. Reads return Query
 * objects that run their SQL only when executed, and rows come back sorted by ascending timestamp.
 * The mapper overloads let a caller build any type from the columns, while the plain overloads
 * build the row classes. Inserts and deletes go straight to the driver and then notify listeners
 * on the table name, so live queries over this table run again afterwards.
 */
package com.stripe.monitorlogsystem.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import com.stripe.monitorlogsystem.data.monitorObservabilityData.AllRecordMetadataOrderedByTimestamp

public class MonitorObservabilityDataQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The !! on each column relies on the NOT NULL columns of the schema, and the cursor indexes
   * follow the SELECT order: uuid, protobuf_data, timestamp, size_bytes.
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

  public fun selectByUuids(uuid: Collection<String>): Query<MonitorObservabilityData> =
      selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    MonitorObservabilityData(
      uuid_,
      protobuf_data,
      timestamp,
      size_bytes
    )
  }

  /**
   * Columns come back as uuid, size_bytes, timestamp, which is a different order from
   * selectByUuids, so the cursor indexes differ. The blob is never read, so only the metadata is
   * loaded.
   */
  public fun <T : Any> allRecordMetadataOrderedByTimestamp(mapper: (
    uuid: String,
    size_bytes: Long,
    timestamp: Long,
  ) -> T): Query<T> = Query(489263365, arrayOf("MonitorObservabilityData"), driver,
      "MonitorObservabilityData.sq", "allRecordMetadataOrderedByTimestamp",
      """
  |SELECT uuid, size_bytes, timestamp
  |FROM MonitorObservabilityData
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
    // The number is the statement's identifier for the driver's prepared-statement cache. The same
    // number is passed to notifyQueries below.
    driver.execute(2101056711, """
        |INSERT INTO MonitorObservabilityData(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
        }
    // This runs after the write. Inside a transaction, TransacterImpl holds the notice until
    // commit.
    notifyQueries(2101056711) { emit ->
      emit("MonitorObservabilityData")
    }
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // createArguments makes one placeholder per uuid, so three uuids give (?, ?, ?). Because the
    // SQL text changes with that count, the identifier is null and the statement is not cached.
    val uuidIndexes = createArguments(count = uuid.size)
    driver.execute(null, """
        |DELETE FROM MonitorObservabilityData
        |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
      // Bind index i lines up with the i-th placeholder, in the collection's iteration order.
      uuid.forEachIndexed { index, uuid_ ->
          bindString(index, uuid_)
      }
    }
    notifyQueries(-1318947832) { emit ->
      emit("MonitorObservabilityData")
    }
  }

  /**
   * A custom Query is used because the IN list length depends on uuid, so the SQL is rebuilt on
   * each execute. Listeners attach directly to the table name.
   */
  private inner class SelectByUuidsQuery<out T : Any>(
    public val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("MonitorObservabilityData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("MonitorObservabilityData", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM MonitorObservabilityData
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
        uuid.forEachIndexed { index, uuid_ ->
            bindString(index, uuid_)
        }
      }
    }

    override fun toString(): String = "MonitorObservabilityData.sq:selectByUuids"
  }
}
