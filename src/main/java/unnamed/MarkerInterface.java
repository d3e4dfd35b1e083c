/*
 * Declares an empty package-private interface with no methods to implement.
 */
package unnamed;

interface MarkerInterface {}
