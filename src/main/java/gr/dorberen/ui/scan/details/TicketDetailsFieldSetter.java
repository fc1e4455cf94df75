/*
 * Static setters store a presenter and a preferences object straight into an activity's presenter
 * and router fields, one field per call, without checks.
 */
package gr.dorberen.ui.scan.details;

import app.jalvedor.AppPreferences;

import winnings.FindWinningsPresenter;

import dagger.MembersInjector;

public abstract class TicketDetailsFieldSetter implements MembersInjector {
    public static void setDetailsHelper(TicketDetailsActivity target, FindWinningsPresenter value) {
        target.presenter = value;
    }

    public static void setDetailsState(TicketDetailsActivity target, AppPreferences value) {
        target.router = value;
    }
}
