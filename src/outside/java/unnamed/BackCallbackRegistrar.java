/*
 * Registers and removes a pair of back-handling callbacks on whichever of two dispatchers is
 * present, preferring the navigation event dispatcher. The choice depends only on final fields, so
 * unregister always takes the same path that register took.
 */
package unnamed;

public final class BackCallbackRegistrar {
	public final NavEventDispatcher navigationDispatcher;
	public final BackPressDispatcher onBackPressedDispatcher;

	public BackCallbackRegistrar(NavEventDispatcher navigationDispatcher, BackPressDispatcher onBackPressedDispatcher) {
		this.navigationDispatcher = navigationDispatcher;
		this.onBackPressedDispatcher = onBackPressedDispatcher;
		// Construction fails when both dispatchers are null; the throw after ErrorLog.fail ends
		// construction even if that call returns.
		if ((navigationDispatcher == null ? onBackPressedDispatcher : navigationDispatcher) == null) {
			ErrorLog.fail("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
			throw null;
		}
	}

	public final void register(BackCallbacks callbacks) {
		NavEventDispatcher dispatcher = this.navigationDispatcher;
		if (dispatcher != null) {
			NavEventDispatcher.addCallback(dispatcher, callbacks.navigationCallback);
		} else {
			BackPressDispatcher backDispatcher = this.onBackPressedDispatcher;
			if (backDispatcher != null) {
				BackPressedCallback callback = callbacks.backPressedCallback;
				callback.getClass();
				// On the back-pressed path, the callback is wrapped in a registration, recorded in
				// the callback's cancellables list and added to the owner's event dispatcher.
				BackPressedCancellable cancellable = new BackPressedCancellable(null, callback);
				CallbackRegistration registration = new CallbackRegistration(callback, cancellable);
				callback.cancellables.add(registration);
				NavEventDispatcher.addCallback(backDispatcher.getOwner().eventDispatcher, registration);
			} else {
				// This branch is reached only when both dispatchers are null, which the
				// constructor rules out.
				CoroutineUtils.fail("Unreachable");
			}
		}
	}

	public final void unregister(BackCallbacks callbacks) {
		if (this.navigationDispatcher != null) {
			callbacks.navigationCallback.remove();
		} else if (this.onBackPressedDispatcher != null) {
			callbacks.backPressedCallback.remove();
		} else {
			CoroutineUtils.fail("Unreachable");
		}
	}
}
