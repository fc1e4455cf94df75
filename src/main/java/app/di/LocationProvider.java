/*
 * Supplies a Location by calling location() on the networkModule given at construction. get() and
 * the static provideLocation share this path. A null Location makes checkNotNull throw
 * NullPointerException with the message below.
 */
package app.di;

import location.Location;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LocationProvider implements Factory<Location> {
  private final MessageHandler networkModule;

  public LocationProvider(MessageHandler networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public Location get() {
    return provideLocation(networkModule);
  }

  public static LocationProvider create(MessageHandler networkModule) {
    return new LocationProvider(networkModule);
  }

  public static Location provideLocation(MessageHandler instance) {
    return Preconditions.checkNotNull(instance.location(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
