/*
 * Supplies a ReadInboxMessageMapper from ActionResolver.actionFactory.readInboxMapper(), with no
 * constructor arguments. create() returns one shared instance, and a null mapper makes
 * checkNotNull throw.
 */
package app.di;

import app.inbox.mapper.ReadInboxMessageMapper;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DrawProvider implements Factory<ReadInboxMessageMapper> {
  @Override
  public ReadInboxMessageMapper get() {
    return provideDraw();
  }

  public static DrawProvider create() {
    return DrawHolder.instance();
  }

  public static ReadInboxMessageMapper provideDraw() {
    return Preconditions.checkNotNull(ActionResolver.actionFactory.readInboxMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM creates INSTANCE when instance() first loads this holder, so the provider is built
   * lazily, once.
   */
  private abstract static class DrawHolder {
    private static final DrawProvider INSTANCE = new DrawProvider();

    static DrawProvider instance() {
      return INSTANCE;
    }
  }
}
