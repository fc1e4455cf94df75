/*
 * Static setter that writes the InfoGamePresenter into the presenter field of an InfoGameActivity,
 * replacing any earlier value.
 */
package gr.dorberen.ui.games.draws.info;

import dagger.MembersInjector;

import infogame.InfoGamePresenter;

public abstract class InfoGameActivityMembersInjector implements MembersInjector {
  public static void injectPresenter(InfoGameActivity instance, InfoGamePresenter presenter) {
    instance.presenter = presenter;
  }
}
