/*
 * Dagger factory for the dependency-free ScratchParticipationResultMapper. create() hands out one
 * shared factory, while get() and newInstance return a new mapper each call.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.participation.mapper;

import dagger.internal.Factory;

public final class ScratchParticipationResultMapper_Factory implements Factory<ScratchParticipationResultMapper> {
  @Override
  public ScratchParticipationResultMapper get() {
    return newInstance();
  }

  public static ScratchParticipationResultMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScratchParticipationResultMapper newInstance() {
    return new ScratchParticipationResultMapper();
  }

  /**
   * The nested holder delays building the shared factory until create() first touches it, and
   * class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final ScratchParticipationResultMapper_Factory INSTANCE = new ScratchParticipationResultMapper_Factory();
  }
}
