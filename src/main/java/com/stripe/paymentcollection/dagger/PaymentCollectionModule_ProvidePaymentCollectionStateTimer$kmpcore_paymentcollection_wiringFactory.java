/*
 * Supplies a PaymentCollectionStateTimer built by PaymentCollectionModule.INSTANCE from a
 * coroutine scope, a timeout supplier and a logger factory. The constructor or create stores the
 * three providers. Each get() resolves all three and passes the values to the static provider
 * method, which rejects a null timer. The factory keeps no timer, so each get() asks the module
 * again.
 */
package com.stripe.paymentcollection.dagger;

import com.stripe.paymentcollection.PaymentCollectionStateTimer;
import com.stripe.paymentcollection.PaymentCollectionTimeoutSupplier;
import com.stripe.paymentcollection.log.PaymentCollectionLoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentCollectionModule_ProvidePaymentCollectionStateTimer$kmpcore_paymentcollection_wiringFactory implements Factory<PaymentCollectionStateTimer> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<PaymentCollectionTimeoutSupplier> timeoutSupplierProvider;

  private final Provider<PaymentCollectionLoggerFactory> loggerFactoryProvider;

  public PaymentCollectionModule_ProvidePaymentCollectionStateTimer$kmpcore_paymentcollection_wiringFactory(
      Provider<CoroutineScope> scopeProvider,
      Provider<PaymentCollectionTimeoutSupplier> timeoutSupplierProvider,
      Provider<PaymentCollectionLoggerFactory> loggerFactoryProvider) {
    this.scopeProvider = scopeProvider;
    this.timeoutSupplierProvider = timeoutSupplierProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public PaymentCollectionStateTimer get() {
    // Every dependency is resolved here, in the order scope, timeout supplier, logger factory. The
    // timer therefore receives concrete objects fixed at the time of this call rather than
    // providers it could query later.
    return providePaymentCollectionStateTimer$kmpcore_paymentcollection_wiring(scopeProvider.get(), timeoutSupplierProvider.get(), loggerFactoryProvider.get());
  }

  public static PaymentCollectionModule_ProvidePaymentCollectionStateTimer$kmpcore_paymentcollection_wiringFactory create(
      Provider<CoroutineScope> scopeProvider,
      Provider<PaymentCollectionTimeoutSupplier> timeoutSupplierProvider,
      Provider<PaymentCollectionLoggerFactory> loggerFactoryProvider) {
    return new PaymentCollectionModule_ProvidePaymentCollectionStateTimer$kmpcore_paymentcollection_wiringFactory(scopeProvider, timeoutSupplierProvider, loggerFactoryProvider);
  }

  public static PaymentCollectionStateTimer providePaymentCollectionStateTimer$kmpcore_paymentcollection_wiring(
      CoroutineScope scope, PaymentCollectionTimeoutSupplier timeoutSupplier,
      PaymentCollectionLoggerFactory loggerFactory) {
    // A null from the module raises an exception rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(PaymentCollectionModule.INSTANCE.providePaymentCollectionStateTimer$kmpcore_paymentcollection_wiring(scope, timeoutSupplier, loggerFactory));
  }
}
