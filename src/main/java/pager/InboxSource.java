/*
 * A pager adapter that turns a list of DrawResponse objects into result pages, each created from
 * the draw's game id and draw id. setResults swaps the list, refreshes the pager and tells the
 * host whether the list is empty. Returning POSITION_NONE for every page makes the pager drop and
 * recreate all pages on each change.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.ui.dashboard.lobby.results.GameResultsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The game lobby's results pager: one GameResultsFragment per draw, newest first as given.
 */
public class InboxSource extends FragmentStatePagerAdapter {

    /** The lobby that shows its empty text while there are no draws. */
    public interface AlphabetBuilder {
        void setEmptyViewVisible(boolean shouldBeVisible);
    }

    private final AlphabetBuilder host;
    /**
     * Starts empty, so getCount is 0 before the first setResults.
     */
    private List results = new ArrayList();

    public InboxSource(FragmentManager fm, AlphabetBuilder host) {
        super(fm);
        this.host = host;
    }

    public void setResults(List results) {
        this.results = results;
        notifyDataSetChanged();
        host.setEmptyViewVisible(results.isEmpty());
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Fragment getItem(int position) {
        DrawResponse draw = (DrawResponse) results.get(position);
        return GameResultsFragment.newInstance(draw.getGameId(), draw.getDrawId());
    }

    /** Pages are rebuilt when the draws change, as a reload brings other draws. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
