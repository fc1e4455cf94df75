/*
 * Supplies the raw List returned by getList() of the ListSource given at construction. get() and
 * the static provideList share this path, and a null list makes checkNotNull throw
 * NullPointerException.
 */
package app.di;

import java.util.List;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ListProvider implements Factory{
  private final ListSource listSource;

  public ListProvider(ListSource listSource) {
    this.listSource = listSource;
  }

  public static ListProvider create(ListSource listSource) {
    return new ListProvider(listSource);
  }

  public static List provideList(ListSource instance) {
    return Preconditions.checkNotNull(instance.getList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List get() {
    return provideList(listSource);
  }
}
