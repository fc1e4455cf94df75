/*
 * Shows one game category's additional games as a vertical, divider-separated list and opens a
 * game's content URL when its row is tapped. newInstance stores the category and game id in the
 * arguments, and readArguments, run from setupListeners, passes them to the presenter. onViewReady
 * builds the adapter from the presenter's GameUI and asks the presenter to load games, which come
 * back through showGames. The presenter is attached in initPresenter and detached in
 * releaseResources.
 */
package gr.dorberen.ui.dashboard.lobby.additional.category;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.AdditionalGame;
import gr.dorberen.data.model.remote.response.dashboard.games.GameCategory;
import app.base.ButterKnifeFragment;
import gr.dorberen.utils.helpers.LinkUtils;
import gr.dorberen.utils.list.adapter.AdapterViewHolder;

import java.util.List;

public class GameCategoryFragment extends ButterKnifeFragment implements GameCategoryView {

    GameCategoryPresenter<GameCategoryView> presenter;

    /**
     * Kept from the arguments so row taps can open links under this game's id.
     */
    private String gameId;
    private boolean userVisible;
    private AdditionalGameAdapter adapter;

    @BindView
    RecyclerView mAdditionalGamesRecycler;

    /**
     * Opens the tapped game's content URL, passing the fragment's gameId rather than anything from
     * the item.
     */
    private void onItemClicked(View view, AdapterViewHolder holder, AdditionalGame item, int position) {
        LinkUtils.openLink(getActivity(), gameId, item.getContentUrl(), null);
    }

    public static GameCategoryFragment newInstance(GameCategory category, String gameId) {
        GameCategoryFragment fragment = new GameCategoryFragment();
        Bundle args = new Bundle();
        args.putParcelable("GAME_CATEGORY", category);
        args.putString("GAME_ID", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        presenter.onAttach(this);
    }

    /**
     * Replaces the list contents; the adapter is created in onViewReady, so games must not arrive
     * before it.
     */
    @Override
    public void showGames(List<AdditionalGame> games) {
        adapter.setItems(games);
    }

    @Override
    protected void releaseResources() {
        presenter.onDetach();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_category;
    }

    @Override
    protected void setupListeners() {
        readArguments();
    }

    protected void readArguments() {
        // Without arguments, gameId stays null and the presenter is never initialised with a
        // category.
        if (getArguments() != null) {
            gameId = getArguments().getString("GAME_ID");
            presenter.init(gameId, getArguments().getParcelable("GAME_CATEGORY"));
        }
    }

    @Override
    protected void onViewReady() {
        // The GameUI is read once here; a null value leaves every row without a logo.
        adapter = new AdditionalGameAdapter(presenter.getGameUi());
        mAdditionalGamesRecycler.setHasFixedSize(true);
        mAdditionalGamesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdditionalGamesRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener((view, holder, item, position) -> onItemClicked(view, holder, item, position));

        mAdditionalGamesRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mAdditionalGamesRecycler.getContext())
            .color(ContextCompat.getColor(mAdditionalGamesRecycler.getContext(), R.color.gray))
            .sizeResId(R.dimen.divider)
            .build());

        presenter.loadGames();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

}
