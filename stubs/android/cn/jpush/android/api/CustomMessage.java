/* Stand-in for the push client's custom message (cn.jpush.android.api.CustomMessage), which no registry here serves: the fields the app reads. */
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    /** The extras the sender attached, as JSON. */
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
