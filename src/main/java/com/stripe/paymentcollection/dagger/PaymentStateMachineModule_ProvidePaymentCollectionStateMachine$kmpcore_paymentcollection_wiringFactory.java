/*
 * Builds the PaymentCollectionStateMachine for a Dagger graph from a PaymentStateMachineModule
 * instance and six collaborators: an event delegate, event loggers, a state timer, a feature-flag
 * repository, a manual-entry state machine and a logger factory. The constructor and create() only
 * store the module and the providers. get() resolves every provider at call time and passes the
 * results to the static provide method, which calls the module and refuses a null result. Each
 * get() call repeats the whole resolution, so whether callers share one machine depends on how the
 * providers and the graph scope it.
 */
package com.stripe.paymentcollection.dagger;

import com.stripe.paymentcollection.PaymentCollectionEventDelegate;
import com.stripe.paymentcollection.PaymentCollectionFeatureFlagRepository;
import com.stripe.paymentcollection.PaymentCollectionStateMachine;
import com.stripe.paymentcollection.PaymentCollectionStateTimer;
import com.stripe.paymentcollection.log.PaymentCollectionLoggerFactory;
import com.stripe.paymentcollection.manualentry.ManualEntryStateMachine;
import com.stripe.paymentcollection.metrics.EventLoggers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentStateMachineModule_ProvidePaymentCollectionStateMachine$kmpcore_paymentcollection_wiringFactory implements Factory<PaymentCollectionStateMachine> {
    /**
     * The module is kept as an object because its provide method is called on this instance, while
     * the logger module factories reach their module through a static INSTANCE instead.
     */
    private final PaymentStateMachineModule module;
    private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;
    private final Provider<EventLoggers> eventLoggersProvider;
    private final Provider<PaymentCollectionStateTimer> timerProvider;
    private final Provider<PaymentCollectionFeatureFlagRepository> paymentCollectionFeatureFlagRepositoryProvider;
    private final Provider<ManualEntryStateMachine> manualEntryStateMachineProvider;
    private final Provider<PaymentCollectionLoggerFactory> loggerFactoryProvider;

    public PaymentStateMachineModule_ProvidePaymentCollectionStateMachine$kmpcore_paymentcollection_wiringFactory(
            PaymentStateMachineModule module,
            Provider<PaymentCollectionEventDelegate> eventDelegateProvider,
            Provider<EventLoggers> eventLoggersProvider,
            Provider<PaymentCollectionStateTimer> timerProvider,
            Provider<PaymentCollectionFeatureFlagRepository> paymentCollectionFeatureFlagRepositoryProvider,
            Provider<ManualEntryStateMachine> manualEntryStateMachineProvider,
            Provider<PaymentCollectionLoggerFactory> loggerFactoryProvider) {
        // Only references are stored here, so a null provider goes unnoticed until get()
        // dereferences it.
        this.module = module;
        this.eventDelegateProvider = eventDelegateProvider;
        this.eventLoggersProvider = eventLoggersProvider;
        this.timerProvider = timerProvider;
        this.paymentCollectionFeatureFlagRepositoryProvider = paymentCollectionFeatureFlagRepositoryProvider;
        this.manualEntryStateMachineProvider = manualEntryStateMachineProvider;
        this.loggerFactoryProvider = loggerFactoryProvider;
    }

    @Override
    public PaymentCollectionStateMachine get() {
        // Java evaluates arguments left to right, so the providers are queried in the listed
        // order. If one of them throws, the providers after it are not queried and no machine is
        // built.
        return providePaymentCollectionStateMachine$kmpcore_paymentcollection_wiring(
            module,
            eventDelegateProvider.get(),
            eventLoggersProvider.get(),
            timerProvider.get(),
            paymentCollectionFeatureFlagRepositoryProvider.get(),
            manualEntryStateMachineProvider.get(),
            loggerFactoryProvider.get());
    }

    public static PaymentStateMachineModule_ProvidePaymentCollectionStateMachine$kmpcore_paymentcollection_wiringFactory create(
            PaymentStateMachineModule module,
            Provider<PaymentCollectionEventDelegate> eventDelegateProvider,
            Provider<EventLoggers> eventLoggersProvider,
            Provider<PaymentCollectionStateTimer> timerProvider,
            Provider<PaymentCollectionFeatureFlagRepository> paymentCollectionFeatureFlagRepositoryProvider,
            Provider<ManualEntryStateMachine> manualEntryStateMachineProvider,
            Provider<PaymentCollectionLoggerFactory> loggerFactoryProvider) {
        // This is the same as calling the constructor: each call returns a new factory, and
        // nothing is cached.
        return new PaymentStateMachineModule_ProvidePaymentCollectionStateMachine$kmpcore_paymentcollection_wiringFactory(
            module,
            eventDelegateProvider,
            eventLoggersProvider,
            timerProvider,
            paymentCollectionFeatureFlagRepositoryProvider,
            manualEntryStateMachineProvider,
            loggerFactoryProvider);
    }

    /**
     * This method can be used when the dependencies are already resolved. The module must be
     * passed in because its provide method is not static.
     */
    public static PaymentCollectionStateMachine providePaymentCollectionStateMachine$kmpcore_paymentcollection_wiring(
            PaymentStateMachineModule instance,
            PaymentCollectionEventDelegate eventDelegate,
            EventLoggers eventLoggers,
            PaymentCollectionStateTimer timer,
            PaymentCollectionFeatureFlagRepository paymentCollectionFeatureFlagRepository,
            ManualEntryStateMachine manualEntryStateMachine,
            PaymentCollectionLoggerFactory loggerFactory) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a null machine never reaches the caller.
        return Preconditions.checkNotNullFromProvides(instance.providePaymentCollectionStateMachine$kmpcore_paymentcollection_wiring(
            eventDelegate,
            eventLoggers,
            timer,
            paymentCollectionFeatureFlagRepository,
            manualEntryStateMachine,
            loggerFactory));
    }
}
