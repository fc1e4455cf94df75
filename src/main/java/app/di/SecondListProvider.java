/*
 * Supplies the raw List from ListModule.provideSecondList. That method builds a new ArrayList on
 * each call, so each get() returns a fresh empty list; a null result would make checkNotNull
 * throw.
 */
package app.di;

import java.util.List;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SecondListProvider implements Factory{
  private final ListModule listModule;

  public SecondListProvider(ListModule listModule) {
    this.listModule = listModule;
  }

  public static SecondListProvider create(ListModule listModule) {
    return new SecondListProvider(listModule);
  }

  public static List provideSecondList(ListModule instance) {
    return Preconditions.checkNotNull(instance.provideSecondList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List get() {
    return provideSecondList(listModule);
  }
}
