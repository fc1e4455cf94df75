package gr.dorberen.ui.notifications.message;

import injection.Injector;

/**
 * Members injector of a rich message's page: writes its package-private presenter.
 */
public abstract class MessageActivityMembersInjector implements Injector {
  public static void injectPresenter(MessageActivity instance, MessagePresenter<?> presenter) {
    instance.presenter = presenter;
  }
}
