/*
 * Supplies the MonitorLogEventFactory produced by a MonitorLogSystemModule instance and needs no
 * other dependencies.
 */
package com.stripe.monitorlogsystem.dagger;

import com.stripe.monitorlogsystem.MonitorLogEventFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonitorLogSystemModule_ProvideLogSystemEventFactoryFactory implements Factory<MonitorLogEventFactory> {
    /**
     * Module object captured at construction; every get() calls provideLogSystemEventFactory on
     * this same instance.
     */
    private final MonitorLogSystemModule module;

    public MonitorLogSystemModule_ProvideLogSystemEventFactoryFactory(MonitorLogSystemModule module) {
        this.module = module;
    }

    @Override
    public MonitorLogEventFactory get() {
        return provideLogSystemEventFactory(module);
    }

    public static MonitorLogSystemModule_ProvideLogSystemEventFactoryFactory create(
            MonitorLogSystemModule module) {
        return new MonitorLogSystemModule_ProvideLogSystemEventFactoryFactory(module);
    }

    public static MonitorLogEventFactory provideLogSystemEventFactory(MonitorLogSystemModule instance) {
        // Throws a NullPointerException if the module returns null instead of a factory.
        return Preconditions.checkNotNullFromProvides(instance.provideLogSystemEventFactory());
    }
}
