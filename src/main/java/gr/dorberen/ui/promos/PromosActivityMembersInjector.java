/*
 * The injection code calls these static setters to fill the promos activity's preferences, promos
 * repository and presenter by writing the fields directly, so none of those fields can be private.
 * The preferences go into a field named userSession.
 */
package gr.dorberen.ui.promos;

import app.jalvedor.AppPreferences;

import gr.dorberen.domain.managers.PromosRepository;

import dagger.MembersInjector;

/**
 * Members injector of the promos screen: writes its package-private fields.
 */
public abstract class PromosActivityMembersInjector implements MembersInjector {
  public static void injectUserSession(PromosActivity instance, AppPreferences userSession) {
    instance.userSession = userSession;
  }

  public static void injectPromosRepository(PromosActivity instance, PromosRepository promosRepository) {
    instance.promosRepository = promosRepository;
  }

  public static void injectPresenter(PromosActivity instance, PromosPresenter<PromosActivity> presenter) {
    instance.presenter = presenter;
  }
}
