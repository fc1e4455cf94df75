/*
 * Supplies the raw List from ListModule.provideFirstList. That method builds a new ArrayList on
 * each call, so each get() returns a fresh empty list; checkNotNull would throw
 * NullPointerException on a null result.
 */
package app.di;

import java.util.List;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FirstListProvider implements Factory{
  private final ListModule listModule;

  public FirstListProvider(ListModule listModule) {
    this.listModule = listModule;
  }

  public static FirstListProvider create(ListModule listModule) {
    return new FirstListProvider(listModule);
  }

  public static List provideFirstList(ListModule instance) {
    return Preconditions.checkNotNull(instance.provideFirstList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List get() {
    return provideFirstList(listModule);
  }
}
