/*
 * Supplies an AccountIdRepository straight from the module with no other inputs, so get() and the
 * static provideAccountIdProvider do the same work.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import com.stripe.crpcclient.interfaces.AccountIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsOnDevicesModule_ProvideAccountIdProviderFactory implements Factory<AccountIdRepository> {
  private final AppsOnDevicesModule module;

  public AppsOnDevicesModule_ProvideAccountIdProviderFactory(AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public AccountIdRepository get() {
    return provideAccountIdProvider(module);
  }

  public static AppsOnDevicesModule_ProvideAccountIdProviderFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvideAccountIdProviderFactory(module);
  }

  public static AccountIdRepository provideAccountIdProvider(AppsOnDevicesModule instance) {
    // A null repository from the module fails here with NullPointerException instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountIdProvider());
  }
}
