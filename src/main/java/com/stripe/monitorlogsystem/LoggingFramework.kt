/*
 * Labels which logging backend a dropped log, upload or disk report concerns.
 */
package com.stripe.monitorlogsystem

enum class LoggingFramework {
    SQLITE,
    SQLITE_MONITOR,
    TAPE,
    IOS_SQLITE
}
