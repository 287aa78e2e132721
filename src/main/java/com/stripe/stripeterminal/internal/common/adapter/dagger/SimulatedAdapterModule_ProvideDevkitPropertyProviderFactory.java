/*
 * Supplies a DevkitPropertyProvider to Dagger by asking the SimulatedAdapterModule singleton for
 * one. A null result is turned into a NullPointerException. The factory holds no state, so one
 * shared instance of it is handed to every caller of create.
 */
package com.stripe.stripeterminal.internal.common.adapter.dagger;

import com.stripe.hardware.DevkitPropertyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimulatedAdapterModule_ProvideDevkitPropertyProviderFactory implements Factory<DevkitPropertyProvider> {
  @Override
  public DevkitPropertyProvider get() {
    return provideDevkitPropertyProvider();
  }

  public static SimulatedAdapterModule_ProvideDevkitPropertyProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DevkitPropertyProvider provideDevkitPropertyProvider() {
    return Preconditions.checkNotNullFromProvides(SimulatedAdapterModule.INSTANCE.provideDevkitPropertyProvider());
  }

  /**
   * Holder idiom: the JVM builds INSTANCE only when create first touches this class, and class
   * initialization runs that step once without explicit locking.
   */
  private static final class InstanceHolder {
    private static final SimulatedAdapterModule_ProvideDevkitPropertyProviderFactory INSTANCE = new SimulatedAdapterModule_ProvideDevkitPropertyProviderFactory();
  }
}
