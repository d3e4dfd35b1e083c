package unnamed;

import java.util.List;

/**
 * Told when a product details query ends: the details, or null when there are none.
 */
public interface CompletionCallback {
    void onComplete(List productDetails);
}
