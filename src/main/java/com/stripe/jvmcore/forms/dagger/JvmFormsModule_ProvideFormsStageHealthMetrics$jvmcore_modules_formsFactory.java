/*
 * Supplies the forms stage health logger by handing a HealthLoggerBuilder to JvmFormsModule. The
 * logger is a HealthLogger typed over FormsDomain and StageScope together with their builders.
 * Each get() call resolves the builder again and goes through the static provide method, which
 * rejects a null result.
 */
package com.stripe.jvmcore.forms.dagger;

import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.logging.HealthLoggerBuilder;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms.FormsDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms.StageScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JvmFormsModule_ProvideFormsStageHealthMetrics$jvmcore_modules_formsFactory implements Factory<HealthLogger<FormsDomain, FormsDomain.Builder, StageScope, StageScope.Builder>> {
  private final Provider<HealthLoggerBuilder> builderProvider;

  public JvmFormsModule_ProvideFormsStageHealthMetrics$jvmcore_modules_formsFactory(
      Provider<HealthLoggerBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public HealthLogger<FormsDomain, FormsDomain.Builder, StageScope, StageScope.Builder> get() {
    // A builder is fetched from the provider on every call, so whether several loggers share one
    // builder depends on how that provider is bound.
    return provideFormsStageHealthMetrics$jvmcore_modules_forms(builderProvider.get());
  }

  public static JvmFormsModule_ProvideFormsStageHealthMetrics$jvmcore_modules_formsFactory create(
      Provider<HealthLoggerBuilder> builderProvider) {
    return new JvmFormsModule_ProvideFormsStageHealthMetrics$jvmcore_modules_formsFactory(builderProvider);
  }

  public static HealthLogger<FormsDomain, FormsDomain.Builder, StageScope, StageScope.Builder> provideFormsStageHealthMetrics$jvmcore_modules_forms(
      HealthLoggerBuilder builder) {
    // JvmFormsModule is reached through its static INSTANCE, so this factory holds no module
    // object. If the module returns null, this call fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(JvmFormsModule.INSTANCE.provideFormsStageHealthMetrics$jvmcore_modules_forms(builder));
  }
}
