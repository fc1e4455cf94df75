/*
 * Implements Factory so Dagger can obtain the geo service. get() reads the flag and wraps the
 * implementation provider in a lazy before handing both to AppModule. The implementation provider
 * is only asked for a value when AppModule calls get() on that lazy, which happens only when the
 * flag is true.
 */
package com.pribelix.android.sdk.dagger;

import com.pribelix.android.sdk.internal.location.geo.GeoMode2Service;
import com.pribelix.android.sdk.internal.location.geo.GeoMode2ServiceImpl;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike most factories in this package, the result is not passed through Preconditions.checkNotNull, so the null that
 * AppModule returns without Google dependencies reaches callers.
 */
public final class AppModule_ProvideGeoMode2ServiceFactory implements Factory<GeoMode2Service> {
  private final Provider<Boolean> hasGoogleDependenciesProvider;

  private final Provider<GeoMode2ServiceImpl> geoMode2ServiceProvider;

  public AppModule_ProvideGeoMode2ServiceFactory(
      Provider<Boolean> hasGoogleDependenciesProvider,
      Provider<GeoMode2ServiceImpl> geoMode2ServiceProvider) {
    this.hasGoogleDependenciesProvider = hasGoogleDependenciesProvider;
    this.geoMode2ServiceProvider = geoMode2ServiceProvider;
  }

  public static AppModule_ProvideGeoMode2ServiceFactory create(
      Provider<Boolean> hasGoogleDependenciesProvider,
      Provider<GeoMode2ServiceImpl> geoMode2ServiceProvider) {
    return new AppModule_ProvideGeoMode2ServiceFactory(hasGoogleDependenciesProvider, geoMode2ServiceProvider);
  }

  /**
   * Static entry point that calls AppModule directly with the same arguments, so its null result
   * passes straight through.
   */
  public static GeoMode2Service provideGeoMode2Service(Boolean hasGoogleDependencies,
      Lazy<GeoMode2ServiceImpl> geoMode2ServiceLazy) {
    return AppModule.provideGeoMode2Service(hasGoogleDependencies, geoMode2ServiceLazy);
  }

  @Override
  public GeoMode2Service get() {
    // A new DoubleCheck lazy is made on every get(), so it remembers the implementation only
    // within this call. Whether repeated calls share one instance depends on the provider.
    return provideGeoMode2Service(hasGoogleDependenciesProvider.get(), DoubleCheck.lazy(geoMode2ServiceProvider));
  }
}
