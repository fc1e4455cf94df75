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
}
