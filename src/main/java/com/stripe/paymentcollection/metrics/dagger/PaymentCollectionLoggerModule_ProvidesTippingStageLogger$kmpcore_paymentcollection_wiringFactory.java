/*
 * Provides a HealthLogger for the TippingDomain with StageScope as its scope type, built by the
 * module from a HealthLoggerBuilder. The builder provider is stored at construction and queried on
 * each get() call. The result passes through the same null check as in the other module factories.
 */
package com.stripe.paymentcollection.metrics.dagger;

import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.logging.HealthLoggerBuilder;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.StageScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.TippingDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentCollectionLoggerModule_ProvidesTippingStageLogger$kmpcore_paymentcollection_wiringFactory implements Factory<HealthLogger<TippingDomain, TippingDomain.Builder, StageScope, StageScope.Builder>> {
    private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

    public PaymentCollectionLoggerModule_ProvidesTippingStageLogger$kmpcore_paymentcollection_wiringFactory(
            Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
        this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
    }

    @Override
    public HealthLogger<TippingDomain, TippingDomain.Builder, StageScope, StageScope.Builder> get() {
        // Nothing is cached here, so repeated get() calls run the module method each time.
        return providesTippingStageLogger$kmpcore_paymentcollection_wiring(healthLoggerBuilderProvider.get());
    }

    public static PaymentCollectionLoggerModule_ProvidesTippingStageLogger$kmpcore_paymentcollection_wiringFactory create(
            Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
        return new PaymentCollectionLoggerModule_ProvidesTippingStageLogger$kmpcore_paymentcollection_wiringFactory(healthLoggerBuilderProvider);
    }

    public static HealthLogger<TippingDomain, TippingDomain.Builder, StageScope, StageScope.Builder> providesTippingStageLogger$kmpcore_paymentcollection_wiring(
            HealthLoggerBuilder healthLoggerBuilder) {
        // Calls the module through its static INSTANCE, so no module object is needed. A null
        // logger makes checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(PaymentCollectionLoggerModule.INSTANCE.providesTippingStageLogger$kmpcore_paymentcollection_wiring(healthLoggerBuilder));
    }
}
