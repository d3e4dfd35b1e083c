package unnamed;

/** A function of no arguments: an action. */
public interface Callback extends kotlin.jvm.functions.Function0<Object> {
}
