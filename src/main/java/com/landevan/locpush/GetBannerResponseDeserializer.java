/*
 * Turns a banner JSON response into a GetBannerResponse by reading its "areas" array into Area
 * objects. It then walks every area, banner and button and stamps each button with the area code,
 * campaign id and banner id of its parents. Any failure during this yields a response with an
 * empty area list rather than an exception.
 */
package com.landevan.locpush;

import com.landevan.locpush.model.response.Area;
import com.landevan.locpush.model.response.Banner;
import com.landevan.locpush.model.response.BannerButton;
import com.landevan.locpush.model.response.GetBannerResponse;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class GetBannerResponseDeserializer implements JsonDeserializer<GetBannerResponse> {

    @Override
    public GetBannerResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A null element gives the same empty result as a parse failure, so callers never get null
        // back.
        if (json == null) {
            return new GetBannerResponse(new ArrayList<>());
        }
        try {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds Area objects instead of untyped maps.
            final Type listType = new TypeToken<ArrayList<Area>>() {
            }.getType();

            JsonElement areasArray = json.getAsJsonObject().get("areas");
            // This is a plain Gson without this deserializer registered, so the nested parse does
            // not come back into this method.
            List<Area> areas = new Gson().fromJson(areasArray, listType);
            GetBannerResponse response = new GetBannerResponse(areas);
            // In the JSON, buttons sit nested under their banner and area, so they carry none of
            // those ids. For example, a button in banner 7 of campaign 3 under area "A" ends up
            // holding all three values.
            for (Area area : response.getAreas()) {
                for (Banner banner : area.getBanners()) {
                    for (BannerButton button : banner.getButtons()) {
                        button.setAreaCode(area.getAreaCode());
                        button.setCampaignId(banner.getCampaignId());
                        button.setBannerId(banner.getId());
                    }
                }
            }
            return response;
        } catch (Exception e) {
            return new GetBannerResponse(new ArrayList<>());
        }
    }
}
