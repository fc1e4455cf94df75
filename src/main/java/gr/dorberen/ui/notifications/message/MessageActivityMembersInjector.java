/*
 * The injection code calls this static setter to give the message activity its presenter, writing
 * the field directly, so that field cannot be private.
 */
package gr.dorberen.ui.notifications.message;

import dagger.MembersInjector;

/**
 * Members injector of a rich message's page: writes its package-private presenter.
 */
public abstract class MessageActivityMembersInjector implements MembersInjector {
  public static void injectPresenter(MessageActivity instance, MessagePresenter<?> presenter) {
    instance.presenter = presenter;
  }
}
