/*
 * Presenter factory whose event, start and stop hooks default to doing nothing.
 */
package unnamed;

public interface Lifecycle {
   Presenter createPresenter(HostOwner lifecycleOwner);

   default void onEvent(LifecycleEvent event) {
   }

   default void onStart() {
   }

   default void onStop() {
   }
}
