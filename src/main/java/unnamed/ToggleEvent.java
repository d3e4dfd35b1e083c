package unnamed;

/**
 * A change of one setting.
 */
public interface ToggleEvent {}
