package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher for file and database work (Dispatchers.IO). */
public final class IoDispatcher {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
}
