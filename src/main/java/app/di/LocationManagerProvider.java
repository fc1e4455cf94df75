package app.di;

import android.app.Application;
import android.location.LocationManager;
import factory.Checks;
import factory.Factory;

public abstract class LocationManagerProvider implements Factory<LocationManager> {
  /**
   * Static only: callers pass the module and application context directly.
   */
  public static LocationManager provideLocationManager(MessageHandler instance, Application context) {
    return Checks.checkNotNullFromProvides(instance.locationManager(context));
  }
}
