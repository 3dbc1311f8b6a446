/*
 * Holds a paged list response whose "data" items stay raw JSON until a caller picks their type.
 * getTypedData hands the array and a Type to Gson, so the element type is chosen per call, as
 * TypedCollection.fromCollection does.
 */
package telnetro.com.pronto.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.List;

public class Collection
{
    @SerializedName("data")
    private JsonArray mData;
    @SerializedName("pagination")
    private Pagination mPagination;

    public JsonArray getData()
    {
        return mData;
    }

    public void setData(JsonArray data)
    {
        mData = data;
    }

    public <T> List<T> getTypedData(Gson gson, Type type)
    {
        // If mData is null, Gson returns null here rather than an empty list.
        return gson.fromJson(mData, type);
    }

    public Pagination getPagination()
    {
        return mPagination;
    }

    public void setPagination(Pagination pagination)
    {
        mPagination = pagination;
    }
}
