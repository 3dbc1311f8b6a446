package telnetro.com.pronto.response;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the data object untouched as a JsonObject so each caller decides how to read it.
 */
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

    public <T> T getTypedData()
    {
        return new Gson().fromJson(mData, new TypeToken<T>(){}.getType());
    }
}
