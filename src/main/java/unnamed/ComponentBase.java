/*
 * Final subclass of ComponentRoot that adds no members.
 */
package unnamed;

public final class ComponentBase extends ComponentRoot {}
