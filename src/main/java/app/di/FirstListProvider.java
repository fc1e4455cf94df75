package app.di;

import java.util.List;
import factory.Checks;
import factory.Factory;

/**
 * Supplies the first list binding from ListModule.
 */
public final class FirstListProvider implements Factory{
  private final ListModule listModule;

  public FirstListProvider(ListModule listModule) {
    this.listModule = listModule;
  }

  public static FirstListProvider create(ListModule listModule) {
    return new FirstListProvider(listModule);
  }

  public static List provideFirstList(ListModule instance) {
    return Checks.checkNotNullFromProvides(instance.provideFirstList());
  }

  /**
   * Nothing is cached here: every get() asks the module again and gets a new empty list.
   */
  @Override
  public List get() {
    return provideFirstList(listModule);
  }
}
