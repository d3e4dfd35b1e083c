package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no arguments whose implementors override get. */
public interface ValueProvider extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
