package app.di;

import app.inbox.mapper.ReadInboxMessageMapper;
import factory.Checks;
import factory.Factory;

public final class DrawProvider implements Factory<ReadInboxMessageMapper> {
  @Override
  public ReadInboxMessageMapper get() {
    return provideDraw();
  }

  /**
   * Gives back the shared instance, which is created when DrawHolder first loads.
   */
  public static DrawProvider create() {
    return DrawHolder.instance();
  }

  /**
   * Reads actionFactory on every call rather than caching the mapper.
   */
  public static ReadInboxMessageMapper provideDraw() {
    return Checks.checkNotNullFromProvides(ActionResolver.actionFactory.readInboxMapper());
  }

  private abstract static class DrawHolder {
    private static final DrawProvider INSTANCE = new DrawProvider();

    static DrawProvider instance() {
      return INSTANCE;
    }
  }
}
