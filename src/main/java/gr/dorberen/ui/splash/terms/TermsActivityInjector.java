/*
 * Static setters that assign the activity's two injected fields directly. They depend on those
 * fields being package-private, so they must stay in this package.
 */
package gr.dorberen.ui.splash.terms;

import app.jalvedor.GameDataManager;
import app.common.DefaultPresenter;

import dagger.MembersInjector;

public abstract class TermsActivityInjector implements MembersInjector {
    public static void setTermsConfig(TermsActivity target, GameDataManager _dataManager){
        target.termsConfig = _dataManager;
    }

    public static void setPresenter(TermsActivity target, DefaultPresenter _presenter){
        target.presenter = _presenter;
    }
}
