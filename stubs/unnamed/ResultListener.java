// Stand-in for the User Messaging Platform's consent-form listener (not served here): told when
// the consent step ends, with its error or null.
package unnamed;

public interface ResultListener {
    void onResult(ConsentError error);
}
