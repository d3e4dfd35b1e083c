/*
 * Hosts composables on the real Compose runtime inside a Robolectric ComponentActivity and checks
 * what they render. show wraps the content in a ComposableLambdaImpl, sets it on a ComposeHost and
 * makes the host the activity's content view. texts then idles the main looper and gathers the
 * visible strings. The tests cover rendered text, a tap reaching the right Button, and a state
 * write that reruns only the restart group that reads the state.
 */
package com.telrodor.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeHost;
import unnamed.ComposeScope;
import unnamed.Function2;
import unnamed.Lambdas;
import unnamed.ManropeLicenseContent;
import unnamed.RateDialogContent;
import unnamed.RatingStep;
import unnamed.ScopeUpdate;
import unnamed.SettingsIconButton;
import unnamed.TextContent;

/** The Compose bridge: decompiled composables hosted on the real runtime. */
@RunWith(RobolectricTestRunner.class)
public class ComposeBridgeTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own set-up activity and
     * zeroed run counters.
     */
    final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    int rootRuns, counterRuns;

    List<String> show(Function2 content) {
        QuietAnimations.resumeMainDispatcher();
        ComposeHost host = new ComposeHost(activity);
        host.setParentCompositionContext(null);
        host.setContent(new ComposableLambdaImpl(1, true, content));
        activity.setContentView(host);
        return texts();
    }

    List<String> texts() {
        // Idling first lets queued composition, layout and recomposition finish before the strings
        // are read from the view tree.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        Start.collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    @Test
    public void showsTextsOfDecompiledComposables() {
        List<String> texts = show((c, changed) -> {
            new ManropeLicenseContent().invoke(c, 0);
            new SettingsIconButton().invoke(c, 0);
            return Unit.INSTANCE;
        });
        assertEquals(Arrays.asList("Manrope font: SIL Open Font License 1.1", "This app bundles the Manrope font.",
                "Copyright The Manrope Project Authors", "(Settings)"), texts);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tapsButtonWithDecompiledLabel() {
        int[] clicks = new int[2];
        List<String> texts = show((c, changed) -> {
            ComposeScope scope = (ComposeScope) c;
            // The defaults mask 0x1FE sets bits 1 to 8, so every parameter between onClick and
            // content takes Button's default, enabled included despite the false passed.
            ButtonKt.Button(() -> { clicks[0]++; return Unit.INSTANCE; }, null, false, null, null, null, null, null, null,
                    (Function3) Lambdas.adapt(new RateDialogContent(RatingStep.Experience)), scope.real, 0, 0x1FE);
            ButtonKt.Button(() -> { clicks[1]++; return Unit.INSTANCE; }, null, false, null, null, null, null, null, null,
                    (Function3) Lambdas.adapt(new RateDialogContent(RatingStep.Rating)), scope.real, 0, 0x1FE);
            return Unit.INSTANCE;
        });
        assertEquals(Arrays.asList("Not really", "Dismiss"), texts);
        // Only the second button is tapped, so its counter alone reaches 1.
        assertTrue(Start.tap(activity.getWindow().getDecorView(), "Dismiss"));
        assertEquals(0, clicks[0]);
        assertEquals(1, clicks[1]);
    }

    /** A restart group in the decompiled form: it reads the state, so a change recomposes it alone. */
    void counter(MutableState<Integer> count, ComposeScope composer, int changed) {
        composer.startRestartGroup(-1234);
        // (changed & 3) != 2 is false only when the low bits are exactly 2. The restart block
        // below calls again with changed | 1, passed through updateChangedFlags, with the same
        // count holder.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            counterRuns++;
            TextContent.text("Count " + count.getValue(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2) (c, ch) -> {
                counter(count, (ComposeScope) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    @Test
    public void stateChangeRecomposesRestartGroup() {
        MutableState<Integer> count = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
        assertEquals(Arrays.asList("Count 0"), show((c, changed) -> {
            rootRuns++;
            counter(count, (ComposeScope) c, 0);
            return Unit.INSTANCE;
        }));
        // After the write and an idle, counter has run twice but the root lambda only once, so the
        // recomposition stayed inside the restart group that read count.
        count.setValue(1);
        assertEquals(Arrays.asList("Count 1"), texts());
        assertEquals(1, rootRuns);
        assertEquals(2, counterRuns);
    }
}
