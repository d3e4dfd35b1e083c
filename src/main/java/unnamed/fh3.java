package unnamed;

/** A function of two arguments whose implementors override g. */
public interface fh3 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object g(Object obj, Object obj2);

    @Override
    default Object invoke(Object obj, Object obj2) {
        return g(obj, obj2);
    }
}
