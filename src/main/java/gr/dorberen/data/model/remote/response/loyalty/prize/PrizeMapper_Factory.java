/*
 * Dagger factory for the dependency-free PrizeMapper. create() returns a single shared factory
 * instance, and get() builds a new mapper each time.
 */
package gr.dorberen.data.model.remote.response.loyalty.prize;

import dagger.internal.Factory;

public final class PrizeMapper_Factory implements Factory<PrizeMapper> {
  @Override
  public PrizeMapper get() {
    return newInstance();
  }

  public static PrizeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrizeMapper newInstance() {
    return new PrizeMapper();
  }

  private static final class InstanceHolder {
    private static final PrizeMapper_Factory INSTANCE = new PrizeMapper_Factory();
  }
}
