/*
 * Supplies the LoggerFactory binding by passing a DefaultLoggerFactory and a LoggerFactoryProvider
 * to the JvmCoreLogModule singleton, which chooses the LoggerFactory to return. Its first input is
 * the DefaultLoggerFactory type that the sibling provideDefaultLoggerFactory factory yields, so
 * wiring the two together chains them.
 */
package com.stripe.jvmcore.logging.terminal.dagger;

import com.stripe.logging.terminal.dagger.JvmCoreLogModule;
import com.stripe.logging.terminal.log.DefaultLoggerFactory;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.logging.terminal.log.LoggerFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JvmCoreLogModule_ProvideLoggerFactory$kmpcore_logging_terminal_wiringFactory implements Factory<LoggerFactory> {
    private final Provider<DefaultLoggerFactory> defaultLoggerFactoryProvider;

    private final Provider<LoggerFactoryProvider> loggerFactoryProvider;

    public JvmCoreLogModule_ProvideLoggerFactory$kmpcore_logging_terminal_wiringFactory(
            Provider<DefaultLoggerFactory> defaultLoggerFactoryProvider,
            Provider<LoggerFactoryProvider> loggerFactoryProvider) {
        this.defaultLoggerFactoryProvider = defaultLoggerFactoryProvider;
        this.loggerFactoryProvider = loggerFactoryProvider;
    }

    @Override
    public LoggerFactory get() {
        // Both dependencies are resolved before the module is called; if either provider throws,
        // the exception propagates and the module is never reached.
        return provideLoggerFactory$kmpcore_logging_terminal_wiring(defaultLoggerFactoryProvider.get(), loggerFactoryProvider.get());
    }

    public static JvmCoreLogModule_ProvideLoggerFactory$kmpcore_logging_terminal_wiringFactory create(
            Provider<DefaultLoggerFactory> defaultLoggerFactoryProvider,
            Provider<LoggerFactoryProvider> loggerFactoryProvider) {
        return new JvmCoreLogModule_ProvideLoggerFactory$kmpcore_logging_terminal_wiringFactory(defaultLoggerFactoryProvider, loggerFactoryProvider);
    }

    public static LoggerFactory provideLoggerFactory$kmpcore_logging_terminal_wiring(
            DefaultLoggerFactory defaultLoggerFactory,
            LoggerFactoryProvider loggerFactoryProvider) {
        // A null from the module becomes a NullPointerException here instead of being passed to
        // dependents.
        return Preconditions.checkNotNullFromProvides(JvmCoreLogModule.INSTANCE.provideLoggerFactory$kmpcore_logging_terminal_wiring(defaultLoggerFactory, loggerFactoryProvider));
    }
}
