/*
 * Supplies a lazily read live-mode flag, a Function0<Boolean>, to the Dagger graph by delegating
 * to PaymentSheetViewModelModule.isLiveMode with a PaymentConfiguration provider. Either create
 * overload builds the factory from the matching provider kind. get forwards the stored module and
 * provider to the static isLiveMode, which rejects a null result.
 */
package com.stripe.android.paymentsheet.injection;

import com.stripe.android.PaymentConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

public final class PaymentSheetViewModelModule_IsLiveModeFactory implements Factory<Function0<Boolean>> {
  private final PaymentSheetViewModelModule module;

  private final Provider<PaymentConfiguration> paymentConfigurationProvider;

  public PaymentSheetViewModelModule_IsLiveModeFactory(PaymentSheetViewModelModule module,
      Provider<PaymentConfiguration> paymentConfigurationProvider) {
    this.module = module;
    this.paymentConfigurationProvider = paymentConfigurationProvider;
  }

  @Override
  public Function0<Boolean> get() {
    // The provider itself is handed over rather than a resolved PaymentConfiguration, so nothing
    // is fetched here; when the configuration is read is up to the module's function.
    return isLiveMode(module, paymentConfigurationProvider);
  }

  public static PaymentSheetViewModelModule_IsLiveModeFactory create(
      PaymentSheetViewModelModule module,
      javax.inject.Provider<PaymentConfiguration> paymentConfigurationProvider) {
    // Adapts a javax.inject.Provider into the Dagger Provider type the constructor takes, so
    // callers holding either kind end up with the same factory.
    return new PaymentSheetViewModelModule_IsLiveModeFactory(module, Providers.asDaggerProvider(paymentConfigurationProvider));
  }

  public static PaymentSheetViewModelModule_IsLiveModeFactory create(
      PaymentSheetViewModelModule module,
      Provider<PaymentConfiguration> paymentConfigurationProvider) {
    return new PaymentSheetViewModelModule_IsLiveModeFactory(module, paymentConfigurationProvider);
  }

  public static Function0<Boolean> isLiveMode(PaymentSheetViewModelModule module,
      javax.inject.Provider<PaymentConfiguration> paymentConfigurationProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null function.
    return Preconditions.checkNotNullFromProvides(module.isLiveMode(paymentConfigurationProvider));
  }
}
