/*
 * Immutable event that carries one string from the poster to its subscribers; the value is fixed
 * at construction and only read afterwards.
 */
package app.kino.model;

/**
 * Posted on the bus when the user picks a language in the settings; gameId carries the language
 * code ("el" or "en") that the dashboard hands on.
 */
public class GameSelectEvent {

    private final String gameId;

    public GameSelectEvent(String gameId) {
        this.gameId = gameId;
    }

    public String getGameId() {
        return gameId;
    }
}
