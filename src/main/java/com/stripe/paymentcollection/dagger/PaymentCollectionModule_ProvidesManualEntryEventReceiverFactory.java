/*
 * Supplies a ManualEntryEventReceiver by asking PaymentCollectionModule.INSTANCE to derive one
 * from a ManualEntryStateMachine.
 */
package com.stripe.paymentcollection.dagger;

import com.stripe.hardware.manualentry.ManualEntryEventReceiver;
import com.stripe.paymentcollection.manualentry.ManualEntryStateMachine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentCollectionModule_ProvidesManualEntryEventReceiverFactory implements Factory<ManualEntryEventReceiver> {
  private final Provider<ManualEntryStateMachine> stateMachineProvider;

  public PaymentCollectionModule_ProvidesManualEntryEventReceiverFactory(
      Provider<ManualEntryStateMachine> stateMachineProvider) {
    this.stateMachineProvider = stateMachineProvider;
  }

  @Override
  public ManualEntryEventReceiver get() {
    // Resolves the state machine once per get() and passes the object itself, so the receiver is
    // tied to whatever instance the provider returned at this call.
    return providesManualEntryEventReceiver(stateMachineProvider.get());
  }

  // Returns a new factory each time; the provider is stored, not resolved.
  public static PaymentCollectionModule_ProvidesManualEntryEventReceiverFactory create(
      Provider<ManualEntryStateMachine> stateMachineProvider) {
    return new PaymentCollectionModule_ProvidesManualEntryEventReceiverFactory(stateMachineProvider);
  }

  public static ManualEntryEventReceiver providesManualEntryEventReceiver(
      ManualEntryStateMachine stateMachine) {
    // checkNotNullFromProvides throws when the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(PaymentCollectionModule.INSTANCE.providesManualEntryEventReceiver(stateMachine));
  }
}
