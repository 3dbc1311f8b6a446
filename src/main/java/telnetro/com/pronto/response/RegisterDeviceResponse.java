/*
 * Parses the device registration reply, whose "data" object becomes a Registration.
 */
package telnetro.com.pronto.response;

import com.google.gson.annotations.SerializedName;

import telnetro.com.pronto.model.Registration;

public class RegisterDeviceResponse
{
    @SerializedName("data")
    private Registration mData = new Registration();

    public Registration getData()
    {
        return mData;
    }

    public void setData(Registration data)
    {
        mData = data;
    }
}
