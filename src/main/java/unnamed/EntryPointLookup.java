package unnamed;

/**
 * Finds a saved pager page by its id.
 */
public final class EntryPointLookup {
    public static EntryPoint fromId(int id) {
        for (EntryPoint entryPoint : EntryPoint.values()) {
            if (entryPoint.id == id) {
                return entryPoint;
            }
        }
        return null;
    }
}
