package unnamed;

import java.util.List;

/**
 * Collects the ProductQuery list for ProductQueryParams.
 */
public final class ProductQueryBuilder {
    public List productList;
}
