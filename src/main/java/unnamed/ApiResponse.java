/*
 * Gson target for the guest login answer; it adds the data object to the code and message held by
 * BaseResponse.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the guest login: the new session token is in data.session_token.
 */
public class ApiResponse extends BaseResponse implements Serializable {
    /**
     * Left null when the answer has no data object; ApiResponseListener treats that like a missing
     * token.
     */
    @SerializedName("data")
    @Expose
    private SessionData response;

    public SessionData getResponse() {
        return response;
    }

    public void setResponse(SessionData response) {
        this.response = response;
    }

    public static class SessionData implements Serializable {
        @SerializedName("session_token")
        @Expose
        private String sessionToken;

        public String getSessionToken() {
            return sessionToken;
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }
    }
}
