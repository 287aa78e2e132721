/*
 * Implements DriverFactory by returning an AndroidSqliteDriver that uses the given schema and
 * database file name with the Context held since construction.
 */
package com.stripe.sqldelight

import android.content.Context
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlin.Unit

class DefaultDriverFactory(private val context: Context) : DriverFactory {
    override fun createDriver(schema: SqlSchema<QueryResult.Value<Unit>>, dbFileName: String): SqlDriver {
        return AndroidSqliteDriver(schema, context, dbFileName)
    }
}
