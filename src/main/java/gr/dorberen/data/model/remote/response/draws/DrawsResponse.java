/*
 * Maps a page of draws, keeping only its content list, which is null when the key is absent.
 */
package gr.dorberen.data.model.remote.response.draws;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of draws from the draw-date and draw-id endpoints.
 */
public class DrawsResponse {

    @SerializedName("content")
    private List<DrawResponse> content;

    public List<DrawResponse> getContent() {
        return content;
    }
}
