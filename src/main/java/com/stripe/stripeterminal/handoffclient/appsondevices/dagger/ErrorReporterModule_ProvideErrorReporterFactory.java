/*
 * Supplies the ErrorReporter by resolving a Context from its provider and passing it to
 * ErrorReporterModule.provideErrorReporter. It belongs to ErrorReporterModule, not
 * AppsOnDevicesModule, though the ErrorReporter it yields is the type the controller factory
 * takes.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import android.content.Context;

import com.stripe.stripeterminal.internal.common.log.ErrorReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ErrorReporterModule_ProvideErrorReporterFactory implements Factory<ErrorReporter> {
  private final ErrorReporterModule module;

  private final Provider<Context> contextProvider;

  public ErrorReporterModule_ProvideErrorReporterFactory(ErrorReporterModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorReporter get() {
    // The Context is resolved afresh on each get(), and a failure there stops the call before the
    // module is reached.
    return provideErrorReporter(module, contextProvider.get());
  }

  public static ErrorReporterModule_ProvideErrorReporterFactory create(ErrorReporterModule module,
      Provider<Context> contextProvider) {
    return new ErrorReporterModule_ProvideErrorReporterFactory(module, contextProvider);
  }

  public static ErrorReporter provideErrorReporter(ErrorReporterModule instance, Context context) {
    // Rejects a null ErrorReporter with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorReporter(context));
  }
}
