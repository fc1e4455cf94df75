/*
 * Shows one past kino draw that it looks up by id in KinoDrawsManager and passes to the attached
 * KinoDrawView. loadDraw must run first: it stores the draw that every later call reads, fills the
 * header and the drawn numbers, then opens the main game's tab. Each other load method filters the
 * stored draw's prize categories by one game type string. The odd/even tab also passes the side
 * bets' winning parity, and the columns tab the winning column. attach must come before any call,
 * because each one writes to the view.
 */
package kinodraw;

import app.jalvedor.GameDataManager;

import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.data.model.remote.response.draws.PrizeCategory;
import gr.dorberen.data.model.remote.response.draws.SideBets;

import java.util.ArrayList;
import java.util.List;

import kino.KinoDrawsManager;

/**
 * One past kino draw, taken from the draws the draws list last loaded (KinoDrawsManager). Each tab
 * shows the draw's prize categories of one game type.
 */
public class KinoDrawPresenter {

    private final GameDataManager gameDataManager;
    private final KinoDrawsManager drawsManager;
    /**
     * Set by attach and cleared by detach. Every show call is made on it.
     */
    private KinoDrawView view;
    /**
     * The draw that loadDraw found. It is null before that, or when the id was unknown; then share
     * does nothing and every category list comes out empty.
     */
    private DrawResponse draw;

    public KinoDrawPresenter(GameDataManager gameDataManager, KinoDrawsManager drawsManager) {
        this.gameDataManager = gameDataManager;
        this.drawsManager = drawsManager;
    }

    public void attach(KinoDrawView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    /**
     * A draw that is not among the loaded ones closes the screen.
     */
    public void loadDraw(String drawId) {
        draw = drawsManager.getDraw(drawId);
        if (draw == null) {
            view.close();
            return;
        }
        // The header gets the draw id, the draw time and the wager columns count. The count falls
        // back to 0 when the statistics or their count are missing.
        view.showDrawInfo(draw.getDrawId(), draw.getDrawTime(),
                draw.getWagerStatistics() != null && draw.getWagerStatistics().getColumns() != null
                        ? draw.getWagerStatistics().getColumns() : 0L);
        view.showResults(numbers(draw.getListWinningNumbers()), draw);
        // The main game's tab is filled last, so a freshly loaded draw opens on the Kino
        // categories.
        loadBreakdown();
    }

    public void loadBreakdown() {
        view.showKino(categories("Kino"));
    }

    public void loadBonus() {
        view.showBonus(categories("KinoBonus"));
    }

    public void loadOddEven() {
        SideBets sideBets = sideBets();
        // The parity falls back to an empty string when the draw has no side bets or no parity.
        view.showOddEven(categories("OddEven"), sideBets != null && sideBets.getWinningParity() != null
                ? sideBets.getWinningParity() : "");
    }

    public void loadColumns() {
        SideBets sideBets = sideBets();
        // The column falls back to 0 when the side bets or their winning column are missing.
        view.showColumns(categories("Column"), sideBets != null && sideBets.getWinningColumn() != null
                ? sideBets.getWinningColumn() : 0);
    }

    public void share() {
        if (draw != null) {
            // Does nothing until loadDraw has found a draw.
            view.shareResult(draw.getGameId(), draw.getDrawId(), draw.getStringWinningNumbers());
        }
    }

    /**
     * One row a label: the category at the same place, or an empty one, marked with the tab's type.
     */
    public List<PrizeCategory> buildPrizeItems(List winnersCount, String[] labels, String gameType) {
        List<PrizeCategory> items = new ArrayList<>();
        // The number of rows follows labels, not the categories. With 3 labels and 2 categories,
        // the third row is a new empty PrizeCategory, and any categories beyond the labels are
        // dropped. The categories passed in are changed in place, not copied.
        for (int i = 0; i < labels.length; i++) {
            PrizeCategory category = winnersCount != null && i < winnersCount.size()
                    ? (PrizeCategory) winnersCount.get(i) : new PrizeCategory();
            category.setGameType(gameType);
            items.add(category);
        }
        return items;
    }

    /**
     * Categories without a game type count as the main game.
     */
    private List<PrizeCategory> categories(String gameType) {
        List<PrizeCategory> found = new ArrayList<>();
        if (draw != null && draw.getPrizeCategories() != null) {
            for (PrizeCategory category : draw.getPrizeCategories()) {
                // An empty type maps to Kino, so loadBreakdown also picks up untyped categories.
                // For example, types "", "Kino" and "KinoBonus" give two Kino rows and one
                // KinoBonus row.
                String type = category.getGameType().isEmpty() ? "Kino" : category.getGameType();
                if (type.equals(gameType)) found.add(category);
            }
        }
        return found;
    }

    /**
     * The drawn numbers as the results view draws them, numbers rather than their strings.
     */
    private static List<Integer> numbers(List<String> drawn) {
        List<Integer> numbers = new ArrayList<>();
        for (String number : drawn) numbers.add(Integer.valueOf(number));
        return numbers;
    }

    private SideBets sideBets() {
        // Side bets sit under the draw's winning numbers. The result is null when either is
        // missing, and the callers then use their own defaults.
        return draw != null && draw.getWinningNumbers() != null ? draw.getWinningNumbers().getSidebets() : null;
    }
}
