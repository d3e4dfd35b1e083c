/*
 * Factory for flow sources, with a static helper that fills in defaulted arguments before calling
 * produce.
 */
package unnamed;

public interface ProducerFactory extends FlowSource {
   static FlowSource withDefaults(ProducerFactory producerFactory, CoroutineContextRef coroutineContextRef, int capacity, OverflowPolicy policy, int mask) {
      // Each mask bit replaces one argument: bit 0 the context, bit 1 the capacity (set to -3) and
      // bit 2 the policy. For example, mask 3 keeps only the given policy.
      if ((mask & 1) != 0) {
         coroutineContextRef = EmptyContext.INSTANCE;
      }

      if ((mask & 2) != 0) {
         capacity = -3;
      }

      if ((mask & 4) != 0) {
         policy = OverflowPolicy.SUSPEND;
      }

      return producerFactory.produce(coroutineContextRef, capacity, policy);
   }

   FlowSource produce(CoroutineContextRef coroutineContextRef, int capacity, OverflowPolicy policy);
}
