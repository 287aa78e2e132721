/*
 * Supplies Dagger with the LogRepository built by LogRepositoryModule.provideLogRepository. It
 * feeds that method a DriverFactory, a MonitorLogSystem, a LogWriter and a RunDbOperation. The
 * constructor and create() only keep the module and the four providers. Dependencies are resolved
 * when get() runs and then passed to the static helper, which rejects a null repository.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.repository.LogRepository;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.sqldelight.DriverFactory;
import com.stripe.sqldelight.RunDbOperation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LogRepositoryModule_ProvideLogRepositoryFactory implements Factory<LogRepository> {
  private final LogRepositoryModule module;

  private final Provider<DriverFactory> driverFactoryProvider;

  private final Provider<MonitorLogSystem> monitorLogSystemProvider;

  private final Provider<LogWriter> logWriterProvider;

  // This is the last provider resolved in get(), after the driver factory, monitor and writer,
  // because Java evaluates arguments left to right.
  private final Provider<RunDbOperation> runDbOperationProvider;

  public LogRepositoryModule_ProvideLogRepositoryFactory(LogRepositoryModule module,
      Provider<DriverFactory> driverFactoryProvider,
      Provider<MonitorLogSystem> monitorLogSystemProvider, Provider<LogWriter> logWriterProvider,
      Provider<RunDbOperation> runDbOperationProvider) {
    this.module = module;
    this.driverFactoryProvider = driverFactoryProvider;
    this.monitorLogSystemProvider = monitorLogSystemProvider;
    this.logWriterProvider = logWriterProvider;
    this.runDbOperationProvider = runDbOperationProvider;
  }

  @Override
  public LogRepository get() {
    // Every call asks all four providers again. Whether repeated calls share one repository
    // therefore depends on the module and on how this factory is scoped, not on this class.
    return provideLogRepository(module, driverFactoryProvider.get(), monitorLogSystemProvider.get(), logWriterProvider.get(), runDbOperationProvider.get());
  }

  // Only wraps the arguments in a new factory; no provider is touched until get() is called.
  public static LogRepositoryModule_ProvideLogRepositoryFactory create(
      LogRepositoryModule module, Provider<DriverFactory> driverFactoryProvider,
      Provider<MonitorLogSystem> monitorLogSystemProvider, Provider<LogWriter> logWriterProvider,
      Provider<RunDbOperation> runDbOperationProvider) {
    return new LogRepositoryModule_ProvideLogRepositoryFactory(module, driverFactoryProvider, monitorLogSystemProvider, logWriterProvider, runDbOperationProvider);
  }

  public static LogRepository provideLogRepository(LogRepositoryModule module,
      DriverFactory driverFactory, MonitorLogSystem monitorLogSystem, LogWriter logWriter,
      RunDbOperation runDbOperation) {
    // Callers that already hold the four dependencies can use this static method to bypass the
    // providers. They still get the same NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideLogRepository(driverFactory, monitorLogSystem, logWriter, runDbOperation));
  }
}
