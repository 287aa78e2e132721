/*
 * Exposes a ManualEntryLogger under the ManualEntryLoggerInterface type by passing it through the
 * module's provides method, so consumers of the interface get whatever object that method returns.
 * The ManualEntryLogger provider is resolved only inside get(), once per call.
 */
package com.stripe.paymentcollection.metrics.dagger;

import com.stripe.paymentcollection.manualentry.ManualEntryLoggerInterface;
import com.stripe.paymentcollection.metrics.manualentry.ManualEntryLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory yields the interface type, and that is what a request for ManualEntryLoggerInterface
 * receives.
 */
public final class PaymentCollectionLoggerModule_ProvidesManualEntryEventLogger$kmpcore_paymentcollection_wiringFactory implements Factory<ManualEntryLoggerInterface> {
    private final Provider<ManualEntryLogger> manualEntryLoggerProvider;

    public PaymentCollectionLoggerModule_ProvidesManualEntryEventLogger$kmpcore_paymentcollection_wiringFactory(
            Provider<ManualEntryLogger> manualEntryLoggerProvider) {
        this.manualEntryLoggerProvider = manualEntryLoggerProvider;
    }

    @Override
    public ManualEntryLoggerInterface get() {
        // The concrete logger is resolved here rather than at construction, which leaves its
        // creation to the provider.
        return providesManualEntryEventLogger$kmpcore_paymentcollection_wiring(manualEntryLoggerProvider.get());
    }

    public static PaymentCollectionLoggerModule_ProvidesManualEntryEventLogger$kmpcore_paymentcollection_wiringFactory create(
            Provider<ManualEntryLogger> manualEntryLoggerProvider) {
        return new PaymentCollectionLoggerModule_ProvidesManualEntryEventLogger$kmpcore_paymentcollection_wiringFactory(manualEntryLoggerProvider);
    }

    public static ManualEntryLoggerInterface providesManualEntryEventLogger$kmpcore_paymentcollection_wiring(
            ManualEntryLogger manualEntryLogger) {
        // Uses the module's static INSTANCE and throws a NullPointerException if the provides
        // method returns null.
        return Preconditions.checkNotNullFromProvides(PaymentCollectionLoggerModule.INSTANCE.providesManualEntryEventLogger$kmpcore_paymentcollection_wiring(manualEntryLogger));
    }
}
