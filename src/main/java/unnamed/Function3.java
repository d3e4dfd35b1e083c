package unnamed;

/** A function of three arguments. */
public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
