/*
 * Declares an empty interface with no members, so it requires nothing of an implementer.
 */
package unnamed;

public interface Callbacks {}
