package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments. Implementors override get or invoke; each calls the other.
 */
public interface Supplier extends Function0<Object> {
    default Object get() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return get();
    }
}
