/*
 * Supplies an InboxMapper from ActionResolver.actionFactory.inboxMapper(), with no constructor
 * arguments. create() returns one shared instance, and a null mapper makes checkNotNull throw.
 */
package app.di;

import app.inbox.mapper.InboxMapper;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ComponentCProvider implements Factory<InboxMapper> {
  @Override
  public InboxMapper get() {
    return provideComponentC();
  }

  public static ComponentCProvider create() {
    return ComponentCHolder.instance();
  }

  public static InboxMapper provideComponentC() {
    return Preconditions.checkNotNull(ActionResolver.actionFactory.inboxMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Loading this holder on the first instance() call creates INSTANCE, so the provider is built
   * lazily, once.
   */
  private abstract static class ComponentCHolder {
    private static final ComponentCProvider INSTANCE = new ComponentCProvider();

    static ComponentCProvider instance() {
      return INSTANCE;
    }
  }
}
