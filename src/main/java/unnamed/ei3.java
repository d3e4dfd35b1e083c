package unnamed;

/** The composer adapter itself; every project composer is one, so it casts to each of its names. */
public final class ei3 extends Composer {
    ei3(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
