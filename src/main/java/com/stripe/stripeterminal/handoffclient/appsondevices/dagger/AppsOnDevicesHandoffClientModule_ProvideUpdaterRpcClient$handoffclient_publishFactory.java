/*
 * Produces the UpdaterRpcClient by passing two inputs to one module call: an updater
 * AidlWireClient and an AidlServers.Updater value. These are the types that the wire-client and
 * updater-server factories here produce. Each get() asks both providers again and builds a new
 * result through the module.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.UpdaterRpcClient;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsOnDevicesHandoffClientModule_ProvideUpdaterRpcClient$handoffclient_publishFactory implements Factory<UpdaterRpcClient> {
  private final AppsOnDevicesHandoffClientModule module;

  private final Provider<AidlWireClient> updaterAidlWireClientProvider;

  private final Provider<AidlServers.Updater> updaterAidlServerProvider;

  public AppsOnDevicesHandoffClientModule_ProvideUpdaterRpcClient$handoffclient_publishFactory(
      AppsOnDevicesHandoffClientModule module,
      Provider<AidlWireClient> updaterAidlWireClientProvider,
      Provider<AidlServers.Updater> updaterAidlServerProvider) {
    this.module = module;
    this.updaterAidlWireClientProvider = updaterAidlWireClientProvider;
    this.updaterAidlServerProvider = updaterAidlServerProvider;
  }

  @Override
  public UpdaterRpcClient get() {
    // The wire client is resolved before the server, and both must be available before the module
    // method runs.
    return provideUpdaterRpcClient$handoffclient_publish(module, updaterAidlWireClientProvider.get(), updaterAidlServerProvider.get());
  }

  public static AppsOnDevicesHandoffClientModule_ProvideUpdaterRpcClient$handoffclient_publishFactory create(
      AppsOnDevicesHandoffClientModule module,
      Provider<AidlWireClient> updaterAidlWireClientProvider,
      Provider<AidlServers.Updater> updaterAidlServerProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideUpdaterRpcClient$handoffclient_publishFactory(module, updaterAidlWireClientProvider, updaterAidlServerProvider);
  }

  public static UpdaterRpcClient provideUpdaterRpcClient$handoffclient_publish(
      AppsOnDevicesHandoffClientModule instance, AidlWireClient updaterAidlWireClient,
      AidlServers.Updater updaterAidlServer) {
    // A null from the module method becomes a NullPointerException here, so a null
    // UpdaterRpcClient never reaches the caller. The $handoffclient_publish suffix is part of the
    // module method's name and must match it exactly.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdaterRpcClient$handoffclient_publish(updaterAidlWireClient, updaterAidlServer));
  }
}
