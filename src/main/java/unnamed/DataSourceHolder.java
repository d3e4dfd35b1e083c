/*
 * Holds one UriSupplier, fixed at construction in a final field.
 */
package unnamed;

public final class DataSourceHolder {
    public final UriSupplier dataSource;

    public DataSourceHolder(UriSupplier uriSupplier) {
        this.dataSource = uriSupplier;
    }
}
