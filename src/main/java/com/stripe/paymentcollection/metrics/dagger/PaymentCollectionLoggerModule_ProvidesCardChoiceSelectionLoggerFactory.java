/*
 * Supplies a CardChoiceSelectionLogger to a Dagger graph by resolving a ComponentHealthLogger on
 * each get() call and passing it to the module's provides method. The factory holds no module
 * state of its own.
 */
package com.stripe.paymentcollection.metrics.dagger;

import com.stripe.loggingmodels.ComponentHealthLogger;
import com.stripe.paymentcollection.metrics.CardChoiceSelectionLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentCollectionLoggerModule_ProvidesCardChoiceSelectionLoggerFactory implements Factory<CardChoiceSelectionLogger> {
    private final Provider<ComponentHealthLogger> componentHealthLoggerProvider;

    public PaymentCollectionLoggerModule_ProvidesCardChoiceSelectionLoggerFactory(
            Provider<ComponentHealthLogger> componentHealthLoggerProvider) {
        this.componentHealthLoggerProvider = componentHealthLoggerProvider;
    }

    @Override
    public CardChoiceSelectionLogger get() {
        // Each call queries the provider afresh.
        return providesCardChoiceSelectionLogger(componentHealthLoggerProvider.get());
    }

    public static PaymentCollectionLoggerModule_ProvidesCardChoiceSelectionLoggerFactory create(
            Provider<ComponentHealthLogger> componentHealthLoggerProvider) {
        return new PaymentCollectionLoggerModule_ProvidesCardChoiceSelectionLoggerFactory(componentHealthLoggerProvider);
    }

    public static CardChoiceSelectionLogger providesCardChoiceSelectionLogger(
            ComponentHealthLogger componentHealthLogger) {
        // The module is reached through its static INSTANCE rather than a stored object. A null
        // return from it raises a NullPointerException instead of being handed to the graph.
        return Preconditions.checkNotNullFromProvides(PaymentCollectionLoggerModule.INSTANCE.providesCardChoiceSelectionLogger(componentHealthLogger));
    }
}
