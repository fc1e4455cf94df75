/*
 * Supplies an InboxCountMapper from ActionResolver.actionFactory.inboxCountMapper(), with no
 * constructor arguments. create() returns one shared instance, and a null mapper makes
 * checkNotNull throw.
 */
package app.di;

import app.inbox.mapper.InboxCountMapper;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ComponentBProvider implements Factory<InboxCountMapper> {
  @Override
  public InboxCountMapper get() {
    return provideComponentB();
  }

  public static ComponentBProvider create() {
    return ComponentBHolder.instance();
  }

  public static InboxCountMapper provideComponentB() {
    return Preconditions.checkNotNull(ActionResolver.actionFactory.inboxCountMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is set up when instance() first loads this holder, so the provider is built lazily,
   * once.
   */
  private abstract static class ComponentBHolder {
    private static final ComponentBProvider INSTANCE = new ComponentBProvider();

    static ComponentBProvider instance() {
      return INSTANCE;
    }
  }
}
