/*
 * The injection code calls these static setters to fill the inbox activity's presenter and font
 * cache. Because they write the fields directly, those fields cannot be private.
 */
package gr.dorberen.ui.notifications;

import app.jalvedor.TypefaceCache;

import dagger.MembersInjector;

/**
 * Members injector of the push SDK's rich inbox: writes its package-private fields.
 */
public abstract class InboxActivityMembersInjector implements MembersInjector {
  public static void injectPresenter(InboxActivity instance, NotificationsPresenter<?> presenter) {
    instance.presenter = presenter;
  }

  public static void injectFontProvider(InboxActivity instance, TypefaceCache fontProvider) {
    instance.fontProvider = fontProvider;
  }
}
