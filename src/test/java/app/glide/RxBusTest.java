/*
 * Posts events through RxBus and records in order what each subscriber receives. Delivery matches
 * only the exact event class, and unsubscribing an owner removes every subscription it holds.
 */
package app.glide;

import static org.junit.Assert.assertEquals;

import app.kino.model.GameSelectEvent;

import gr.dorberen.utils.events.ScanEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RxBusTest {

    @Test
    public void aPostedEventReachesItsListenersUntilTheyUnsubscribe() {
        RxBus bus = RxBus.getInstance();
        Object screen = new Object();
        Object otherScreen = new Object();
        List<String> seen = new ArrayList<>();
        // The event carries "en" as its game id, which is why the record reads "language en".
        bus.subscribe(screen, GameSelectEvent.class, event -> seen.add("language " + event.getGameId()));
        bus.subscribe(screen, ScanEvent.class, event -> seen.add("scan"));
        bus.subscribe(otherScreen, ScanEvent.class, event -> seen.add("other scan"));

        bus.post(new GameSelectEvent("en"));
        bus.post(new ScanEvent() { }); // a subclass is another event: nobody listens for it
        bus.unsubscribe(otherScreen);
        // Only screen is still subscribed, so this post adds "scan" once, and the post after
        // screen unsubscribes adds nothing.
        bus.post(new ScanEvent());
        bus.unsubscribe(screen);
        bus.post(new ScanEvent());

        assertEquals("[language en, scan]", seen.toString());
    }
}
