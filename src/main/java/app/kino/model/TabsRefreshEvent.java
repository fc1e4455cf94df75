package app.kino.model;

/**
 * Posted on the bus when the game tabs' texts must be refreshed.
 */
public class TabsRefreshEvent {
}
