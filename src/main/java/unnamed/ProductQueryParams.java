/*
 * Builds Play Billing's QueryProductDetailsParams from the builder's list, with one Product entry
 * per ProductQuery in list order, each carrying that query's id and type.
 */
package unnamed;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Play Billing's product details query for the builder's products.
 */
public final class ProductQueryParams {
    public final QueryProductDetailsParams params;

    public ProductQueryParams(ProductQueryBuilder builder) {
        List products = new ArrayList();
        // productList must be set and must hold only ProductQuery items. A null list throws
        // NullPointerException, and any other item throws ClassCastException.
        for (Object item : builder.productList) {
            ProductQuery query = (ProductQuery) item;
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(query.productId)
                    .setProductType(query.productType)
                    .build());
        }
        this.params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
    }
}
