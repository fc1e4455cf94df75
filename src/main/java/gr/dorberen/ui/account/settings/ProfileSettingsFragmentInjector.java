/*
 * Assigns the presenter and the event bus to a ProfileSettingsFragment by writing its
 * package-visible fields. Both must be set before the fragment attaches the presenter or posts
 * events.
 */
package gr.dorberen.ui.account.settings;

import app.glide.RxBus;

import settings.SettingsPresenter;

import dagger.MembersInjector;

public abstract class ProfileSettingsFragmentInjector implements MembersInjector {

    public static void injectPresenter(ProfileSettingsFragment fragment, SettingsPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectEventBus(ProfileSettingsFragment profileSettingsFragment, RxBus eventBus) {
        profileSettingsFragment.eventBus = eventBus;
    }

}
