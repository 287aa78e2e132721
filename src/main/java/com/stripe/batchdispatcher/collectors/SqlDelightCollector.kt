/*
 * Holds shared constants for a collector backed by the SQLite logging framework.
 */
package com.stripe.batchdispatcher.collectors

import com.stripe.monitorlogsystem.LoggingFramework

const val RECORD_METADATA_SIZE = 160L

private val TAG = SqlDelightCollector::class.simpleName.toString()

/** Using SQLite framework */
private val loggingFramework = LoggingFramework.SQLITE
