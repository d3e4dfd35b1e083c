/*
 * Coroutine body that calls refreshFrequencyOptions(null) once on the held view model. invoke
 * builds a fresh instance through create, so each launch gets its own continuation, then runs it
 * at once and returns Unit. invokeSuspend has no suspension point, so it finishes in one step.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStateContinuation extends SuspendLambda implements Function2 {
   public final RecorderViewModel2 repository;

   public ResetStateContinuation(RecorderViewModel2 recorderViewModel2, Continuation continuation) {
      super(2, continuation);
      this.repository = recorderViewModel2;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      CoroutineScope coroutineScope = (CoroutineScope) obj;
      ResetStateContinuation resetStateContinuation = (ResetStateContinuation) this.create(coroutineScope, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      resetStateContinuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new ResetStateContinuation(this.repository, continuation);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      // Rethrows before doing any work if the resumed result carries a failure.
      ResultKt.throwOnFailure(obj);
      this.repository.refreshFrequencyOptions(null);
      return Unit.INSTANCE;
   }
}
