package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument whose implementors override b.
 */
public interface rg3 extends Function1<Object, Object> {
    Object b(Object obj);

    @Override
    default Object invoke(Object obj) {
        return b(obj);
    }
}
