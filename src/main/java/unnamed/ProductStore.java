package unnamed;

import java.util.List;

/**
 * The last ProductDetails list Play Billing returned for the ad-free product.
 */
public final class ProductStore {
    public volatile List productDetails;
}
