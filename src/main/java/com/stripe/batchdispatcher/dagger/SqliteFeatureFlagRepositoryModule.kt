/*
 * Root Dagger module for the SQLite batch dispatcher: it includes the dispatcher, processor,
 * repository, collector and coroutine scope modules, and binds one SqliteFeatureFlagRepository
 * built by a factory given at construction.
 */
package com.stripe.batchdispatcher.dagger

import com.stripe.batchdispatcher.SqliteFeatureFlagRepository
import com.stripe.batchdispatcher.SqliteFeatureFlagRepositoryFactory
import com.stripe.proto.model.config.ReaderFeatureFlags
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton

@Module(
    includes = [
        ClientLoggerDispatchersModule::class,
        LogProcessorModule::class,
        LogRepositoryModule::class,
        SqlDelightBatchDispatcherModule::class,
        SqlDelightCollectorModule::class,
        SqlDelightCoroutineScopeModule::class,
    ],
)
/**
 * Because the module takes a constructor argument, Dagger cannot create it, so it must be passed
 * to the component builder.
 */
class SqliteFeatureFlagRepositoryModule(
    private val factory: SqliteFeatureFlagRepositoryFactory,
) {

    @Provides
    @Singleton
    fun provideSqliteFeatureFlagRepository(
        readerFeatureFlags: Provider<ReaderFeatureFlags>,
    ): SqliteFeatureFlagRepository {
        // Passes the Provider itself, so flags are resolved only when the repository calls get.
        return factory.create(
            readerFeatureFlags = readerFeatureFlags
        )
    }
}
