package unnamed;

/** LifecycleEventEffect(event, lifecycleOwner, onEvent); the owner is the composition's. */
public final class zza {
    public static void a(ii4 event, Object owner, pg3 onEvent, ComposeScope composer, int changed) {
        PlayerControlsParts.lifecycleEvent(event, onEvent, composer.real, 0);
    }
}
