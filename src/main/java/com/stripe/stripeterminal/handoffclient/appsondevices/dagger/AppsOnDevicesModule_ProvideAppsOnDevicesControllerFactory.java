/*
 * Builds the AppsOnDevicesController from three resolved dependencies: the
 * AppsOnDevicesUpdaterController, a LoggerFactory and an ErrorReporter. get() pulls each one from
 * its provider on every call and passes them in that order to the module's
 * provideAppsOnDevicesController. The result is null-checked before it is returned. Because the
 * updater controller comes from a provider, building this controller also triggers whatever that
 * provider does to hand one out.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.AppsOnDevicesController;
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.AppsOnDevicesUpdaterController;
import com.stripe.stripeterminal.internal.common.log.ErrorReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsOnDevicesModule_ProvideAppsOnDevicesControllerFactory implements Factory<AppsOnDevicesController> {
  private final AppsOnDevicesModule module;

  private final Provider<AppsOnDevicesUpdaterController> appsOnDevicesUpdaterControllerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public AppsOnDevicesModule_ProvideAppsOnDevicesControllerFactory(AppsOnDevicesModule module,
      Provider<AppsOnDevicesUpdaterController> appsOnDevicesUpdaterControllerProvider,
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.appsOnDevicesUpdaterControllerProvider = appsOnDevicesUpdaterControllerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public AppsOnDevicesController get() {
    // Dependencies are resolved in the order of this argument list, so the updater controller is
    // obtained before the logger factory and error reporter.
    return provideAppsOnDevicesController(module, appsOnDevicesUpdaterControllerProvider.get(), loggerFactoryProvider.get(), errorReporterProvider.get());
  }

  public static AppsOnDevicesModule_ProvideAppsOnDevicesControllerFactory create(
      AppsOnDevicesModule module,
      Provider<AppsOnDevicesUpdaterController> appsOnDevicesUpdaterControllerProvider,
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    // Keeps the providers unresolved, so the controller and its dependencies are built only when
    // get() is called.
    return new AppsOnDevicesModule_ProvideAppsOnDevicesControllerFactory(module, appsOnDevicesUpdaterControllerProvider, loggerFactoryProvider, errorReporterProvider);
  }

  public static AppsOnDevicesController provideAppsOnDevicesController(AppsOnDevicesModule instance,
      AppsOnDevicesUpdaterController appsOnDevicesUpdaterController, LoggerFactory loggerFactory,
      ErrorReporter errorReporter) {
    // Throws NullPointerException if the module returns null, which keeps a null controller out of
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAppsOnDevicesController(appsOnDevicesUpdaterController, loggerFactory, errorReporter));
  }
}
