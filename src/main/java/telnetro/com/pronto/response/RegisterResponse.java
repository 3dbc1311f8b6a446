/*
 * Parses the account registration reply. The "data" object maps to the nested Data type, which
 * adds "id" and "activation_token" to the fields it inherits from UserInfo.
 */
package telnetro.com.pronto.response;

import com.google.gson.annotations.SerializedName;

import telnetro.com.pronto.model.UserInfo;

public class RegisterResponse
{
    @SerializedName("data")
    private Data mData;

    public Data getData()
    {
        return mData;
    }

    public void setData(Data data)
    {
        mData = data;
    }

    /**
     * Data is static so Gson can create it without an enclosing RegisterResponse instance.
     */
    public static class Data extends UserInfo
    {
        @SerializedName("id")
        private String mId;
        @SerializedName("activation_token")
        private String mActivationToken;

        public String getId()
        {
            return mId;
        }

        public void setId(String id)
        {
            mId = id;
        }

        public String getActivationToken()
        {
            return mActivationToken;
        }

        public void setActivationToken(String activationToken)
        {
            mActivationToken = activationToken;
        }
    }
}
