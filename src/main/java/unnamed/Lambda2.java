package unnamed;

/** A function of two arguments. */
public interface Lambda2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
