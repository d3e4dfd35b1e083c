package unnamed;

/** A function of three arguments whose implementors override e (a content lambda of a scope). */
public interface gh3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object e(Object obj, Object obj2, Object obj3);

    @Override
    default Object invoke(Object obj, Object obj2, Object obj3) {
        return e(obj, obj2, obj3);
    }
}
