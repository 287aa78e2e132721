/*
 * Produces a HealthLogger typed for ConnectivityDomain records and MposScope scopes, with their
 * Builder types. It does this by passing a HealthLoggerBuilder to the LogModule singleton. A null
 * result from the module becomes a NullPointerException.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.logging.HealthLoggerBuilder;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.MposScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The four type arguments fix which domain and scope messages, and their builders, this logger
 * accepts, so it matches only injection points declaring exactly these types.
 */
public final class LogModule_ProvideMposConnectivityHealthLoggerFactory implements Factory<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, MposScope, MposScope.Builder>> {
  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  public LogModule_ProvideMposConnectivityHealthLoggerFactory(
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
  }

  @Override
  public HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, MposScope, MposScope.Builder> get() {
    // A HealthLoggerBuilder is fetched on each get and the module is asked again, so no logger is
    // cached by this factory.
    return provideMposConnectivityHealthLogger(healthLoggerBuilderProvider.get());
  }

  public static LogModule_ProvideMposConnectivityHealthLoggerFactory create(
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    return new LogModule_ProvideMposConnectivityHealthLoggerFactory(healthLoggerBuilderProvider);
  }

  /**
   * Static form taking the builder directly; checkNotNullFromProvides throws if the module returns
   * null.
   */
  public static HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, MposScope, MposScope.Builder> provideMposConnectivityHealthLogger(
      HealthLoggerBuilder healthLoggerBuilder) {
    return Preconditions.checkNotNullFromProvides(LogModule.INSTANCE.provideMposConnectivityHealthLogger(healthLoggerBuilder));
  }
}
