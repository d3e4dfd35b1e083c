package unnamed;

/** A content lambda of a scope and a value (AnimatedContent's): a function of four arguments with the composer. */
public interface ComposableFunction extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
