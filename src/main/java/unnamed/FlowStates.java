package unnamed;

/** collect and collectAsState of a StateFlow, under another name (see StateFactory). */
public final class FlowStates extends StateFactory {
}
