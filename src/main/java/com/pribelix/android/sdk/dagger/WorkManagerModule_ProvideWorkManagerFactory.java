package com.pribelix.android.sdk.dagger;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Context is read from its provider on every get(). The result goes through Preconditions.checkNotNull with the
 * non-null message, unlike the location and notification-manager factories.
 */
public final class WorkManagerModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  public WorkManagerModule_ProvideWorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static WorkManagerModule_ProvideWorkManagerFactory create(Provider<Context> contextProvider) {
    return new WorkManagerModule_ProvideWorkManagerFactory(contextProvider);
  }

  public static WorkManager provideWorkManager(Context context) {
    return Preconditions.checkNotNull(WorkManagerModule.provideWorkManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(contextProvider.get());
  }
}
