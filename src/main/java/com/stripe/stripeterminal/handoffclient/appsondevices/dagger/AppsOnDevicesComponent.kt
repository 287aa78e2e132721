/*
 * Builds the apps-on-devices object graph with Dagger from the listed modules and exposes the
 * controller together with the log initializer and the metric and trace loggers. The component is
 * singleton-scoped, so each component instance keeps one copy of every binding annotated with that
 * scope, and callers must read all four values from the same instance to share that state.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger

import com.stripe.batchdispatcher.dagger.CoroutineSchedulerModule
import com.stripe.batchdispatcher.dagger.SqliteFeatureFlagRepositoryModule
import com.stripe.core.dagger.modules.SystemServiceModule
import com.stripe.core.device.dagger.DefaultSerialSupplierModule
import com.stripe.core.schedulers.dagger.SchedulersModule
import com.stripe.core.sqldelight.dagger.AndroidSqlDelightModule
import com.stripe.jvmcore.client.dagger.HttpClientModule
import com.stripe.jvmcore.clientlogger.dagger.ClientLoggerDispatcherModule
import com.stripe.jvmcore.environment.dagger.ProdEnvironmentModule
import com.stripe.jvmcore.logging.dagger.ClientLoggerMetricLoggerBatchDispatcherModule
import com.stripe.jvmcore.logging.dagger.ClientLoggerTraceLoggerBatchDispatcherModule
import com.stripe.jvmcore.logging.dagger.CoreMetricLoggerModule
import com.stripe.jvmcore.logging.dagger.CoreTraceLoggerModule
import com.stripe.jvmcore.logging.dagger.StructuredEventLoggerModule
import com.stripe.logging.terminal.contracts.LogInitializer
import com.stripe.logging.terminal.dagger.LogLevelModule
import com.stripe.loggingmodels.MetricLogger
import com.stripe.loggingmodels.TraceLogger
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.AppsOnDevicesController
import com.stripe.stripeterminal.internal.common.connectivity.dagger.ConnectivityModule
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule
import com.stripe.stripeterminal.internal.common.dagger.ContextModule
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule
import com.stripe.stripeterminal.internal.common.dagger.LogModule
import com.stripe.terminal.dagger.SessionTokenRepositoryModule
import com.stripe.time.dagger.TimeModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
  modules = [
    AndroidSqlDelightModule::class,
    AppInfoModule::class,
    ApplicationInfoModule::class,
    AppsOnDevicesModule::class,
    ClientLoggerDispatcherModule::class,
    ClientLoggerMetricLoggerBatchDispatcherModule::class,
    ClientLoggerTraceLoggerBatchDispatcherModule::class,
    ConnectivityModule::class,
    ContextModule::class,
    CoreMetricLoggerModule::class,
    CoreTraceLoggerModule::class,
    CoroutineSchedulerModule::class,
    CrpcContextProviderModule::class,
    DefaultSerialSupplierModule::class,
    ErrorReporterModule::class,
    HttpClientModule::class,
    LogModule::class,
    LogLevelModule::class,
    MonitorLogSystemModule::class,
    NetworkConnectivityModule::class,
    ProdEnvironmentModule::class,
    SchedulersModule::class,
    SessionTokenRepositoryModule::class,
    SqliteFeatureFlagRepositoryModule::class,
    StructuredEventLoggerModule::class,
    SystemServiceModule::class,
    TimeModule::class,
  ])
/**
 * Dagger generates the implementation of this interface at build time, and it fails the build if
 * any listed module leaves a dependency of these four properties unbound.
 */
internal interface AppsOnDevicesComponent {
  /**
   * Each read is a provision call into the graph, so whether repeated reads return the same
   * controller depends on the scope of its binding.
   */
  val appsOnDevicesController: AppsOnDevicesController
  /**
   * Callers read the logger and initializer from the same component so that they share its
   * singleton-scoped state.
   */
  val logInitializer: LogInitializer
  /**
   * Provided by whichever listed module binds MetricLogger. A second binding of the same type
   * would stop the component from compiling.
   */
  val metricLogger: MetricLogger
  /**
   * Same rule as the metric logger: exactly one listed module may bind TraceLogger.
   */
  val traceLogger: TraceLogger
}
