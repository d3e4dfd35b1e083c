package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The base of suspend lambdas written in Java (Kotlin's SuspendLambda); subclasses take create's
 * arguments in the order (completion, value).
 */
public abstract class SuspendBlock extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    protected SuspendBlock(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public abstract Continuation create(Continuation continuation, Object value);

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return create(continuation, value);
    }
}
