/*
 * Callback that receives an error either as a numeric code or as a message.
 */
package unnamed;

public interface ResultCallback5 {
    void onCode(int errorCode);
    void onMessage(String errorMessage);
}
