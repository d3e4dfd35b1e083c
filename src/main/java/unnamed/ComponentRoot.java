/*
 * An empty abstract base type; it declares no members or state.
 */
package unnamed;

public abstract class ComponentRoot {}
