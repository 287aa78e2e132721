/*
 * Supplies the tipping health logger whose scope type is DiscreteScope by resolving a
 * HealthLoggerBuilder and passing it to the module's provides method. Construction only stores the
 * builder provider. Each get() resolves it again, and the static method rejects a null logger.
 */
package com.stripe.paymentcollection.metrics.dagger;

import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.logging.HealthLoggerBuilder;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.TippingDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The four type arguments pair a domain message and a scope message, each with its builder type.
 * The stage-logger factory has the same shape and differs only in using StageScope.
 */
public final class PaymentCollectionLoggerModule_ProvidesTippingDiscreteLogger$kmpcore_paymentcollection_wiringFactory implements Factory<HealthLogger<TippingDomain, TippingDomain.Builder, DiscreteScope, DiscreteScope.Builder>> {
    private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

    public PaymentCollectionLoggerModule_ProvidesTippingDiscreteLogger$kmpcore_paymentcollection_wiringFactory(
            Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
        this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
    }

    @Override
    public HealthLogger<TippingDomain, TippingDomain.Builder, DiscreteScope, DiscreteScope.Builder> get() {
        return providesTippingDiscreteLogger$kmpcore_paymentcollection_wiring(healthLoggerBuilderProvider.get());
    }

    public static PaymentCollectionLoggerModule_ProvidesTippingDiscreteLogger$kmpcore_paymentcollection_wiringFactory create(
            Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
        return new PaymentCollectionLoggerModule_ProvidesTippingDiscreteLogger$kmpcore_paymentcollection_wiringFactory(healthLoggerBuilderProvider);
    }

    public static HealthLogger<TippingDomain, TippingDomain.Builder, DiscreteScope, DiscreteScope.Builder> providesTippingDiscreteLogger$kmpcore_paymentcollection_wiring(
            HealthLoggerBuilder healthLoggerBuilder) {
        // The module's static INSTANCE builds the logger from the builder, and
        // checkNotNullFromProvides turns a null return into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(PaymentCollectionLoggerModule.INSTANCE.providesTippingDiscreteLogger$kmpcore_paymentcollection_wiring(healthLoggerBuilder));
    }
}
