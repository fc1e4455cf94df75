/*
 * Turns a list of game ids into pager pages and tab views, and every position-based method reads
 * that same list, which setTabs swaps out whole. Game details are looked up in GameDataManager at
 * call time, so a game that is not loaded yet gives a null colour and a tab with only the logo for
 * its code.
 */
package jalvedor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.glide.GlideApp;
import app.jalvedor.GameDataManager;
import app.jalvedor.ViewUtils;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.ui.dashboard.jalvedor.play.PlayGameFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The bet slip's pages: one PlayGameFragment per game id, with the game's logo as its tab.
 */
public class JalveDorAdapter extends FragmentStatePagerAdapter {
    private final GameDataManager games;
    /**
     * Starts empty, so the count is 0 before setTabs runs; setTabs keeps the caller's list object
     * itself, so later changes to that list show up here.
     */
    private List<String> tabs = new ArrayList<>();

    public JalveDorAdapter(FragmentManager fm, GameDataManager games) {
        super(fm);
        this.games = games;
    }

    public void setTabs(List<String> tabIds) {
        tabs = tabIds;
        // Tells the pager the data changed, so it asks for the count and pages again.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each page is built from its game id alone.
        return PlayGameFragment.newInstance(tabs.get(position));
    }

    /** -1 when no tab has that game id. */
    public int getTabPosition(String gameId) {
        return tabs.indexOf(gameId);
    }

    /** The game's primary colour, which colours its tab. */
    public String getTabStyle(int position) {
        GameUI game = games.findGame(tabs.get(position));
        return game != null ? game.getPrimaryColor() : null;
    }

    public View getTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_game_tab, null);
        ImageView logo = view.findViewById(R.id.game_tab_logo);
        GameUI game = games.findGame(tabs.get(position));
        // The logo for the tab's code is shown while the URL loads.
        GlideApp.with(context).load(game != null ? game.getLogoUrl() : null).placeholder(ViewUtils.getLogoForCode(tabs.get(position))).into(logo);
        // Match-parent params let the tab fill its slot, because inflating with a null root
        // applies no layout params from the XML.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }
}
