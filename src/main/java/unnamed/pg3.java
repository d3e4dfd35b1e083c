package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments whose implementors override a.
 */
public interface pg3 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
