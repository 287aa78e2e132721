/*
 * Hands Dagger the File that the held ContextModule reports as its files directory. A null
 * directory becomes a NullPointerException at provision time.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class ContextModule_ProvideFilesDirectoryFactory implements Factory<File> {
  private final ContextModule module;

  public ContextModule_ProvideFilesDirectoryFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    // No caching: each get asks the module again.
    return provideFilesDirectory(module);
  }

  public static ContextModule_ProvideFilesDirectoryFactory create(ContextModule module) {
    return new ContextModule_ProvideFilesDirectoryFactory(module);
  }

  public static File provideFilesDirectory(ContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilesDirectory());
  }
}
