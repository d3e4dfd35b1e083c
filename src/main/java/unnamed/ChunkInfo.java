package unnamed;

/** Where a RIFF chunk's data lies in the file. */
public final class ChunkInfo {
    public int index;
    public long size;
    public long offset;
}
