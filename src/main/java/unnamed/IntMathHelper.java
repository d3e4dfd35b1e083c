/*
 * Returns |i| + i2 + i3; for (-3, 4, 5) that gives 12.
 */
package unnamed;

public abstract class IntMathHelper {
  public static int sumOfThree(int i, int i2, int i3) {
    return i3 + (Math.abs(i) + i2);
  }
}
