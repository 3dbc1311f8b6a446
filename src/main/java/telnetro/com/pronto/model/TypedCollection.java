/*
 * Typed form of a paged list, filled either by Gson straight from "data" and "pagination" or from
 * a raw Collection. fromCollection overwrites both fields from the source and returns this, so it
 * can be chained after construction.
 */
package telnetro.com.pronto.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TypedCollection<T>
{
    @SerializedName("data")
    private List<T> mData = new ArrayList<>();
    @SerializedName("pagination")
    private Pagination mPagination;

    public List<T> getData()
    {
        return mData;
    }

    public void setData(List<T> data)
    {
        mData = data;
    }

    public TypedCollection<T> fromCollection(Collection collection, Type type, Gson gson)
    {
        mData = collection.getTypedData(gson, type);
        mPagination = collection.getPagination();
        return this;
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
