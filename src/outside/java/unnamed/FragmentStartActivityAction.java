/*
 * Deferred action that starts an activity for a fragment through its manager's launcher. Before
 * launching, it queues a record of the fragment's key and request code 2.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.internal.zzd;

public final class FragmentStartActivityAction extends DeferredAction {
    public final Intent intent;
    public final zzd fragment;

    public FragmentStartActivityAction(Intent intent, zzd fragment) {
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override // unnamed.DeferredAction
    public final void execute() {
        Intent intent = this.intent;
        // A null intent makes execute do nothing.
        if (intent != null) {
            AppFragment fragment = this.fragment;
            // A fragment with no host is reported through Failures.raise, and nothing is launched.
            if (fragment.host == null) {
                Failures.raise("Fragment ", fragment, " not attached to Activity");
                return;
            }

            FragmentController fvmHost = fragment.requireManager();
            if (fvmHost.startActivityLauncher != null) {
                String fragmentKey = fragment.who;
                LaunchedFragmentRecord record = new LaunchedFragmentRecord();
                record.fragmentKey = fragmentKey;
                record.requestCode = 2;
                // The record is queued before the launch, so it is already present when the
                // launcher runs.
                fvmHost.launchedFragments.addLast(record);
                fvmHost.startActivityLauncher.launch(intent, null);
            }
            else {
                // Without a launcher, the host callbacks are null-checked and the failure is
                // reported.
                fvmHost.hostCallbacks.getClass();
                CoroutineUtils.fail("Starting activity with a requestCode requires a FragmentActivity host");
            }
        }
    }
}
