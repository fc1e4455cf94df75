/*
 * Dagger factory for MonthlyDrawPrizeMapper, which has no dependencies. create() returns one
 * shared factory, while get() and newInstance build a new mapper on every call.
 */
package gr.dorberen.data.model.remote.response.loyalty.monthly_draw_prize;

import dagger.internal.Factory;

public final class MonthlyDrawPrizeMapper_Factory implements Factory<MonthlyDrawPrizeMapper> {
  @Override
  public MonthlyDrawPrizeMapper get() {
    return newInstance();
  }

  public static MonthlyDrawPrizeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MonthlyDrawPrizeMapper newInstance() {
    return new MonthlyDrawPrizeMapper();
  }

  /**
   * The holder class creates INSTANCE the first time it is accessed, and class initialization
   * guarantees it is built only once.
   */
  private static final class InstanceHolder {
    private static final MonthlyDrawPrizeMapper_Factory INSTANCE = new MonthlyDrawPrizeMapper_Factory();
  }
}
