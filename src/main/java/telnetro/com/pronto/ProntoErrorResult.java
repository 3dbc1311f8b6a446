/*
 * Gson maps the API's error JSON onto these classes.
 */
package telnetro.com.pronto;

/**
 * Error result of the Pronto Api: {"error":{"code":…,"message":…}}.
 */
public class ProntoErrorResult implements ErrorResult {

    /**
     * Package-private so Gson fills it by reflection; it stays null when the body has no error
     * key.
     */
    InnerError error;

    @Override
    public InnerError getError() {
        return error;
    }

    /**
     * Code and message of an error.
     */
    public static class InnerError {
        /**
         * Kept as a String, so Gson accepts the code whether the JSON gives it as a string or a
         * number.
         */
        String code;
        String message;

        public String getCode() {
            return code;
        }

        public void setCode(String pCode) {
            code = pCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String pMessage) {
            message = pMessage;
        }
    }
}
