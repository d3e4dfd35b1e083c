package unnamed;

/**
 * Marks the service component as the injector of PlaybackService (Hilt's
 * PlaybackService_GeneratedInjector). PlaybackService reads the player provider itself, so there is
 * nothing else to call.
 */
public interface PlaybackServiceInjector {
}
