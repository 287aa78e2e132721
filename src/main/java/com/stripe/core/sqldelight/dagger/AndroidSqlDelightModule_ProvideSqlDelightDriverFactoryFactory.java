/*
 * Supplies a SqlDelight DriverFactory by passing a Context to the AndroidSqlDelightModule instance
 * held by this factory. get() resolves the Context on each call and routes through the static
 * provideSqlDelightDriverFactory. That static method can also be called directly when the caller
 * already holds both the module and a Context.
 */
package com.stripe.core.sqldelight.dagger;

import android.content.Context;

import com.stripe.sqldelight.DriverFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidSqlDelightModule_ProvideSqlDelightDriverFactoryFactory implements Factory<DriverFactory> {
  private final AndroidSqlDelightModule module;

  private final Provider<Context> contextProvider;

  public AndroidSqlDelightModule_ProvideSqlDelightDriverFactoryFactory(
      AndroidSqlDelightModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DriverFactory get() {
    return provideSqlDelightDriverFactory(module, contextProvider.get());
  }

  public static AndroidSqlDelightModule_ProvideSqlDelightDriverFactoryFactory create(
      AndroidSqlDelightModule module, Provider<Context> contextProvider) {
    return new AndroidSqlDelightModule_ProvideSqlDelightDriverFactoryFactory(module, contextProvider);
  }

  public static DriverFactory provideSqlDelightDriverFactory(AndroidSqlDelightModule instance,
      Context context) {
    // A null DriverFactory from the module becomes a NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideSqlDelightDriverFactory(context));
  }
}
