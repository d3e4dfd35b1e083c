/*
 * Holds one SharedMemory reference in a final field that is set at construction.
 */
package unnamed;

import android.os.SharedMemory;

public final class SharedMemoryHandle {
    public final SharedMemory memory;

    public SharedMemoryHandle(SharedMemory memory) {
        this.memory = memory;
    }
}
