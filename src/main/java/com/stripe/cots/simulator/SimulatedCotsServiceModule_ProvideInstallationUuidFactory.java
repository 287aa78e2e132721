/*
 * Supplies an installation identifier string through Dagger's Factory interface, and every request
 * goes through the static dispatch method. get delegates to installationId, which, like
 * createUuid, passes fixed constants and runtime readings into dispatch. dispatch then calls
 * either buildSessionUuid, which asks SimulatedCotsServiceModule.call for the string, or
 * holderInstance, which returns the single factory kept by InstanceHolder. create passes different
 * constants to dispatch to obtain that single instance. Most methods read one of the static
 * counters _pos and __currentOS and write the other.
 */
package com.stripe.cots.simulator;

import android.os.SystemClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Random;

/**
 * A {@link Factory} implementation for the installation UUID {@code String}.
 */
public final class SimulatedCotsServiceModule_ProvideInstallationUuidFactory implements Factory<String> {
  /**
   * Paired with _pos as shared counters: the methods here read one of them and store a new value,
   * reduced with % 128, into the other.
   */
  private static int __currentOS = 1;
  private static int _pos;

  // Routes to either the shared holder instance or a freshly provided installation UUID,
  // depending on an opaque arithmetic predicate over the arguments.
  public static Object dispatch(int i, int i1, int i2, Object[] objArr, int i3, int i4, int i5) {
    int i6 = ~i;
    int i7 = ~(i6 | i1);
    int i8 = ~i2;
    int i9 = ~i1;
    int i10 = i9 | i;
    int i11 = ~(i8 | i) | i7 | ~i10;
    int i12 = i6 | i2;
    int i13 = i7 | ~i12;
    int i14 = ~(i1 | i12) | ~(i6 | i8 | i9) | ~(i10 | i2);
    int i15 = i + i2 + i3 + -1254723898 * i5 + -1667789834 * i4;
    int i16 = i15 * i15;
    int i17 = i * -402395399 - 1316031342 + i2 * -402392591 + i11 * -936 + i13 * 1872 + i14 * 936 + i3 * -402393527
        + i5 * -1219896714 + i4 * -610841306 + i16 * -825819136;
    // The result comes back as Object and every caller casts it: createUuid and installationId
    // cast it to String, and create casts it to the factory type. Each call site therefore relies
    // on its fixed first and third arguments steering to the matching branch, since the wrong one
    // would fail the cast.
    return -534547663 * i + 1379663872 + -481802647 * i2 + -17581672 * i11 + 35163344 * i13 + 17581672 * i14
        + -499384320 * i3 + -1033371648 * i5 + -106430464 * i4 + 1552875520 * i16 + i17 * i17 * -1063190528 != 1
        ? buildSessionUuid(objArr) : holderInstance(objArr);
  }

