/*
 * Wraps a string array and keeps the given array reference as is.
 */
package unnamed;

public final class NameTable {
    public final String[] names;

    public NameTable(String[] names) {
        this.names = names;
    }
}
