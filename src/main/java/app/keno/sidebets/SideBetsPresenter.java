package app.keno.sidebets;

import app.base.BasePresenter;
import app.jalvedor.CouponStore;
import app.jalvedor.GameDataManager;
import app.jalvedor.KinoSelections;

import android.content.Intent;

import gr.dorberen.data.model.local.jalvedor.PriraTra;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;

public class SideBetsPresenter extends BasePresenter {

  /**
   * Null until loadFromIntent runs, so that call must come before any other method here.
   */
  private PriraTra priraTra;
  private GameDataManager gameRepository;
  private CouponStore jalveDorManager;

  public SideBetsPresenter(GameDataManager gameRepository, CouponStore jalveDorManager) {
    this.gameRepository = gameRepository;
    this.jalveDorManager = jalveDorManager;
  }

  /**
   * Load data from activity intent
   *
   * @param intent -> activity intent
   */
  public void loadFromIntent(Intent intent) {

    priraTra = intent.getParcelableExtra("EXTRA_KINO_SIDE_BETS");

    // A missing extra yields an empty PriraTra, so later calls never see null.
    if (priraTra == null) {

      priraTra = new PriraTra();
    }
  }

  /**
   * Get UI kino game object
   */
  public GameUI getGame() {

    // Fixed game id; it does not depend on the side bets being edited.
    return gameRepository.findGame("1100");
  }

  /**
   * Add a number selection
   *
   * @param selection -> number selection
   */
  public void addSelection(String selection) {

    // Each change recomputes the total, so the shown cost never lags the selections.
    priraTra.addColumnSelection(selection);

    updateTotal();
  }

  /**
   * Remove a number selection
   *
   * @param selection -> number selection
   */
  public void removeSelection(String selection) {

    priraTra.removeColumnSelection(selection);

    updateTotal();
  }

  /**
   * Set the column amount
   *
   * @param amount -> amount
   */
  public void setColumnAmount(int amount) {

    priraTra.setColumnAmount(amount);

    updateTotal();
  }

  /**
   * Clear the kino columns of the bet slip
   */
  public void cancel() {

    // Clears the bet slip's kino columns only; the local priraTra keeps its state.
    jalveDorManager.clearKinoColumns();
  }

  /**
   * Submit side bets selections
   */
  public void submit() {

    // Only valid columns reach the bet slip; otherwise nothing is stored and the view gets the
    // size check.
    if (priraTra.validColumnsExist()) {

      jalveDorManager.setPriraTra(priraTra);

      ((SideBetsView)view).showSubmitted();
    }
    else {

      ((SideBetsView)view).showColumnsValid(priraTra.validColumnsSize());
    }
  }

  public void refresh() {

    // Total is pushed before the columns, so the view has both after one refresh.
    updateTotal();

    ((SideBetsView)view).showColumns(priraTra.getColumnNumbers(), KinoSelections.drawCountToIndex((int)priraTra.getColumnAmount()));
  }

  /**
   * Update the total cost shown in the view
   */
  private void updateTotal() {

    //Calculate total cost in case of columns bet
    float total = priraTra.getColumnSelections() == 0? 0 :
            (priraTra.getColumnSelections() * priraTra.getColumnAmount());

    ((SideBetsView)view).showTotal(total);
  }
}
