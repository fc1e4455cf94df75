/*
 * Supplies a DeleteInboxMessageMapper taken from ActionResolver.actionFactory.deleteInboxMapper();
 * it needs no constructor arguments. create() returns one shared instance, and a null mapper makes
 * checkNotNull throw.
 */
package app.di;

import app.inbox.mapper.DeleteInboxMessageMapper;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ComponentAProvider implements Factory<DeleteInboxMessageMapper> {
  @Override
  public DeleteInboxMessageMapper get() {
    return provideComponentA();
  }

  public static ComponentAProvider create() {
    return ComponentAHolder.instance();
  }

  public static DeleteInboxMessageMapper provideComponentA() {
    return Preconditions.checkNotNull(ActionResolver.actionFactory.deleteInboxMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initialises INSTANCE when instance() first touches this holder, so the shared provider
   * is created lazily, once.
   */
  private abstract static class ComponentAHolder {
    private static final ComponentAProvider INSTANCE = new ComponentAProvider();

    static ComponentAProvider instance() {
      return INSTANCE;
    }
  }
}
