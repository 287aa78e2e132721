/*
 * Adapts HandoffClientModule.provideCrpcRequestContextProvider() to a Dagger Factory. Since
 * nothing is cached, each get() calls the module method again.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import com.stripe.crpcclient.CrpcRequestContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandoffClientModule_ProvideCrpcRequestContextProviderFactory implements Factory<CrpcRequestContextProvider> {
  private final HandoffClientModule module;

  public HandoffClientModule_ProvideCrpcRequestContextProviderFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  public CrpcRequestContextProvider get() {
    return provideCrpcRequestContextProvider(module);
  }

  public static HandoffClientModule_ProvideCrpcRequestContextProviderFactory create(
      HandoffClientModule module) {
    return new HandoffClientModule_ProvideCrpcRequestContextProviderFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null. The component calls this static
   * form directly so it needs no factory instance.
   */
  public static CrpcRequestContextProvider provideCrpcRequestContextProvider(
      HandoffClientModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCrpcRequestContextProvider());
  }
}
