/*
 * Builds an ApplicationInformationProvider for Dagger by handing the module a Lazy wrapper around
 * the SdkApplicationInformationFactory provider instead of a built factory. The
 * SdkApplicationInformationFactory is therefore resolved only if and when the module calls
 * Lazy.get. A null return from the module surfaces as a NullPointerException.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.stripeterminal.internal.common.appinfo.SdkApplicationInformationFactory;
import com.stripe.terminal.appinfo.ApplicationInformationProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationInfoModule_ProvideApplicationInformationProvider$dagger_releaseFactory implements Factory<ApplicationInformationProvider> {
  /**
   * Module instance whose provide method does the real work; held because that method is an
   * instance method, not a static one.
   */
  private final ApplicationInfoModule module;

  private final Provider<SdkApplicationInformationFactory> sdkApplicationInformationFactoryProvider;

  public ApplicationInfoModule_ProvideApplicationInformationProvider$dagger_releaseFactory(
      ApplicationInfoModule module,
      Provider<SdkApplicationInformationFactory> sdkApplicationInformationFactoryProvider) {
    this.module = module;
    this.sdkApplicationInformationFactoryProvider = sdkApplicationInformationFactoryProvider;
  }

  @Override
  public ApplicationInformationProvider get() {
    // DoubleCheck.lazy makes a fresh Lazy on every get, so caching of the
    // SdkApplicationInformationFactory lasts for one returned provider and is not shared across
    // calls.
    return provideApplicationInformationProvider$dagger_release(module, DoubleCheck.lazy(sdkApplicationInformationFactoryProvider));
  }

  public static ApplicationInfoModule_ProvideApplicationInformationProvider$dagger_releaseFactory create(
      ApplicationInfoModule module,
      Provider<SdkApplicationInformationFactory> sdkApplicationInformationFactoryProvider) {
    return new ApplicationInfoModule_ProvideApplicationInformationProvider$dagger_releaseFactory(module, sdkApplicationInformationFactoryProvider);
  }

  /**
   * Static entry point so a caller holding a module and a Lazy can bypass the Provider wiring;
   * checkNotNullFromProvides throws if the module returns null.
   */
  public static ApplicationInformationProvider provideApplicationInformationProvider$dagger_release(
      ApplicationInfoModule instance,
      Lazy<SdkApplicationInformationFactory> sdkApplicationInformationFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationInformationProvider$terminalsdk_internal_common_modules_dagger(sdkApplicationInformationFactory));
  }
}
