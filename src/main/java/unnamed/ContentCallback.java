package unnamed;

/** A function of no arguments (an action, an initial value or a supplier). */
public interface ContentCallback extends kotlin.jvm.functions.Function0<Object> {
}
