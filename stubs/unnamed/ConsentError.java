// Stand-in for the User Messaging Platform's form error (not served here): its code and message.
package unnamed;

public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
