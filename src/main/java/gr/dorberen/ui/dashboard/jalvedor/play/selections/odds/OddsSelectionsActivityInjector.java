package gr.dorberen.ui.dashboard.jalvedor.play.selections.odds;

import app.jalvedor.AppPreferences;
import app.jalvedor.TypefaceCache;

import app.priratra.PriraTraPresenter;

import dagger.MembersInjector;

/**
 * Static setters that fill the package-visible fields of OddsSelectionsActivity. Each one only
 * assigns, so each must run before the activity reads its field.
 */
public abstract class OddsSelectionsActivityInjector implements MembersInjector
{
    public static void injectColorResources(OddsSelectionsActivity oddsSelectionsActivity, TypefaceCache typefaceCache)
    {
        oddsSelectionsActivity.fontProvider = typefaceCache;
    }

    public static void injectDimensionResources(OddsSelectionsActivity oddsSelectionsActivity, AppPreferences appPreferences)
    {
        oddsSelectionsActivity.dimensProvider = appPreferences;
    }

    public static void injectPresenter(OddsSelectionsActivity oddsSelectionsActivity, PriraTraPresenter priraTraPresenter)
    {
        oddsSelectionsActivity.presenter = priraTraPresenter;
    }
}
