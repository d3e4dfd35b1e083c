package unnamed;

/** What an FftTable of kind 1 wraps; nothing in the recorder makes one. */
public interface MatrixSource {
}
