package com.stripe.batchdispatcher.data.batchDispatcherProxySpanPb

/** One row of BatchDispatcherProxySpanPbQueries.allRecordMetadataOrderedByTimestamp. */
public data class AllRecordMetadataOrderedByTimestamp(
  public val uuid: String,
  public val size_bytes: Long,
  public val timestamp: Long,
)
