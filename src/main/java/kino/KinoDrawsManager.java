/*
 * Keeps one list of draws that updateDraws replaces whole and getDraw searches by id. Both methods
 * lock on the instance, so a lookup never sees a half-replaced list.
 */
package kino;

import gr.dorberen.data.model.remote.response.draws.DrawResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the latest kino draws handed on by the draws repository and the lobby, one instance for
 * the app.
 */
public class KinoDrawsManager {

    private final List<DrawResponse> draws = new ArrayList<>();

    public synchronized void updateDraws(List<DrawResponse> latest) {
        draws.clear();
        if (latest != null) {
            draws.addAll(latest);
        }
    }

    /** The loaded draw of that id, or null. */
    public synchronized DrawResponse getDraw(String drawId) {
        for (DrawResponse draw : draws) {
            // Matching ignores case and the first match wins; null draws and null ids are passed
            // over, and a null drawId matches nothing.
            if (draw != null && draw.getDrawId() != null && draw.getDrawId().equalsIgnoreCase(drawId)) {
                return draw;
            }
        }
        return null;
    }
}
