/*
 * Gets a LocationManager from the MessageHandler's locationManager method for the given
 * Application and throws NullPointerException on null. The class is abstract, so only its static
 * method is called.
 */
package app.di;

import android.app.Application;
import android.location.LocationManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class LocationManagerProvider implements Factory<LocationManager> {
  public static LocationManager provideLocationManager(MessageHandler instance, Application context) {
    return Preconditions.checkNotNull(instance.locationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
