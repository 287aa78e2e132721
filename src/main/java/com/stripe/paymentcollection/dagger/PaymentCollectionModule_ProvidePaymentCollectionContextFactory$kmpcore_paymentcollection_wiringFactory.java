/*
 * Supplies the PaymentCollectionContext.Factory used by PaymentCollectionCoordinator by calling
 * the shared PaymentCollectionModule.INSTANCE, so this factory holds no module, only the state
 * machine provider. get() passes that provider unresolved to the static provider method, which
 * throws if the module returns null.
 */
package com.stripe.paymentcollection.dagger;

import com.stripe.paymentcollection.PaymentCollectionCoordinator;
import com.stripe.paymentcollection.PaymentCollectionStateMachine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentCollectionModule_ProvidePaymentCollectionContextFactory$kmpcore_paymentcollection_wiringFactory implements Factory<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> {
  // Never resolved in this class; it is passed on as a Provider, so the returned context factory
  // decides when, and how often, to obtain a state machine.
  private final Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider;

  public PaymentCollectionModule_ProvidePaymentCollectionContextFactory$kmpcore_paymentcollection_wiringFactory(
      Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider) {
    this.paymentCollectionStateMachineProvider = paymentCollectionStateMachineProvider;
  }

  @Override
  public PaymentCollectionCoordinator.PaymentCollectionContext.Factory get() {
    return providePaymentCollectionContextFactory$kmpcore_paymentcollection_wiring(paymentCollectionStateMachineProvider);
  }

  // Creates a new factory on each call; only the provider reference is stored.
  public static PaymentCollectionModule_ProvidePaymentCollectionContextFactory$kmpcore_paymentcollection_wiringFactory create(
      Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider) {
    return new PaymentCollectionModule_ProvidePaymentCollectionContextFactory$kmpcore_paymentcollection_wiringFactory(paymentCollectionStateMachineProvider);
  }

  public static PaymentCollectionCoordinator.PaymentCollectionContext.Factory providePaymentCollectionContextFactory$kmpcore_paymentcollection_wiring(
      Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider) {
    return Preconditions.checkNotNullFromProvides(PaymentCollectionModule.INSTANCE.providePaymentCollectionContextFactory$kmpcore_paymentcollection_wiring(paymentCollectionStateMachineProvider));
  }
}
