/*
 * Supplies the CancelableOperationEventListener binding from the
 * NoopCancelableOperationEventListenerModule singleton. It uses one stateless factory that every
 * create() call shares. Each get() asks the module again, and a null result fails with a
 * NullPointerException.
 */
package com.stripe.transaction.dagger;

import com.stripe.transaction.CancelableOperationEventListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoopCancelableOperationEventListenerModule_ProvideCancelableOperationEventListenerFactory implements Factory<CancelableOperationEventListener> {
  @Override
  public CancelableOperationEventListener get() {
    return provideCancelableOperationEventListener();
  }

  public static NoopCancelableOperationEventListenerModule_ProvideCancelableOperationEventListenerFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static CancelableOperationEventListener provideCancelableOperationEventListener(
      ) {
    return Preconditions.checkNotNullFromProvides(NoopCancelableOperationEventListenerModule.INSTANCE.provideCancelableOperationEventListener());
  }

  /**
   * The single factory is created on the first create() call, through class initialization of this
   * holder.
   */
  private static final class InstanceHolder {
    private static final NoopCancelableOperationEventListenerModule_ProvideCancelableOperationEventListenerFactory INSTANCE = new NoopCancelableOperationEventListenerModule_ProvideCancelableOperationEventListenerFactory();
  }
}
