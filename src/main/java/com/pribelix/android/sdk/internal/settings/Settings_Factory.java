package com.pribelix.android.sdk.internal.settings;

import android.content.Context;

import e.d.c_2;

import f.a.a;

/**
 * Each get() builds a new Settings. All instances share one preferences file but not their
 * in-memory session state.
 */
public final class Settings_Factory implements c_2<Settings> {
  private final a<Context> contextProvider;

  public Settings_Factory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    return newInstance(contextProvider.get());
  }

  public static Settings_Factory create(a<Context> contextProvider) {
    return new Settings_Factory(contextProvider);
  }

  public static Settings newInstance(Context context) {
    return new Settings(context);
  }
}
