/*
 * Callbacks the draws presenter uses to update the screen: draw and result lists, date fields,
 * loading and progress indicators, and a no-internet notice.
 */
package gr.dorberen.ui.games.draws;

import app.base.BaseView;

import java.util.List;

public interface DrawsView extends BaseView {

	void showDraws(List data);

	void setDate(int year, int month, int day);

	void setDateText(String date);

    void clearDrawId();

    void showResults(List results);

	void showLoading();

	void hideLoading();

	void showNextPageLoading();

    void showNoInternet();

    void showDrawIdLoading();

	void showProgress();

	void showPagingLoading();
}
