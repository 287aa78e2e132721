/*
 * Supplies the AidlServers.Updater value by passing a Context from its provider to the module's
 * provideUpdaterServer$handoffclient_publish. get() resolves the Context on each call and
 * delegates to the static method, which also serves callers that already hold a Context.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import android.content.Context;

import com.stripe.core.aidlrpc.AidlServers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsOnDevicesHandoffClientModule_ProvideUpdaterServer$handoffclient_publishFactory implements Factory<AidlServers.Updater> {
  private final AppsOnDevicesHandoffClientModule module;

  private final Provider<Context> contextProvider;

  public AppsOnDevicesHandoffClientModule_ProvideUpdaterServer$handoffclient_publishFactory(
      AppsOnDevicesHandoffClientModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AidlServers.Updater get() {
    return provideUpdaterServer$handoffclient_publish(module, contextProvider.get());
  }

  public static AppsOnDevicesHandoffClientModule_ProvideUpdaterServer$handoffclient_publishFactory create(
      AppsOnDevicesHandoffClientModule module, Provider<Context> contextProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideUpdaterServer$handoffclient_publishFactory(module, contextProvider);
  }

  public static AidlServers.Updater provideUpdaterServer$handoffclient_publish(
      AppsOnDevicesHandoffClientModule instance, Context context) {
    // Rejects a null result with NullPointerException, so the returned Updater is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdaterServer$handoffclient_publish(context));
  }
}
