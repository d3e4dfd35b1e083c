package unnamed;

/**
 * A state told apart by identity; subclasses give its name.
 */
public abstract class StateMarker {}
