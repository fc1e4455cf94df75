/*
 * A javax.inject Provider that builds a fresh FileStorage on each get(), using the Application
 * obtained from the wrapped provider. A value that is not an Application fails the cast.
 */
package app.jalvedor;

import android.app.Application;

import javax.inject.Provider;

public final class FileStorageFactory implements Provider {
  private final Provider provider;

  public FileStorageFactory(Provider provider) {
    this.provider = provider;
  }

  public static FileStorageFactory create(Provider provider) {
    return new FileStorageFactory(provider);
  }

  public static FileStorage provideFileStorage(Application context) {
    return new FileStorage(context);
  }

  @Override
  public FileStorage get() {
    return provideFileStorage((Application) provider.get());
  }
}
