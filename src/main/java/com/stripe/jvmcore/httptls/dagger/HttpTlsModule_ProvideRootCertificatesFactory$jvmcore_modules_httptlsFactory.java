/*
 * Supplies a RootCertificatesFactory from HttpTlsModule. The module takes no inputs, so every
 * caller of create() shares one factory object that holds no state.
 */
package com.stripe.jvmcore.httptls.dagger;

import com.stripe.jvmcore.httptls.RootCertificatesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpTlsModule_ProvideRootCertificatesFactory$jvmcore_modules_httptlsFactory implements Factory<RootCertificatesFactory> {
  @Override
  public RootCertificatesFactory get() {
    return provideRootCertificatesFactory$jvmcore_modules_httptls();
  }

  public static HttpTlsModule_ProvideRootCertificatesFactory$jvmcore_modules_httptlsFactory create(
      ) {
    // This returns the same object on every call. The JVM initializes the holder class on first
    // access, and that is when the factory is created.
    return InstanceHolder.INSTANCE;
  }

  public static RootCertificatesFactory provideRootCertificatesFactory$jvmcore_modules_httptls() {
    // A null result from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HttpTlsModule.INSTANCE.provideRootCertificatesFactory$jvmcore_modules_httptls());
  }

  private static final class InstanceHolder {
    private static final HttpTlsModule_ProvideRootCertificatesFactory$jvmcore_modules_httptlsFactory INSTANCE = new HttpTlsModule_ProvideRootCertificatesFactory$jvmcore_modules_httptlsFactory();
  }
}
