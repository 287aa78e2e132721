package com.stripe.batchdispatcher.data.batchDispatcherProxyEventPb

/** One row of BatchDispatcherProxyEventPbQueries.allRecordMetadataOrderedByTimestamp. */
public data class AllRecordMetadataOrderedByTimestamp(
  public val uuid: String,
  public val size_bytes: Long,
  public val timestamp: Long,
)
