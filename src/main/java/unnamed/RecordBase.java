/*
 * An empty abstract class with no members, so only its subclasses can be created.
 */
package unnamed;

public abstract class RecordBase {}