  @Override
  public String get() {
    int i = 2 % 2;
    int i1 = _pos;
    int i2 = -2 - ~(((i1 | 42) << 1) - (i1 ^ 42));
    __currentOS = i2 % 128;
    int i3 = i2 % 2;
    // The identifier comes only from installationId; the counter arithmetic around this call
    // updates _pos and __currentOS but never touches str.
    String str = installationId();
    int i4 = __currentOS;
    int i5 = i4 & 75;
    int i6 = -(-(i4 ^ 75 | i5));
    int i7 = (i5 & i6) + (i6 | i5);
    _pos = i7 % 128;
    if (i7 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return str;
  }

  public String installationId() {
    int i = 2 % 2;
    int i1 = __currentOS;
    int i2 = i1 & 71;
    int i3 = (i1 ^ 71 | i2) << 1;
    int i4 = -((i1 | 71) & ~i2);
    int i5 = (i3 & i4) + (i4 | i3);
    _pos = i5 % 128;
    int i6 = i5 % 2;
    Object[] objArr = new Object[0];
    // The free-memory readings and the thread id reach dispatch as i1, i3, i4 and i5, which feed
    // only its branch selection, because neither branch reads them and the returned string does
    // not contain them.
    int freeMemory = (int) Runtime.getRuntime().freeMemory();
    int threadId = (int) Thread.currentThread().getId();
    int freeMemory2 = (int) Runtime.getRuntime().freeMemory();
    String createUuid = (String) dispatch(-1225758236, freeMemory, 1225758236, objArr, threadId, (int) Runtime.getRuntime().freeMemory(), freeMemory2);
    int i10 = __currentOS;
    int i11 = i10 & 37;
    int i12 = ((i10 ^ 37 | i11) << 1) - ~-((i10 | 37) & ~i11) - 1;
    _pos = i12 % 128;
    if (i12 % 2 != 0) {
      throw null;
    }
    return createUuid;
  }

  private static Object holderInstance(Object[] objArr) {
    int i = 2 % 2;
    int i1 = _pos;
    int i2 = i1 & 75;
    int i3 = i2 + (i1 ^ 75 | i2);
    __currentOS = i3 % 128;
    int i4 = i3 % 2;
    // InstanceHolder.INSTANCE is created once, when the JVM first initializes the holder class, so
    // every call here returns the same factory object.
    SimulatedCotsServiceModule_ProvideInstallationUuidFactory simulatedCotsServiceModule_ProvideInstallationUuidFactory = InstanceHolder.INSTANCE;
    if (i4 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return simulatedCotsServiceModule_ProvideInstallationUuidFactory;
  }

  private static Object buildSessionUuid(Object[] objArr) {
    int i = 2 % 2;
    int i1 = _pos;
    int i2 = i1 & 93;
    int i3 = -(-(i1 ^ 93 | i2));
    int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
    __currentOS = i4 % 128;
    int i5 = i4 % 2;
    // The module's shared instance is wrapped in an array for SimulatedCotsServiceModule.call. The
    // other arguments are a fresh random int, the active thread count, the process start uptime
    // and total memory.
    Object[] objArr2 = {SimulatedCotsServiceModule.instance};
    int nextInt = new Random().nextInt(293958969);
    int activeCount = Thread.activeCount();
    int totalMemory = (int) Runtime.getRuntime().totalMemory();
    // checkNotNullFromProvides throws a NullPointerException if call returns null, so this method
    // returns either a non-null string or nothing at all.
    String it2 = (String) Preconditions.checkNotNullFromProvides((String) SimulatedCotsServiceModule.call(nextInt, objArr2,
        activeCount, 1021799732, -1021799732, (int) android.os.Process.getStartUptimeMillis(), totalMemory));
    int i7 = _pos;
    int i8 = ((i7 | 51) << 1) - ~-(~i7 & 51 | i7 & ~51) - 1;
    __currentOS = i8 % 128;
    if (i8 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return it2;
  }

  public static String createUuid() {
    Object[] objArr = new Object[0];
    int freeMemory = (int) Runtime.getRuntime().freeMemory();
    int threadId = (int) Thread.currentThread().getId();
    int freeMemory2 = (int) Runtime.getRuntime().freeMemory();
    // Makes the same dispatch call as installationId but leaves the static counters alone, and it
    // needs no factory instance.
    return (String) dispatch(-1225758236, freeMemory, 1225758236, objArr, threadId, (int) Runtime.getRuntime().freeMemory(), freeMemory2);
  }

  public static SimulatedCotsServiceModule_ProvideInstallationUuidFactory create() {
    Object[] objArr = new Object[0];
    int totalMemory = (int) Runtime.getRuntime().totalMemory();
    int activeCount = Thread.activeCount();
    int myPid = android.os.Process.myPid();
    // The constants here differ from those in createUuid, and the result is cast to the factory
    // type, so this path depends on dispatch choosing holderInstance.
    return (SimulatedCotsServiceModule_ProvideInstallationUuidFactory) dispatch(420295940, totalMemory, -420295939, objArr,
        activeCount, (int) SystemClock.elapsedRealtime(), myPid);
  }

  /**
   * The JVM initializes this class only on the first access to INSTANCE, which gives a lazily
   * created single factory without explicit locking.
   */
  static final class InstanceHolder {
    private static int holderPos;
    static final SimulatedCotsServiceModule_ProvideInstallationUuidFactory INSTANCE;
    private static int holderState;

    static {
      holderState = 1;
      INSTANCE = new SimulatedCotsServiceModule_ProvideInstallationUuidFactory();
      int i = holderPos;
      int i1 = (i & 78) + (i | 78) - 1;
      holderState = i1 % 128;
      int i2 = i1 % 2;
    }

    private InstanceHolder() {
    }
  }
}
