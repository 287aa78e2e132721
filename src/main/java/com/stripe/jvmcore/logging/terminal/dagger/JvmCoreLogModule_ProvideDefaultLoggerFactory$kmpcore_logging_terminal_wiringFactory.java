/*
 * Supplies a DefaultLoggerFactory by taking a LogWriter and a SimpleLogger over ApplicationTrace
 * and ApplicationTraceResult from their providers and handing both to the JvmCoreLogModule
 * singleton. The instance get() path and the static provide method end in the same module call, so
 * code that already holds both dependencies can call the static method and skip the providers.
 */
package com.stripe.jvmcore.logging.terminal.dagger;

import com.stripe.logging.terminal.dagger.JvmCoreLogModule;
import com.stripe.logging.terminal.log.DefaultLoggerFactory;
import com.stripe.logging.terminal.log.SimpleLogger;
import com.stripe.loggingmodels.ApplicationTrace;
import com.stripe.loggingmodels.ApplicationTraceResult;
import com.stripe.logwriter.LogWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JvmCoreLogModule_ProvideDefaultLoggerFactory$kmpcore_logging_terminal_wiringFactory implements Factory<DefaultLoggerFactory> {
    private final Provider<LogWriter> logWriterProvider;

    private final Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> terminalLoggerProvider;

    public JvmCoreLogModule_ProvideDefaultLoggerFactory$kmpcore_logging_terminal_wiringFactory(
            Provider<LogWriter> logWriterProvider,
            Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> terminalLoggerProvider) {
        this.logWriterProvider = logWriterProvider;
        this.terminalLoggerProvider = terminalLoggerProvider;
    }

    @Override
    public DefaultLoggerFactory get() {
        // Both providers are asked on every call, log writer first and terminal logger second, and
        // the module method runs again each time; any caching of the result has to come from how
        // the binding is scoped.
        return provideDefaultLoggerFactory$kmpcore_logging_terminal_wiring(logWriterProvider.get(), terminalLoggerProvider.get());
    }

    public static JvmCoreLogModule_ProvideDefaultLoggerFactory$kmpcore_logging_terminal_wiringFactory create(
            Provider<LogWriter> logWriterProvider,
            Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> terminalLoggerProvider) {
        return new JvmCoreLogModule_ProvideDefaultLoggerFactory$kmpcore_logging_terminal_wiringFactory(logWriterProvider, terminalLoggerProvider);
    }

    public static DefaultLoggerFactory provideDefaultLoggerFactory$kmpcore_logging_terminal_wiring(
            LogWriter logWriter,
            SimpleLogger<ApplicationTrace, ApplicationTraceResult> terminalLogger) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
        // null DefaultLoggerFactory is handed to dependents.
        return Preconditions.checkNotNullFromProvides(JvmCoreLogModule.INSTANCE.provideDefaultLoggerFactory$kmpcore_logging_terminal_wiring(logWriter, terminalLogger));
    }
}
