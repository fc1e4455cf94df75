package app.game.playoptions;

import app.base.BaseView;

import java.util.List;

public interface PlayOptionsView extends BaseView {
    /**
     * Raw List, filled from GameUI.getJalveDorPlayOptions.
     */
    void showPlayOptions(List<Integer> jalveDorPlayOptions);
}
