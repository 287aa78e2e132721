/*
 * Dagger factory that supplies the ReactiveConfigurationListener by delegating to the shared
 * ReaderConfigurationModule.INSTANCE. The factory keeps no state, so create always hands back the
 * one instance held by InstanceHolder.
 */
package com.stripe.hardware.reactive.dagger;

import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderConfigurationModule_ProvideReactiveConfigurationListener$kmpcore_hardware_reactive_wiringFactory implements Factory<ReactiveConfigurationListener> {
    @Override // javax.inject.Provider
    public ReactiveConfigurationListener get() {
        return provideReactiveConfigurationListener$kmpcore_hardware_reactive_wiring();
    }

    public static ReaderConfigurationModule_ProvideReactiveConfigurationListener$kmpcore_hardware_reactive_wiringFactory create() {
        // InstanceHolder is initialized by the JVM on first use, so every call returns the same
        // factory object.
        return InstanceHolder.INSTANCE;
    }

    public static ReactiveConfigurationListener provideReactiveConfigurationListener$kmpcore_hardware_reactive_wiring() {
        // checkNotNullFromProvides turns a null result from the module into a
        // NullPointerException, so callers never receive null.
        return (ReactiveConfigurationListener) Preconditions.checkNotNullFromProvides(ReaderConfigurationModule.INSTANCE.provideReactiveConfigurationListener$kmpcore_hardware_reactive_wiring());
    }

    private static final class InstanceHolder {
        private static final ReaderConfigurationModule_ProvideReactiveConfigurationListener$kmpcore_hardware_reactive_wiringFactory INSTANCE = new ReaderConfigurationModule_ProvideReactiveConfigurationListener$kmpcore_hardware_reactive_wiringFactory();

        private InstanceHolder() {
        }
    }
}
