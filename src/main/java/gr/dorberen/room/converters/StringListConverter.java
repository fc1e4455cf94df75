/*
 * Room type converters that turn an ArrayList of strings into a JSON string with Gson and back,
 * using a TypeToken so Gson rebuilds the generic ArrayList<String> type.
 */
package gr.dorberen.room.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class StringListConverter {

    @TypeConverter
    public static String toJson2(ArrayList<String> ItemsQuantity) {

        return new Gson().toJson(ItemsQuantity);
    }

    @TypeConverter
    public static ArrayList<String> fromJson2(String ItemsQuantityString) {

        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();

        return new Gson().fromJson(ItemsQuantityString, listType);
    }

}
