/*
 * Supplies a DefaultClock from the provider on TimeModule's companion object, with no module
 * instance needed. The factory holds no fields, so create() always hands back the same shared
 * object.
 */
package com.stripe.time.dagger;

import com.stripe.time.DefaultClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory implements Factory<DefaultClock> {
  @Override
  public DefaultClock get() {
    return provideDefaultClock$kmpcore_time_wiring();
  }

  public static TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultClock provideDefaultClock$kmpcore_time_wiring() {
    return Preconditions.checkNotNullFromProvides(TimeModule.Companion.provideDefaultClock$kmpcore_time_wiring());
  }

  /**
   * The shared factory is built only when create() first reads INSTANCE, and JVM class
   * initialization makes that one construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory INSTANCE = new TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory();
  }
}
