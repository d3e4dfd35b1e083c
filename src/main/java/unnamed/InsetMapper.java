/*
 * Maps the left, top, right and bottom edge values to new integers, one method per edge.
 */
package unnamed;

public interface InsetMapper {
    int mapLeft(int value);

    int mapTop(int value);

    int mapRight(int value);

    int mapBottom(int value);
}
