/*
 * Supplies an Optional of an OkHttp EventListener.Factory from the module, with no inputs. The
 * dependency is the Optional wrapper itself, so an empty Optional is a valid result and is passed
 * through.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import okhttp3.EventListener;

public final class AppsOnDevicesModule_ProvideOptionalEmptyEventListenerFactoryFactory implements Factory<Optional<EventListener.Factory>> {
  private final AppsOnDevicesModule module;

  public AppsOnDevicesModule_ProvideOptionalEmptyEventListenerFactoryFactory(
      AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public Optional<EventListener.Factory> get() {
    return provideOptionalEmptyEventListenerFactory(module);
  }

  public static AppsOnDevicesModule_ProvideOptionalEmptyEventListenerFactoryFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvideOptionalEmptyEventListenerFactoryFactory(module);
  }

  public static Optional<EventListener.Factory> provideOptionalEmptyEventListenerFactory(
      AppsOnDevicesModule instance) {
    // Only a null Optional reference fails here with NullPointerException; an Optional that holds
    // no factory passes the check.
    return Preconditions.checkNotNullFromProvides(instance.provideOptionalEmptyEventListenerFactory());
  }
}
