/*
 * RxJava Consumer bound to one DashboardActivity. Each accepted item is passed to q_2.a, and then
 * DashboardActivity.forwardEvent is called with the activity and null, so the item itself is not
 * forwarded.
 */
package app.dashboard.ui;

import androidx.appcompat.app.q_2;

import gr.dorberen.ui.dashboard.DashboardActivity;

import io.reactivex.functions.Consumer;

public final class DashboardResultConsumer implements Consumer {
    public final DashboardActivity activity;

    public DashboardResultConsumer(DashboardActivity dashboardActivity) {
        super();
        activity = dashboardActivity;
    }

    @Override
    public final void accept(Object obj) {
        q_2.a(obj);
        DashboardActivity.forwardEvent(activity, null);
    }
}
