/*
 * Gson fills the three fields from offset, limit and total. A missing key leaves its field at 0,
 * so a total of 0 can also mean the key was absent.
 */
package telnetro.com.pronto.model;

import com.google.gson.annotations.SerializedName;

/**
 * Position of a collection page within the whole collection.
 */
public class Pagination
{
    @SerializedName("offset")
    private int mOffset;
    @SerializedName("limit")
    private int mLimit;
    @SerializedName("total")
    private int mTotal;

    public int getOffset()
    {
        return mOffset;
    }

    public int getLimit()
    {
        return mLimit;
    }

    public int getTotal()
    {
        return mTotal;
    }
}
