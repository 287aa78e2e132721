/*
 * Supplies a RunDbOperation from a stored AndroidSqlDelightModule instance, using a debug-build
 * flag resolved from a Boolean provider. get() resolves a Context and the flag, then delegates to
 * the static provideRunDbOperation. That method asks the module for the operation and rejects a
 * null result.
 */
package com.stripe.core.sqldelight.dagger;

import android.content.Context;

import com.stripe.sqldelight.RunDbOperation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidSqlDelightModule_ProvideRunDbOperationFactory implements Factory<RunDbOperation> {
  private final AndroidSqlDelightModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Boolean> isDebugBuildProvider;

  public AndroidSqlDelightModule_ProvideRunDbOperationFactory(AndroidSqlDelightModule module,
      Provider<Context> contextProvider, Provider<Boolean> isDebugBuildProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.isDebugBuildProvider = isDebugBuildProvider;
  }

  @Override
  public RunDbOperation get() {
    // isDebugBuildProvider yields a boxed Boolean that is unboxed for the boolean parameter, so a
    // null value throws a NullPointerException before the module is reached.
    return provideRunDbOperation(module, contextProvider.get(), isDebugBuildProvider.get());
  }

  public static AndroidSqlDelightModule_ProvideRunDbOperationFactory create(
      AndroidSqlDelightModule module, Provider<Context> contextProvider,
      Provider<Boolean> isDebugBuildProvider) {
    return new AndroidSqlDelightModule_ProvideRunDbOperationFactory(module, contextProvider, isDebugBuildProvider);
  }

  public static RunDbOperation provideRunDbOperation(AndroidSqlDelightModule instance,
      Context context, boolean isDebugBuild) {
    return Preconditions.checkNotNullFromProvides(instance.provideRunDbOperation(isDebugBuild));
  }
}
