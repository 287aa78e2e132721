/*
 * Supplies the PaymentCollectionTimeoutSupplier from PaymentCollectionModule.INSTANCE; it has no
 * dependencies, so a single factory object is shared by all callers of create.
 */
package com.stripe.paymentcollection.dagger;

import com.stripe.paymentcollection.PaymentCollectionTimeoutSupplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentCollectionModule_ProvidePaymentCollectionTimeoutSupplier$kmpcore_paymentcollection_wiringFactory implements Factory<PaymentCollectionTimeoutSupplier> {
  @Override
  public PaymentCollectionTimeoutSupplier get() {
    return providePaymentCollectionTimeoutSupplier$kmpcore_paymentcollection_wiring();
  }

  public static PaymentCollectionModule_ProvidePaymentCollectionTimeoutSupplier$kmpcore_paymentcollection_wiringFactory create(
      ) {
    // Every call returns the same factory, so create costs no allocation after the first use.
    return InstanceHolder.INSTANCE;
  }

  public static PaymentCollectionTimeoutSupplier providePaymentCollectionTimeoutSupplier$kmpcore_paymentcollection_wiring(
      ) {
    return Preconditions.checkNotNullFromProvides(PaymentCollectionModule.INSTANCE.providePaymentCollectionTimeoutSupplier$kmpcore_paymentcollection_wiring());
  }

  // The JVM initializes this nested class, and so builds INSTANCE, only on first use in create,
  // and does so once even under concurrent calls.
  private static final class InstanceHolder {
    private static final PaymentCollectionModule_ProvidePaymentCollectionTimeoutSupplier$kmpcore_paymentcollection_wiringFactory INSTANCE = new PaymentCollectionModule_ProvidePaymentCollectionTimeoutSupplier$kmpcore_paymentcollection_wiringFactory();
  }
}
