/*
 * Supplies a SessionTokenRepository by asking a SessionTokenRepositoryModule instance, which is
 * stored at construction. Each get() call forwards to the static provideSessionTokenRepository, so
 * this factory keeps no repository of its own between calls.
 */
package com.stripe.terminal.dagger;

import com.stripe.terminal.tokenrepositories.SessionTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionTokenRepositoryModule_ProvideSessionTokenRepositoryFactory implements Factory<SessionTokenRepository> {
  private final SessionTokenRepositoryModule module;

  public SessionTokenRepositoryModule_ProvideSessionTokenRepositoryFactory(
      SessionTokenRepositoryModule module) {
    this.module = module;
  }

  @Override
  public SessionTokenRepository get() {
    return provideSessionTokenRepository(module);
  }

  public static SessionTokenRepositoryModule_ProvideSessionTokenRepositoryFactory create(
      SessionTokenRepositoryModule module) {
    return new SessionTokenRepositoryModule_ProvideSessionTokenRepositoryFactory(module);
  }

  public static SessionTokenRepository provideSessionTokenRepository(
      SessionTokenRepositoryModule instance) {
    // A null from the module throws a NullPointerException here instead of reaching the code that
    // receives the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionTokenRepository());
  }
}
