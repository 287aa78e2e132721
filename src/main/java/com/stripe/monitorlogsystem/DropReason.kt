package com.stripe.monitorlogsystem

import com.stripe.sqldelight.DbOutcome

/**
 * Each dropped-log event records one of these reasons, so choose the most specific value that
 * matches the failure.
 */
enum class DropReason {
    MAX_ENTRY_SIZE_EXCEEDED,
    MAX_FILE_SIZE_EXCEEDED,
    PRUNED_FOR_SIZE,
    OUT_OF_MEMORY,
    INDEX_OUT_OF_BOUNDS,
    NEGATIVE_ARRAY_SIZE,
    IO_EXCEPTION,
    GENERIC_EXCEPTION,
    CORRUPT_FILE,
    RECORD_SUPPLIER_FAILURE,
    CORRUPT_FILE_RESTORATION_FAILED,
    UNHANDLED_EXCEPTION_WHILE_PEEKING,
    EXCEPTION_WHILE_DECODING_PROTO,
    FAILED_TO_CONVERT_MODEL_SCHEMA,
    SQLITE_EXCEPTION,

    /**
     * [GENERIC_ERROR] is a generic error that can be used when a more specific error code
     * is not available. Be warned, using this drop reason makes it more difficult to diagnose an issue.
     * Please prefer to use e.g. [GENERIC_EXCEPTION] instead.
     */
    GENERIC_ERROR,
}

/**
 * With no else branch, a new Failure subtype must get a DropReason here.
 */
internal fun DbOutcome.Failure.dropReason(): DropReason =
    when (this) {
        is DbOutcome.Failure.CorruptFile -> DropReason.CORRUPT_FILE
        is DbOutcome.Failure.SqliteException -> DropReason.SQLITE_EXCEPTION
        is DbOutcome.Failure.GenericException -> DropReason.GENERIC_EXCEPTION
        is DbOutcome.Failure.GenericError -> DropReason.GENERIC_ERROR
    }
