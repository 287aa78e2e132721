@file:JvmName("DefaultMonitorLogRepositoryKt")

package com.stripe.monitorlogsystem

internal val TAG = DefaultMonitorLogRepository::class.simpleName.toString()

/**
 * This fixed per-record overhead is added to every encoded length.
 */
const val RECORD_METADATA_SIZE = 160L
