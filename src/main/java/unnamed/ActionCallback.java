package unnamed;

/** A function of one argument (a callback, a content builder or an effect on its scope). */
public interface ActionCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
