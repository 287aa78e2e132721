/*
 * Provides a LoggerExceptionListener that needs no inputs by calling the
 * LoggerExceptionListenerModule singleton, and shares a single factory object among all callers of
 * create().
 */
package com.stripe.jvmcore.logging.terminal.dagger;

import com.stripe.logging.terminal.dagger.LoggerExceptionListenerModule;
import com.stripe.loggingmodels.LoggerExceptionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerExceptionListenerModule_ProvideTerminalLogExceptionListener$kmpcore_logging_terminal_wiringFactory implements Factory<LoggerExceptionListener> {
    @Override
    public LoggerExceptionListener get() {
        return provideTerminalLogExceptionListener$kmpcore_logging_terminal_wiring();
    }

    public static LoggerExceptionListenerModule_ProvideTerminalLogExceptionListener$kmpcore_logging_terminal_wiringFactory create() {
        // Returns the shared factory instead of allocating a new one; the factory holds no state,
        // so one object can serve every caller.
        return InstanceHolder.INSTANCE;
    }

    public static LoggerExceptionListener provideTerminalLogExceptionListener$kmpcore_logging_terminal_wiring(
            ) {
        return Preconditions.checkNotNullFromProvides(LoggerExceptionListenerModule.INSTANCE.provideTerminalLogExceptionListener$kmpcore_logging_terminal_wiring());
    }

    /**
     * This holder defers building the shared factory until create() first touches it, and JVM
     * class initialization ensures it is built only once, even under concurrent calls.
     */
    private static final class InstanceHolder {
        private static final LoggerExceptionListenerModule_ProvideTerminalLogExceptionListener$kmpcore_logging_terminal_wiringFactory INSTANCE = new LoggerExceptionListenerModule_ProvideTerminalLogExceptionListener$kmpcore_logging_terminal_wiringFactory();
    }
}
