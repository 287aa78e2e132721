/*
 * Supplies a DefaultSettingsRepository by passing SharedPrefs to the SettingsModule singleton. The
 * constructor and create() only keep the SharedPrefs provider. Each get() fetches SharedPrefs at
 * that moment and calls the static provideDefaultSettingsRepository, which rejects a null result.
 */
package com.stripe.transaction.dagger;

import com.stripe.jvmcore.storage.SharedPrefs;
import com.stripe.transaction.DefaultSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideDefaultSettingsRepositoryFactory implements Factory<DefaultSettingsRepository> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  public SettingsModule_ProvideDefaultSettingsRepositoryFactory(
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public DefaultSettingsRepository get() {
    // SharedPrefs is resolved on every call, so a failing binding surfaces here and not when the
    // factory is built.
    return provideDefaultSettingsRepository(sharedPrefsProvider.get());
  }

  public static SettingsModule_ProvideDefaultSettingsRepositoryFactory create(
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new SettingsModule_ProvideDefaultSettingsRepositoryFactory(sharedPrefsProvider);
  }

  public static DefaultSettingsRepository provideDefaultSettingsRepository(SharedPrefs sharedPrefs) {
    // Code holding SharedPrefs can call this directly. A null returned by the module is turned
    // into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideDefaultSettingsRepository(sharedPrefs));
  }
}
