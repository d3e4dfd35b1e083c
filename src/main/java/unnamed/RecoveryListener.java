package unnamed;

/** Told the id of each recovered recording. */
public interface RecoveryListener extends Transform {
}
