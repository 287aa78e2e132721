/*
 * Exposes the LogLevelProvider built by a LogLevelModule instance, which is passed in at creation
 * and held as a field rather than reached as a singleton.
 */
package com.stripe.jvmcore.logging.terminal.dagger;

import com.stripe.logging.terminal.dagger.LogLevelModule;
import com.stripe.loggingmodels.LogLevelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogLevelModule_ProvideLogLevelProviderFactory implements Factory<LogLevelProvider> {
    /**
     * The same module object is kept for the factory's lifetime, so every get() asks that one
     * instance.
     */
    private final LogLevelModule module;

    public LogLevelModule_ProvideLogLevelProviderFactory(LogLevelModule module) {
        this.module = module;
    }

    @Override
    public LogLevelProvider get() {
        return provideLogLevelProvider(module);
    }

    public static LogLevelModule_ProvideLogLevelProviderFactory create(LogLevelModule module) {
        return new LogLevelModule_ProvideLogLevelProviderFactory(module);
    }

    public static LogLevelProvider provideLogLevelProvider(LogLevelModule instance) {
        // A null result from the module fails fast with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLogLevelProvider());
    }
}
