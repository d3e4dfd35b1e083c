/*
 * Callback interface that receives a LayoutSnapshot.
 */
package unnamed;

public interface LayoutListener {
    void accept(LayoutSnapshot layoutSnapshot);
}
