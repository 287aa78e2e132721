/*
 * Supplies a SqliteFeatureFlagRepository from SqliteFeatureFlagRepositoryModule. The module
 * receives the ReaderFeatureFlags provider itself rather than a resolved value.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.proto.model.config.ReaderFeatureFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqliteFeatureFlagRepositoryModule_ProvideSqliteFeatureFlagRepositoryFactory implements Factory<SqliteFeatureFlagRepository> {
  private final SqliteFeatureFlagRepositoryModule module;

  private final Provider<ReaderFeatureFlags> readerFeatureFlagsProvider;

  public SqliteFeatureFlagRepositoryModule_ProvideSqliteFeatureFlagRepositoryFactory(
      SqliteFeatureFlagRepositoryModule module,
      Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
    this.module = module;
    this.readerFeatureFlagsProvider = readerFeatureFlagsProvider;
  }

  /**
   * Unlike the collector and scope factories in this package, get() never calls
   * readerFeatureFlagsProvider.get(), so no ReaderFeatureFlags value is obtained at this point.
   * When and how often the flags are read is left to the module and the repository it builds.
   */
  @Override
  public SqliteFeatureFlagRepository get() {
    return provideSqliteFeatureFlagRepository(module, readerFeatureFlagsProvider);
  }

  public static SqliteFeatureFlagRepositoryModule_ProvideSqliteFeatureFlagRepositoryFactory create(
      SqliteFeatureFlagRepositoryModule module,
      Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
    return new SqliteFeatureFlagRepositoryModule_ProvideSqliteFeatureFlagRepositoryFactory(module, readerFeatureFlagsProvider);
  }

  /**
   * Takes the Provider rather than a ReaderFeatureFlags value, so a direct caller must also supply
   * a Provider. A null repository from the module surfaces as a NullPointerException.
   */
  public static SqliteFeatureFlagRepository provideSqliteFeatureFlagRepository(
      SqliteFeatureFlagRepositoryModule module,
      Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideSqliteFeatureFlagRepository(readerFeatureFlagsProvider));
  }
}
