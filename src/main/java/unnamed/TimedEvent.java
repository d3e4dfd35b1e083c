/*
 * Declares an empty abstract class, a base type with no members.
 */
package unnamed;

public abstract class TimedEvent {}
