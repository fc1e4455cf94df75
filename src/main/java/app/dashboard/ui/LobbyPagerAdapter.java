/*
 * Pager adapter that turns a list of GameUI entries into one LobbyGameFragment page per game. It
 * also answers per-position questions for the host: game id, next draw text, colors, playable
 * flag, and a tab view showing the game's logo. setGames replaces the list and notifies the pager.
 * refreshPlayableFragments reloads results in the visible lobby fragments that the FragmentManager
 * currently holds.
 */
package app.dashboard.ui;

import app.jalvedor.FormatUtils;
import app.jalvedor.ViewUtils;
import app.glide.GlideApp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.ui.dashboard.lobby.playable.LobbyGameFragment;

import java.util.ArrayList;
import java.util.List;

public class LobbyPagerAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fragmentManager;
    /**
     * Starts empty, so getCount is 0 until setGames runs; elements are cast to GameUI each time
     * they are read.
     */
    private List games = new ArrayList();

    public LobbyPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null instead of throwing when the position is past the end or the entry is null;
        // a negative position still reaches List.get and throws.
        if (games.size() > position) {
            GameUI ui = (GameUI) games.get(position);
            if (ui != null) {
                return LobbyGameFragment.newInstance(ui.getGameId());
            }
        }
        return null;
    }

    public String getGameId(int position) {
        // An out-of-range position gives an empty id, e.g. position 3 with 3 games returns "".
        if (games.size() <=  position) {
            return "";
        } else {
            return ((GameUI) this.games.get(position)).getGameId();
        }
    }

    public String getNextDrawText(int position) {
        String date = "";
        // There is no bounds check here, unlike getGameId, so the position must be valid.
        long nextDrawDate = ((GameUI) this.games.get(position)).getNextDrawDate();
        // A timestamp of zero or below means no draw time, and the result stays the empty string.
        if (nextDrawDate > 0) {
            date = FormatUtils.formatDate("dd/MM/yyyy, HH:mm", nextDrawDate);
        }
        return date;
    }

    public String getSecondaryColorAt(int position) {
        return ((GameUI) this.games.get(position)).getSecondaryColor();
    }

    public String getPrimaryColorAt(int position) {
        return ((GameUI) this.games.get(position)).getPrimaryColor();
    }


    public View createTabView(Context context, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_game_tab, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.game_tab_logo);
        // Loads the logo URL with a placeholder chosen from the game id and a 1000 ms timeout;
        // override(Integer.MIN_VALUE) is Glide's Target.SIZE_ORIGINAL, so the logo keeps its own
        // size.
        GlideApp.with(context).load(((GameUI) this.games.get(index)).getLogoUrl()).placeholder(ViewUtils.getLogoForCode(((GameUI) this.games.get(index)).getGameId())).timeout(1000).override(Integer.MIN_VALUE).into(imageView);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    public boolean isPlayableAt(int index) {
        if (games.size() <= index) {
            return false;
        } else {
            return ((GameUI) games.get(index)).isPlayable();
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, then tells the pager the data changed.
     */
    public void setGames(List newGames) {
        games = newGames;
        notifyDataSetChanged();
    }

    public void refreshPlayableFragments() {
        for (Fragment fragment : fragmentManager.getFragments()) {
            // Only visible LobbyGameFragment instances reload; null entries and other fragments
            // are skipped.
            if (fragment != null && fragment.isVisible() && (fragment instanceof LobbyGameFragment)) {
                ((LobbyGameFragment) fragment).reloadResults();
            }
        }
    }
}
