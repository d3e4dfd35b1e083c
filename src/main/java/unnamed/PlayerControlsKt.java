/*
 * Builds a playback UI from composer calls: a progress slider whose fraction and time label come
 * from a drag fraction, a pending fraction or animated progress kept in step with LibraryViewModel
 * by keyed effects; a text label box; a primary control whose inner size and corner radius follow
 * isPlaying; and a 52-size button that tracks pressed and repeated flags. Each composable-style
 * function builds a dirty bitmask from the composer's checks, runs its body or calls V(), fills
 * slots only when they hold the nf1.a marker, and ends by storing a restart object with its own
 * arguments. The View helpers walk parent chains by tags to choose a composition root.
 */
package unnamed;

import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.telrodor.recorder.R;

import java.lang.ref.WeakReference;

public abstract class PlayerControlsKt {
    /**
     * defaultFlags bits 8, 0x10, 0x20, 0x40 and 0x80 ask for the default onSeekEnd, trailing,
     * leading, isEnabled and trackColor; when flags already carries a parameter's change code,
     * that parameter's composer check is skipped. state and onSeek must be non-null, since
     * getClass() is called on both.
     */
    public static final void PlayerProgressBar(xn5 modifier, LibraryViewModel state, rg3 onSeek, pg3 onSeekEnd, fh3 trailing, fh3 leading, boolean isEnabled, long trackColor, ei3 composer, int flags, int defaultFlags) {
        state.getClass();
        long positionMs = state.positionMs;
        boolean isPlaying = state.isPlaying;
        long durationMs = state.durationMs;
        onSeek.getClass();
        composer.c0(-2014326082);
        // Each parameter gets a two-bit change code in its own slot: the higher value when the
        // composer's f, h, g or e check is true, the lower otherwise. E.g. flags 0 with
        // f(modifier) true, f(state) true and h(onSeek) false gives 4 | 32 | 128 = 164.
        int dirty = ((flags & 6) == 0 ? (composer.f(modifier) ? 4 : 2) | flags : flags) | (composer.f(state) ? 32 : 16) | (composer.h(onSeek) ? 256 : 128);
        int seekEndDefault = defaultFlags & 8;
        int mergedFlags;
        pg3 sliderOnValueChangeFinished;
        // A defaulted parameter gets both bits of its slot (0xc00 here) and is not checked; the
        // actual default is chosen only inside the body.
        if (seekEndDefault != 0) {
            mergedFlags = dirty | 0xc00;
            sliderOnValueChangeFinished = onSeekEnd;
        } else {
            sliderOnValueChangeFinished = onSeekEnd;
            mergedFlags = dirty | (composer.h(onSeekEnd) ? 2048 : 1024);
        }
        int trailingDefault = defaultFlags & 0x10;
        if (trailingDefault != 0) {
            mergedFlags |= 0x6000;
        } else if ((flags & 0x6000) == 0) {
            mergedFlags |= composer.h(trailing) ? 16384 : 8192;
        }
        int leadingDefault = defaultFlags & 0x20;
        if (leadingDefault != 0) {
            mergedFlags |= 0x30000;
        } else if ((flags & 0x30000) == 0) {
            mergedFlags |= composer.h(leading) ? 131072 : 65536;
        }
        int enabledDefault = defaultFlags & 0x40;
        if (enabledDefault != 0) {
            mergedFlags |= 0x180000;
        } else if ((flags & 0x180000) == 0) {
            mergedFlags |= composer.g(isEnabled) ? 1048576 : 524288;
        }
        // trackColor is checked only when it is not defaulted; a defaulted trackColor gets the
        // lower code 4194304 unless the caller already set bits 0xc00000.
        if ((flags & 0xc00000) == 0) {
            mergedFlags |= (defaultFlags & 0x80) == 0 && composer.e(trackColor) ? 8388608 : 4194304;
        }
        fh3 sliderTrailingIcon;
        fh3 sliderLeadingIcon;
        boolean sliderEnabled;
        // The body runs or is skipped based on S with bit 1 and on whether the masked dirty bits
        // equal 4793490; on the skip path V() is called and the incoming values go to the restart
        // object.
        if (composer.S(mergedFlags & 1, (mergedFlags & 0x492493) != 4793490)) {
            composer.X();
            fh3 trailingIcon;
            fh3 leadingIcon;
            // With bit 1 of flags set and A() false, the caller's values stand; otherwise every
            // defaulted parameter is replaced below, so onSeekEnd, trailing and leading become
            // null and a defaulted isEnabled becomes false.
            if ((flags & 1) != 0 && !composer.A()) {
                composer.V();
                trailingIcon = trailing;
                leadingIcon = leading;
                // Masking with 0xfe3fffff clears bits 22 to 24, the trackColor change code, when
                // trackColor was defaulted.
                mergedFlags = (defaultFlags & 0x80) != 0 ? mergedFlags & 0xfe3fffff : mergedFlags;
            } else {
                if (seekEndDefault != 0) {
                    sliderOnValueChangeFinished = null;
                }
                trailingIcon = trailingDefault != 0 ? null : trailing;
                if (leadingDefault != 0) {
                    leadingIcon = null;
                } else {
                    leadingIcon = leading;
                }
                isEnabled = enabledDefault != 0 ? false : isEnabled;
                if ((defaultFlags & 0x80) != 0) {
                    // The default track color is field G of the r41 value the composer returns for
                    // u41.a; its change bits are then cleared the same way.
                    trackColor = ((r41) composer.j(u41.a)).G;
                    mergedFlags &= 0xfe3fffff;
                }
            }
            composer.q();
            // Seven slots follow in fixed order, each created once when it holds nf1.a: progress
            // from od1.a(0), a false seeking flag, null drag, pending and restart holders, a vd6
            // refresh count of 0 and the clock.
            Object progressSlot = composer.P();
            mf1 emptySlot = nf1.a;
            if (progressSlot == emptySlot) {
                progressSlot = od1.a(0.0F);
                composer.l0(progressSlot);
            }
            oq animatedProgress = (oq) progressSlot;
            Object seekingSlot = composer.P();
            if (seekingSlot == emptySlot) {
                seekingSlot = States.mutable(Boolean.FALSE);
                composer.l0(seekingSlot);
            }
            fu5 seekingState = (fu5) seekingSlot;
            Object dragSlot = composer.P();
            if (dragSlot == emptySlot) {
                dragSlot = States.mutable(null);
                composer.l0(dragSlot);
            }
            fu5 dragFractionState = (fu5) dragSlot;
            Object pendingSlot = composer.P();
            if (pendingSlot == emptySlot) {
                pendingSlot = States.mutable(null);
                composer.l0(pendingSlot);
            }
            fu5 pendingFractionState = (fu5) pendingSlot;
            Object restartSlot = composer.P();
            if (restartSlot == emptySlot) {
                restartSlot = States.mutable(null);
                composer.l0(restartSlot);
            }
            fu5 restartState = (fu5) restartSlot;
            Object refreshSlot = composer.P();
            if (refreshSlot == emptySlot) {
                refreshSlot = new vd6(0);
                composer.l0(refreshSlot);
            }
            vd6 refreshCount = (vd6) refreshSlot;
            Object clockSlot = composer.P();
            if (clockSlot == emptySlot) {
                // elapsedRealtime is read only when the clock slot is first filled; later passes
                // reuse the xd6 and read it through nowMs.h(), and PlaybackClockEffect receives
                // the same object.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                xd6 clock = new xd6(elapsedRealtime);
                composer.l0(clock);
                clockSlot = clock;
            }
            xd6 nowMs = (xd6) clockSlot;
            // The clock effect is keyed on the owner from go4.a, isPlaying, positionMs and the
            // refresh count; its instance is rebuilt only when state or the owner changes.
            Object[] clockKeys = new Object[4];
            fj4 owner = (fj4) composer.j(go4.a);
            clockKeys[0] = owner;
            clockKeys[1] = isPlaying;
            clockKeys[2] = positionMs;
            clockKeys[3] = refreshCount.h();
            // stateFlags == 32 is the case where state's change check came out true; it forces new
            // effect instances that capture the current state.
            int stateFlags = mergedFlags & 0x70;
            boolean clockChanged = stateFlags == 32 | composer.h(owner);
            Object clockEffect = composer.P();
            if (clockChanged || clockEffect == emptySlot) {
                clockEffect = new PlaybackClockEffect(state, owner, nowMs, null);
                composer.l0(clockEffect);
            }
            SideEffects.launchedEffect(clockKeys, (fh3) clockEffect, composer);
            ii4 startEvent = ii4.ON_START;
            Object startCallback = composer.P();
            if (startCallback == emptySlot) {
                // ResumeRefresh is created once with restartState and the refresh counter and
                // registered through zza.a for ii4.ON_START; refreshCount.h() is in both effect
                // key arrays, so a new count reaches both effects.
                startCallback = new ResumeRefresh(restartState, refreshCount);
                composer.l0(startCallback);
            }
            zza.a(startEvent, null, (pg3) startCallback, composer, 390);
            // The sync effect is keyed on route, play state, start time, duration, position,
            // update time and refresh count; its instance is rebuilt when state or
            // animatedProgress changes.
            Object[] syncKeys = {state.currentRoute, isPlaying, state.startedAtMs, durationMs, positionMs, state.updatedAtMs, refreshCount.h()};
            boolean syncChanged = stateFlags == 32 | composer.h(animatedProgress);
            Object syncEffect = composer.P();
            if (syncChanged || syncEffect == emptySlot) {
                syncEffect = new ProgressSyncEffect(state, animatedProgress, restartState, seekingState, pendingFractionState, null);
                composer.l0(syncEffect);
            }
            SideEffects.launchedEffect(syncKeys, (fh3) syncEffect, composer);
            // A dragged or pending seek fraction wins over the animated playback progress
            Float shownFraction = (Float) dragFractionState.getValue();
            float fraction;
            // The order is drag, then pending, then animatedProgress.d(); e.g. drag null and
            // pending 0.4 shows 0.4 whatever the animated value is.
            if (shownFraction == null && (shownFraction = (Float) pendingFractionState.getValue()) == null) {
                fraction = ((Number) animatedProgress.d()).floatValue();
            } else {
                fraction = shownFraction;
            }
            Float finiteFraction = fraction;
            // Math.abs(x) <= Float.MAX_VALUE is false for NaN and both infinities, which then
            // count as 0; the result is clamped to 0..1, so 1.3 becomes 1.
            if (!(Math.abs(fraction) <= Float.MAX_VALUE)) {
                finiteFraction = null;
            }
            float progress = Math.min(1.0F, Math.max(0.0F, finiteFraction != null ? finiteFraction.floatValue() : 0.0F));
            // With no drag or pending fraction the label shows state.positionAt(nowMs.h());
            // otherwise durationMs times progress, e.g. 180000 ms at 0.25 gives 45000 ms, 45 s,
            // shown as 00:45 by formatElapsedTime.
            String formattedTime = DateUtils.formatElapsedTime(((Float) dragFractionState.getValue() == null && (Float) pendingFractionState.getValue() == null
                    ? state.positionAt(nowMs.h()) : (long) (durationMs * progress)) / 1000L);
            // A zero or negative duration shows the placeholder --:-- instead of a formatted time.
            String formattedDurationTime = durationMs > 0L ? DateUtils.formatElapsedTime(durationMs / 1000L) : "--:--";
            gw9 labelStyle = gw9.a(((w8a) composer.j(z8a.a)).m, 0L, 0L, null, null, null, 0L, 0L, null, 16777151);
            pu7 shape = qu7.a(24.0F);
            // mergedFlags >> 21 & 0xe moves trackColor's change code from bits 22 and 23 down to
            // bits 1 and 2 for bw0.b's first argument; the second color is field q of the u41.a
            // value.
            aw0 colors = bw0.b(trackColor, ((r41) composer.j(u41.a)).q, composer, mergedFlags >> 21 & 0xe | 0x6000, 12);
            sliderEnabled = isEnabled;
            sliderTrailingIcon = trailingIcon;
            sliderLeadingIcon = leadingIcon;
            // The content object gets the resolved parameters, the clamped progress, both labels
            // and the seeking, drag and pending holders, so it shares the state this function
            // reads.
            ProgressBarContent content = new ProgressBarContent(isEnabled, state, progress, onSeek, sliderOnValueChangeFinished, formattedTime, labelStyle, formattedDurationTime, seekingState, dragFractionState, pendingFractionState, trailingIcon, leadingIcon);
            // mergedFlags & 0xe passes modifier's change code on to fw0.a along with the content
            // remembered under key -863775732.
            fw0.a(modifier, shape, colors, null, ComposableBlock.remember(-863775732, content, composer), composer, mergedFlags & 0xe | 0x30000, 24);
        } else {
            composer.V();
            sliderTrailingIcon = trailing;
            sliderLeadingIcon = leading;
            sliderEnabled = isEnabled;
        }
        // When t() is non-null its d field gets a ProgressBarRestart with the resolved arguments
        // but the original flags and defaultFlags.
        m37 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ProgressBarRestart(modifier, state, onSeek, sliderOnValueChangeFinished, sliderTrailingIcon, sliderLeadingIcon, sliderEnabled, trackColor, flags, defaultFlags);
        }
    }

    /**
     * Opens one layout node from qb.e's measure policy with kv8.i(a, 48), adds the text node built
     * on kv8.i(a, 40) and textColor, then calls leadingIcon.g in the same node before p(true).
     */
    public static final void PlayerLabel(String text, long textColor, fh3 leadingIcon, ei3 composer, int newDirty) {
        composer.c0(1653634298);
        // text gets no change check of its own; textColor adds 32 or 16, and leadingIcon is
        // checked only when newDirty leaves bits 0x180 clear.
        int dirty = (composer.e(textColor) ? 32 : 16) | newDirty;
        if ((newDirty & 0x180) == 0) {
            dirty |= composer.h(leadingIcon) ? 256 : 128;
        }
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            un5 a = un5.a;
            xn5 boxModifier = kv8.i(a, 48.0F);
            yw4 measurePolicy = BoxPolicies.measurePolicy(qb.e, false);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            ng6 currentCompositeLocalMap = composer.l();
            xn5 materializedModifier = ModifierMaterializer.materialize(composer, boxModifier);
            ze1.b.getClass();
            composer.e0();
            // When the S flag is set a node is created with k64.W, otherwise o0() is called; the
            // setters run after either branch, key hash before og1.g and modifier after it.
            if (composer.S) {
                composer.k(k64.W);
            } else {
                composer.o0();
            }
            og1.h(ye1.e, composer, measurePolicy);
            og1.h(ye1.d, composer, currentCompositeLocalMap);
            Integer keyHash = currentCompositeKeyHash;
            og1.h(ye1.f, composer, keyHash);
            og1.g(composer);
            og1.h(ye1.c, composer, materializedModifier);
            BoxPolicies.box(fv.a(ne0.b(ht4.a(kv8.i(a, 40.0F), qu7.a), textColor, i68.b), text), composer, 0);
            // dirty >> 6 & 0xe moves leadingIcon's change code from bits 7 and 8 to bits 1 and 2
            // for its call.
            leadingIcon.g(composer, dirty >> 6 & 0xe);
            composer.p(true);
        } else {
            composer.V();
        }
        m37 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new LabelRestart(text, textColor, leadingIcon, newDirty);
        }
    }

    /**
     * A 56-size clickable box tagged player_primary_control holds an inner container whose size
     * and corner radius come from sq.a, with targets 52 and 17 while playing and 56 and 28
     * otherwise; gr.b then renders the icon for isPlaying.
     */
    public static final void PlayerPrimaryControl(boolean isPlaying, pg3 onClick, ei3 composer, int newDirty) {
        composer.c0(-1283696606);
        int dirty = (composer.g(isPlaying) ? 4 : 2) | newDirty | (composer.h(onClick) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            Object sourceSlot = composer.P();
            mf1 emptySlot = nf1.a;
            // The interaction source comes from b21.a only when the slot holds nf1.a, and the same
            // object goes to the click modifier and to dv3.a on the inner container.
            zs5 interactionSource = (zs5) (sourceSlot == emptySlot ? b21.a(composer) : sourceSlot);
            // Size and radius use different specs: re1.c with 0.65 for the size, and re1.e with
            // 220 and bo2.a for the radius.
            e69 outerSize = sq.a(isPlaying ? 52.0F : 56.0F, re1.c(0.65F, 0.0F, null, 6), "Player primary control size", composer, 432, 8);
            e69 cornerRadius = sq.a(isPlaying ? 17.0F : 28.0F, re1.e(220, 2, bo2.a), "Player primary control corner radius", composer, 384, 8);
            un5 a = un5.a;
            xn5 clickableModifier = fv.a(qs3.c(kv8.i(a, 56.0F), interactionSource, null, false, new us7(0), onClick, 12), "player_primary_control");
            kj0 center = qb.e;
            yw4 measurePolicy = BoxPolicies.measurePolicy(center, false);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            ng6 currentCompositeLocalMap = composer.l();
            xn5 materializedModifier = ModifierMaterializer.materialize(composer, clickableModifier);
            ze1.b.getClass();
            composer.e0();
            boolean inserting = composer.S;
            // The factory and the four setters are kept in locals because both the outer and the
            // inner node apply them.
            a64 nodeFactory = k64.W;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            ve1 setMeasurePolicy = ye1.e;
            og1.h(setMeasurePolicy, composer, measurePolicy);
            ue1 setLocalMap = ye1.d;
            og1.h(setLocalMap, composer, currentCompositeLocalMap);
            Integer keyHash = currentCompositeKeyHash;
            we1 setKeyHash = ye1.f;
            og1.h(setKeyHash, composer, keyHash);
            og1.g(composer);
            te1 setModifier = ye1.c;
            og1.h(setModifier, composer, materializedModifier);
            // The container reads the current outerSize and cornerRadius values through field e of
            // uh2, and the j color of the u41.a value.
            xn5 containerModifier = fv.a(dv3.a(ne0.b(ht4.a(kv8.g(a, ((uh2) outerSize.getValue()).e), qu7.a(((uh2) cornerRadius.getValue()).e)),
                    ((r41) composer.j(u41.a)).j, i68.b), interactionSource, os7.a(0.0F, 6, false)), "player_primary_container");
            yw4 innerMeasurePolicy = BoxPolicies.measurePolicy(center, false);
            int innerKeyHash = Long.hashCode(composer.T);
            ng6 innerLocalMap = composer.l();
            xn5 innerMaterializedModifier = ModifierMaterializer.materialize(composer, containerModifier);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            og1.h(setMeasurePolicy, composer, innerMeasurePolicy);
            og1.h(setLocalMap, composer, innerLocalMap);
            // NodeSetterKt performs the same og1.h then og1.g steps that the outer node writes
            // inline.
            NodeSetterKt.setCompositeKeyHash(innerKeyHash, composer, setKeyHash, composer);
            og1.h(setModifier, composer, innerMaterializedModifier);
            Boolean playing = isPlaying;
            Object transitionSlot = composer.P();
            if (transitionSlot == emptySlot) {
                transitionSlot = new IconTransition();
                composer.l0(transitionSlot);
            }
            // IconTransition is created once; dirty & 0xe forwards isPlaying's change code to
            // gr.b.
            gr.b(playing, null, (rg3) transitionSlot, null, "Player primary control icon", null, qb6.c, composer, dirty & 0xe | 0x186180, 42);
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        m37 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new PrimaryControlRestart(isPlaying, onClick, newDirty);
        }
    }

    /**
     * Renders a 52-size wr3.a button that runs defaultContent through RepeatClickHandler, while a
     * press collector and an effect keyed on the pressed flag use repeatAction with the two
     * durations.
     */
    public static final void PlayerAnimatedVisibility(pg3 defaultContent, pg3 content, boolean scopeHolder, long animationDurationMs, long minVisibilityMs, h91 utils, ei3 composer, int newDirty) {
        pg3 repeatAction = defaultContent;
        composer.c0(1722717885);
        // Only defaultContent is checked; 0x6d90 is ORed in for the other parameters' codes
        // without checking them.
        int dirty = newDirty | (composer.h(defaultContent) ? 4 : 2) | 0x6d90;
        if (composer.S(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.X();
            int maskedDirty;
            // With bit 1 set and A() false, content becomes repeatAction; otherwise defaultContent
            // stays the repeat action and the caller's durations and scopeHolder are replaced by
            // 500, 300 and true, whatever was passed.
            if ((newDirty & 1) != 0 && !composer.A()) {
                composer.V();
                maskedDirty = dirty & ~0x70;
                repeatAction = content;
            } else {
                maskedDirty = dirty & ~0x70;
                animationDurationMs = 500L;
                minVisibilityMs = 300L;
                scopeHolder = true;
            }
            composer.q();
            Object sourceSlot = composer.P();
            mf1 emptySlot = nf1.a;
            zs5 interactionSource = (zs5) (sourceSlot == emptySlot ? b21.a(composer) : sourceSlot);
            Object pressedSlot = composer.P();
            if (pressedSlot == emptySlot) {
                pressedSlot = States.mutable(Boolean.FALSE);
                composer.l0(pressedSlot);
            }
            fu5 pressedState = (fu5) pressedSlot;
            Object repeatedSlot = composer.P();
            if (repeatedSlot == emptySlot) {
                repeatedSlot = States.mutable(Boolean.FALSE);
                composer.l0(repeatedSlot);
            }
            fu5 repeatedState = (fu5) repeatedSlot;
            // The press collector is created once and keyed only on interactionSource; it receives
            // both the repeated and the pressed flag.
            Object pressEffect = composer.P();
            if (pressEffect == emptySlot) {
                pressEffect = new PressCollectorEffect(interactionSource, repeatedState, pressedState, null);
                composer.l0(pressEffect);
            }
            Effects.launchedEffect((fh3) pressEffect, composer, interactionSource);
            Boolean pressed = (Boolean) pressedState.getValue();
            pressed.getClass();
            // The repeat effect is rebuilt when repeatAction's check is true, and the current
            // pressed value is its key.
            boolean actionChanged = composer.f(repeatAction);
            Object repeatEffect = composer.P();
            if (actionChanged || repeatEffect == emptySlot) {
                repeatEffect = new FlagPollingCoroutine(animationDurationMs, repeatAction, minVisibilityMs, pressedState, repeatedState, null);
                composer.l0(repeatEffect);
            }
            Effects.launchedEffect(repeatEffect, composer, pressed);
            // (maskedDirty & 0xe) == 4 is the case where defaultContent's check came out true, so
            // the click handler captures the new one.
            boolean clickChanged = (maskedDirty & 0xe) == 4;
            Object clickHandler = composer.P();
            if (clickChanged || clickHandler == emptySlot) {
                clickHandler = new RepeatClickHandler(defaultContent, repeatedState);
                composer.l0(clickHandler);
            }
            // The button shares interactionSource with the press collector, and scopeHolder is
            // passed as its third argument.
            wr3.a((pg3) clickHandler, kv8.i(un5.a, 52.0F), scopeHolder, null, interactionSource, null, ComposableBlock.remember(-1211203745, new RepeatButtonContent(utils), composer), composer, 1597872, 40);
        } else {
            composer.V();
            repeatAction = content;
        }
        m37 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            // The restart gets repeatAction, which is content on the kept-values and skip paths
            // and defaultContent otherwise.
            scopeUpdate.d = new RepeatButtonRestart(defaultContent, repeatAction, scopeHolder, animationDurationMs, minVisibilityMs, utils, newDirty);
        }
    }

    /**
     * Walks from view up through parents from wh2.d and returns the depth of the farthest ancestor
     * whose tag under key equals the first non-null tag seen, stopping at the first differing tag,
     * or Integer.MAX_VALUE when no view has the tag. E.g. A at depth 0, none at 1, A at 2, B at 3
     * returns 2.
     */
    public static final int findTagDepth(View view, int key) {
        View view2 = view;
        int depth2 = 0;
        int depth = Integer.MAX_VALUE;
        Object current = null;
        while (view2 != null) {
            Object currentTag = view2.getTag(key);
            if (currentTag != null) {
                if (current == null) {
                    current = currentTag;
                } else if (!currentTag.equals(current)) {
                    return depth;
                }
                depth = depth2;
            }
            depth2++;
            ViewParent parent = wh2.d(view2);
            view2 = parent instanceof View ? (View) parent : null;
        }
        return depth;
    }

    /**
     * Picks a view to host a composition: a detached view is returned as is; otherwise it walks up
     * until the shallower of the two owner-tag depths or a view holding a composition context.
     */
    public static final View findCompositionRootView(View view) {
        View candidate = view;
        if (!view.isAttachedToWindow()) {
            return view;
        }
        int lifecycleDepth = findTagDepth(view, R.id.view_tree_lifecycle_owner);
        int savedStateDepth = findTagDepth(view, R.id.view_tree_saved_state_registry_owner);
        int preferredDepth = Math.min(lifecycleDepth, savedStateDepth);
        View previous = candidate;
        int index = 0;
        View beforePrevious = previous;
        View next;
        for (; candidate != null; candidate = next) {
            // At the preferred depth, a view whose parent is not a ViewGroup gives way to the
            // child below it (the view itself at depth 0).
            if (index == preferredDepth) {
                if (!(candidate.getParent() instanceof ViewGroup)) {
                    return previous;
                }
                return candidate;
            }
            if (getViewCompositionContext(candidate) != null) {
                return candidate;
            }
            index++;
            ViewParent parent = wh2.d(candidate);
            next = parent instanceof View ? (View) parent : null;
            beforePrevious = previous;
            previous = candidate;
        }
        // Running past the top returns the view one below the last visited, the topmost ancestor's
        // child; e.g. a three-view chain with no tags or contexts returns the view at depth 1.
        return beforePrevious;
    }

    /**
     * Only a WeakReference tag is read; any other tag type, a missing tag or a cleared reference
     * yields null.
     */
    public static final androidx.compose.runtime.CompositionContext getViewCompositionContext(View view) {
        Object viewTag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        WeakReference weakRef = (WeakReference) (viewTag instanceof WeakReference ? viewTag : null);
        if (weakRef != null) {
            return (androidx.compose.runtime.CompositionContext) weakRef.get();
        }
        return null;
    }

    /**
     * Bit 16 of i resets autoResetMs to 1.0 before shape, qb.e and that value are wrapped in an
     * ed6 passed to modifier.f.
     */
    public static xn5 applyAlpha(xn5 modifier, dd6 shape, float autoResetMs, gl0 scope, int i) {
        if ((i & 16) != 0) {
            autoResetMs = 1.0f;
        }
        return modifier.f(new ed6(shape, qb.e, autoResetMs, scope));
    }
}
