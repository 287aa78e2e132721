/*
 * Builds a LoggerExceptionListenerRegistryImpl from a Set of LoggerExceptionListener values and
 * delegates construction to the LoggerExceptionListenerModule singleton. The whole set arrives
 * through one provider, so the registry receives whatever that provider yields at the moment get()
 * runs.
 */
package com.stripe.jvmcore.logging.terminal.dagger;

import com.stripe.logging.terminal.dagger.LoggerExceptionListenerModule;
import com.stripe.logging.terminal.log.LoggerExceptionListenerRegistryImpl;
import com.stripe.loggingmodels.LoggerExceptionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class LoggerExceptionListenerModule_ProvideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringFactory implements Factory<LoggerExceptionListenerRegistryImpl> {
    /**
     * Provider for the entire listener set; it is read once per get(), not once per listener.
     */
    private final Provider<Set<LoggerExceptionListener>> listenersProvider;

    public LoggerExceptionListenerModule_ProvideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringFactory(
            Provider<Set<LoggerExceptionListener>> listenersProvider) {
        this.listenersProvider = listenersProvider;
    }

    @Override
    public LoggerExceptionListenerRegistryImpl get() {
        // The set is fetched when get() is called rather than at construction, so this factory can
        // exist before the set is ready.
        return provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiring(listenersProvider.get());
    }

    public static LoggerExceptionListenerModule_ProvideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringFactory create(
            Provider<Set<LoggerExceptionListener>> listenersProvider) {
        return new LoggerExceptionListenerModule_ProvideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringFactory(listenersProvider);
    }

    public static LoggerExceptionListenerRegistryImpl provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiring(
            Set<LoggerExceptionListener> listeners) {
        // The registry returned by the module is null-checked before being handed back.
        return Preconditions.checkNotNullFromProvides(LoggerExceptionListenerModule.INSTANCE.provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiring(listeners));
    }
}
