/*
 * A VolleyError carrying a nullable Integer code, a message and a cause string, all replaceable
 * through setters.
 */
package unnamed;

import com.android.volley.VolleyError;

public final class VolleyRequestError extends VolleyError {
    private Integer code;

    private String message;

    private String errCause;

    public VolleyRequestError(Integer code, String message, String errCause) {
        this.code = code;
        this.message = message;
        this.errCause = errCause;
    }

    public Integer getCode() {
        return code;
    }

    public String getErrCause() {
        return errCause;
    }

    /**
     * getMessage returns this class's own message field, so setMessage changes what callers of
     * getMessage see.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setErrCause(String errCause) {
        this.errCause = errCause;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
