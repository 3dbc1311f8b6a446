/*
 * Wraps a single-object response. "data" is kept as a raw JsonObject, and getTypedData has Gson
 * convert it to whatever Type the caller passes.
 */
package telnetro.com.pronto.response;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class EntryResponse
{
    @SerializedName("data")
    private JsonObject mData;

    public JsonObject getData()
    {
        return mData;
    }

    public void setData(JsonObject data)
    {
        mData = data;
    }

    public <T> T getTypedData(Gson gson, Type type)
    {
        // When "data" was absent, mData is null and Gson returns null.
        return gson.fromJson(mData, type);
    }
}
