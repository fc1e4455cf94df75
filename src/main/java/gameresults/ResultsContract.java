/*
 * Declares the single callback a results page implements: showing one draw's response.
 */
package gameresults;

import app.base.BaseView;

import gr.dorberen.data.model.remote.response.draws.DrawResponse;

/**
 * One draw's page of the game lobby's results pager.
 */
public interface ResultsContract extends BaseView {
    void showResults(DrawResponse drawResponse);
}
