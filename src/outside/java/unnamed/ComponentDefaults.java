/*
 * Holds shared component defaults that the static initializer sets once: zero-length arrays,
 * colour, shape and type roles, a thickness and a corner size. Two builders make enter and exit
 * TransformSpecs for a TransitionScope. Two binary searches find values in the sorted prefix of an
 * int or long array. The back-gesture functions remember a BackGestureState with its effects and
 * callback across compositions, and rememberBackTransition drives a transition from that state.
 * content resolves its defaulted arguments, then passes them with repacked change bits to
 * ComponentImpl.render.
 */
package unnamed;

import java.io.Serializable;

public abstract class ComponentDefaults {

    public static final int[] EMPTY_INTS;
    public static final long[] EMPTY_LONGS;
    public static final Object[] EMPTY_OBJECTS;
    public static final ColorRole INVERSE_SURFACE_COLOR;
    public static final ShapeRole CORNER_SHAPE;
    public static final ColorRole INVERSE_ON_SURFACE_COLOR;
    public static final TypeRole TEXT_STYLE;
    public static final float defaultThickness;
    public static final ShapeToken defaultCornerSize;

    /**
     * Builds the exit side only, since enter is EnterSpec.NONE. It combines three parts with plus:
     * a scale to 0.97 around TransformPivot.DEFAULT, a slide whose offset SlideOutTarget computes
     * from variant, and a fade, each on a tween of 320.
     */
    public static final TransformSpec exitTransform(TransitionScope motionScheme, int variant) {
        EnterSpec noEnter = EnterSpec.NONE;
        TimedSpec scaleSpec = AnimationSpecs.tween(320, 2, new ScaleOutEasing());
        MotionSpec defaultSpec = Transitions.DEFAULT_SPEC;
        long pivot = TransformPivot.DEFAULT;
        ExitSpec scaleOut = new ExitSpec(new TransitionParts(null, null, null, new ScaleSpec(0.97F, pivot, scaleSpec), null, 119));
        TimedSpec slideSpec = AnimationSpecs.tween(320, 2, Easings.ALTERNATE);
        SlideOutTarget target = new SlideOutTarget(variant);
        SlideOutOffset offset = new SlideOutOffset(target);
        ExitSpec exit = scaleOut.plus(new ExitSpec(new TransitionParts(null, new SlideSpec(offset, slideSpec), null, null, null, 125)))
                .plus(Transitions.exitWith(AnimationSpecs.tween(320, 2, new FadeOutEasing()), 2));
        TransformSpec transform = new TransformSpec(noEnter, exit);
        // A zIndex of 0 here against 1 in enterTransform puts the exiting content below the
        // entering content while both are drawn.
        transform.zIndex.setFloatValue(0.0F);
        return motionScheme.applyTransform(transform, null);
    }

    // Returns the index of value, or the bitwise complement of its insertion point.
    public static final int binarySearchInts(int size, int value, int[] array) {
        // getClass() on a null array throws NullPointerException before any search. Only indexes 0
        // to size-1 are read, and they must be ascending. With size 0 the loop never runs and the
        // result is ~0, which is -1.
        array.getClass();
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves low+high correctly even when the sum overflows int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            // This point is reached only when midValue is not below value, so the test means
            // equality; with duplicates, any matching index may be returned.
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        // Example: array {1, 3, 5}, size 3, value 4. mid 1 holds 3, which is below 4, so low
        // becomes 2; mid 2 holds 5, which is above 4, so high becomes 1 and the loop ends. ~2 is
        // -3, and ~(-3) gives back the insertion point 2, so a negative result always means the
        // value is absent.
        return ~low;
    }

    // Returns the index of value, or the bitwise complement of its insertion point.
    public static final int binarySearchLongs(long[] array, int size, long value) {
        // Same search as binarySearchInts over longs, but the parameters come in a different
        // order: array, size, value.
        array.getClass();
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    public static final Clip hideFromInput(Clip modifier, boolean hidden) {
        modifier.getClass();
        // When hidden is false the modifier comes back unchanged. Otherwise a semantics modifier
        // made with HiddenSemantics is applied first, and a pointer-input modifier keyed on
        // UnitValue.INSTANCE and handled by ConsumeInput.INSTANCE is chained after it.
        if (!hidden) {
            return modifier;
        }
        return PointerInputs.withInput(SemanticsModifiers.withSemantics(modifier, false, new HiddenSemantics()), UnitValue.INSTANCE, ConsumeInput.INSTANCE);
    }

    public static final TransformSpec enterTransform(TransitionScope motionScheme) {
        // Builds the enter side: a slide whose offset SlideInTarget computes, plus a scale from
        // 0.98 around TransformPivot.DEFAULT, both on tweens of 320. The exit is whatever
        // motionScheme.defaultExit() returns.
        TimedSpec slideSpec = AnimationSpecs.tween(320, 6, null);
        SlideInTarget target = new SlideInTarget();
        SlideInOffset offset = new SlideInOffset(target);
        MotionSpec defaultSpec = Transitions.DEFAULT_SPEC;
        EnterSpec slideIn = new EnterSpec(new TransitionParts(null, new SlideSpec(offset, slideSpec), null, null, null, 125));
        TimedSpec scaleSpec = AnimationSpecs.tween(320, 6, null);
        long pivot = TransformPivot.DEFAULT;
        EnterSpec enter = slideIn.plus(new EnterSpec(new TransitionParts(null, null, null, new ScaleSpec(0.98F, pivot, scaleSpec), null, 119)));
        ExitSpec noExit = ExitSpec.NONE;
        ExitSpec exit = motionScheme.defaultExit();
        TransformSpec transform = new TransformSpec(enter, exit);
        transform.zIndex.setFloatValue(1.0F);
        return motionScheme.applyTransform(transform, null);
    }

    public static final BackGestureState rememberBackGestureState(Object value, Lambda2 onBack, ComposeScope composer, int changed, int defaults) {
        onBack.getClass();
        float factor;
        // Bit 2 of defaults selects factor 1.0; otherwise the factor is 0.12. The factor and the
        // fixed 220 are the two constructor inputs of BackGestureState.
        if ((defaults & 2) != 0) {
            factor = 1.0F;
        } else {
            factor = 0.12F;
        }
        boolean enabled = true;
        // The composer compares a change field only when the field holds 0 or has its 0x40 (or
        // 0x200) bit set; otherwise a field value of 32 (or 256) means changed. Example:
        // rememberBackGesture passes 432, which is 0x1B0, so the 0x70 field is 0x30 and the 0x380
        // field is 0x180. Both XORs give 0 and neither field equals 32 or 256, so inputsChanged is
        // 0 and no comparison is made.
        int factorChanged = (((changed & 0x70) ^ 0x30) > 32 && composer.changedFloat(factor)) || (changed & 0x30) == 32 ? 1 : 0;
        int inputsChanged = ((((changed & 0x380) ^ 0x180) > 256 && composer.changedInt(220)) || (changed & 0x180) == 256 ? 1 : 0) | factorChanged;
        // The composer hands out remembered slots in call order, so the rememberedValue and
        // changed calls below must keep the same order on every composition; EMPTY marks a slot
        // never written.
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerDefaults.EMPTY;
        if (inputsChanged != 0 || remembered == empty) {
            remembered = new BackGestureState(220, factor);
            composer.updateRememberedValue(remembered);
        }
        BackGestureState state = (BackGestureState) remembered;
        // The task scope is created on the first composition and never replaced.
        Object rememberedScope = composer.rememberedValue();
        if (rememberedScope == empty) {
            rememberedScope = Effects.createScope(composer);
            composer.updateRememberedValue(rememberedScope);
        }
        TaskScope scope = (TaskScope) rememberedScope;
        // The callback and collector below capture these holders instead of value and onBack, and
        // their rebuild checks compare the holders.
        MutableValue currentValue = States.rememberUpdated(value, composer);
        MutableValue currentOnBack = States.rememberUpdated(onBack, composer);
        boolean stateChanged = composer.changedInstance(state);
        Object disposer = composer.rememberedValue();
        // A new BackDisposer is made only for a new state instance, matching the disposableEffect
        // keyed on state.
        if (stateChanged || disposer == empty) {
            disposer = new BackDisposer(state);
            composer.updateRememberedValue(disposer);
        }
        Effects.disposableEffect(state, (Transform) disposer, composer);
        boolean targetChanged = composer.changedInstance(state) | composer.changedInstance(value);
        Object sync = composer.rememberedValue();
        // BackTargetSync is recreated when state or value changes, and the launched effect keyed
        // on value restarts with it.
        if (targetChanged || sync == empty) {
            sync = new BackTargetSync(state, value, null);
            composer.updateRememberedValue(sync);
        }
        Effects.launchedEffect((Lambda2) sync, composer, value);
        boolean callbackChanged = composer.changed(currentValue) | composer.changedInstance(scope) | composer.changedInstance(state) | composer.changed(currentOnBack);
        Object callback = composer.rememberedValue();
        if (callbackChanged || callback == empty) {
            callback = new BackHandlerCallback(currentValue, scope, state, currentOnBack);
            composer.updateRememberedValue(callback);
        }
        Lambda0 onBackCallback = (Lambda0) callback;
        state.getClass();
        onBackCallback.getClass();
        // This assignment runs on every composition, not only when the callback is rebuilt.
        state.onBack = onBackCallback;
        // A null value still registers the collector below, but in a disabled state.
        if (value == null) {
            enabled = false;
        }
        boolean collectorChanged = composer.changed(currentValue) | composer.changedInstance(state) | composer.changed(currentOnBack);
        Object collector = composer.rememberedValue();
        if (collectorChanged || collector == empty) {
            collector = new BackEventCollector(state, currentValue, currentOnBack, null);
            composer.updateRememberedValue(collector);
        }
        BackHandlers.register(enabled, (Lambda2) collector, composer, 0);
        return state;
    }

    public static final TransitionHandle rememberBackTransition(Serializable initialBackEvent, BackGestureState state, ComposeScope composer) {
        initialBackEvent.getClass();
        // TargetState is created from the first initialBackEvent only; later calls with another
        // event keep the remembered one, although the effect below is keyed on the new event.
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerDefaults.EMPTY;
        if (remembered == empty) {
            remembered = new TargetState(initialBackEvent);
            composer.updateRememberedValue(remembered);
        }
        TargetState targetState = (TargetState) remembered;
        TransitionHandle transition = TransitionFactory.create(targetState, "PredictiveBackDestination", composer, 56);
        Object rememberedFlag = composer.rememberedValue();
        if (rememberedFlag == empty) {
            rememberedFlag = States.mutableOf(Boolean.FALSE);
            composer.updateRememberedValue(rememberedFlag);
        }
        MutableValue flag = (MutableValue) rememberedFlag;
        // Each new progress value rebuilds PredictiveBackAnimator, and because boxedProgress is an
        // effect key, it also restarts the launched effect.
        BackEventInfo currentEntry = (BackEventInfo) state.currentEvent.getValue();
        float progress = state.progress();
        Float boxedProgress = progress;
        boolean inputsChanged = composer.changedInstance(currentEntry) | composer.changedInstance(initialBackEvent) | composer.changedInstance(targetState) | composer.changedFloat(progress);
        Object animator = composer.rememberedValue();
        if (inputsChanged || animator == empty) {
            animator = new PredictiveBackAnimator(currentEntry, initialBackEvent, targetState, progress, flag, null);
            composer.updateRememberedValue(animator);
        }
        Effects.launchedEffectWithKeys(initialBackEvent, currentEntry, boxedProgress, (Lambda2) animator, composer);
        return transition;
    }

    public static final BackGestureState rememberBackGesture(BackEventInfo navEvent, Lambda2 onBack, ComposeScope composer) {
        onBack.getClass();
        // changed is fixed at 432 and defaults at 0, so the factor is 0.12. By the bit check in
        // rememberBackGestureState, neither the factor nor 220 is ever compared, so the state is
        // built only once.
        return rememberBackGestureState(navEvent, onBack, composer, 432, 0);
    }

    /**
     * Resolves default arguments and then delegates to ComponentImpl.render. Bit 2 of defaults
     * marks interactionState as defaulted, and bit 0x10 marks spacing.
     */
    public static final void content(int changed, int defaults, Alignment alignment, Palette palette, Spacing spacing, PositionProvider positionProvider, Transform transform, ComposeScope composeScope, InteractionState interactionState, Clip clip, Content body, boolean enabled) {
        composeScope.startGroup(53695811);
        // collect the per-argument change bits
        int dirty;
        // Each argument owns a bit field in changed. When the caller left that field zero, the
        // scope is asked: for clip, 4 means changed and 2 means unchanged.
        if ((changed & 6) == 0) {
            dirty = (composeScope.changed(clip) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // A defaulted interactionState is always recorded as unchanged (16), because the
            // passed value gets replaced.
            dirty |= (defaults & 2) == 0 && composeScope.changed(interactionState) ? 32 : 16;
        }
        // body is compared the same way as clip (256 changed, 128 unchanged); 0xc00 is then ORed
        // in for the next field without asking the scope.
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composeScope.changed(body) ? 256 : 128) : dirty) | 0xc00;
        Spacing spacing2;
        if ((changed & 0x6000) == 0) {
            int spacingBits;
            if ((defaults & 0x10) == 0) {
                spacing2 = spacing;
                if (composeScope.changed(spacing)) {
                    spacingBits = 16384;
                } else {
                    spacingBits = 8192;
                }
            } else {
                spacing2 = spacing;
                spacingBits = 8192;
            }
            dirty2 |= spacingBits;
        } else {
            spacing2 = spacing;
        }
        // The next fields are filled from constants and never compared. 0x30000 is always set,
        // plus 0x80000 (giving 0xb0000) when the caller's 0x180000 field is empty. Likewise
        // 0xc00000 is always set, plus 0x2000000 (giving 0x2c00000) when the 0x6000000 field is
        // empty.
        int dirty3 = 0x30000 | dirty2;
        if ((0x180000 & changed) == 0) {
            dirty3 = 0xb0000 | dirty2;
        }
        int dirty4 = 0xc00000 | dirty3;
        if ((0x6000000 & changed) == 0) {
            dirty4 = 0x2c00000 | dirty3;
        }
        if ((0x30000000 & changed) == 0) {
            // transform is compared by instance: 0x20000000 means changed, 0x10000000 means
            // unchanged.
            dirty4 |= composeScope.changedInstance(transform) ? 536870912 : 268435456;
        }
        Alignment alignment2;
        Palette palette2;
        PositionProvider positionProvider2;
        InteractionState interactionState2;
        // 306783378 is the mask with its lowest bit cleared, and the unchanged codes (2, 16, 128,
        // ...) set exactly the masked field bits. So the body runs unless every checked field is
        // unchanged and bit 0 is clear.
        if (composeScope.shouldRun(dirty4 & 1, (0x12492493 & dirty4) != 306783378)) {
            composeScope.startDefaults();
            int finalDirty;
            // The earlier defaults are still valid here, so the passed arguments are kept and only
            // the bits of defaulted parameters are cleared.
            if ((changed & 1) != 0 && !composeScope.defaultsInvalid()) {
                composeScope.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty4 &= ~0x70;
                }
                // 0xf1c7ffff clears the 0x380000 and 0xe000000 fields in both branches, whatever
                // defaults holds.
                finalDirty = ((defaults & 0x10) != 0 ? dirty4 & ~0xe000 : dirty4) & 0xf1c7ffff;
                alignment2 = alignment;
                palette2 = palette;
                positionProvider2 = positionProvider;
                interactionState2 = interactionState;
            } else {
                if ((defaults & 2) != 0) {
                    // Only a defaulted interactionState calls InteractionStates.remember, and its
                    // field is cleared because the caller's value is not used.
                    interactionState2 = InteractionStates.remember(composeScope);
                    dirty4 &= ~0x70;
                } else {
                    interactionState2 = interactionState;
                }
                if ((defaults & 0x10) != 0) {
                    dirty4 &= ~0xe000;
                    spacing2 = SpacingDefaults.STANDARD;
                }
                ScreenMetrics metrics = MetricsLocal.current(composeScope);
                boolean metricsChanged = composeScope.changed(metrics);
                Object remembered = composeScope.rememberedValue();
                // The position provider is rebuilt only when the metrics changed or nothing is
                // remembered yet.
                if (metricsChanged || remembered == ComposerDefaults.EMPTY) {
                    remembered = new MetricsPositionProvider(metrics);
                    composeScope.updateRememberedValue(remembered);
                }
                MetricsPositionProvider metricsPositionProvider = (MetricsPositionProvider) remembered;
                palette2 = PaletteDefaults.current(composeScope);
                finalDirty = dirty4 & 0xf1c7ffff;
                // In this branch, alignment, palette, positionProvider and enabled are replaced
                // whatever the caller passed; only interactionState and spacing follow the
                // defaults bits.
                alignment2 = Alignments.DEFAULT;
                enabled = true;
                positionProvider2 = metricsPositionProvider;
            }
            composeScope.endDefaults();
            // Repacks the change bits into the callee's two-int layout. Adding or moving a
            // parameter means updating these shifts and masks.
            ComponentImpl.render(finalDirty & 0xe | 0x6000 | finalDirty & 0x70 | finalDirty & 0x380 | finalDirty & 0x1c00 | finalDirty >> 3 & 0x380000 | finalDirty << 12 & 0x70000000,
                    finalDirty >> 12 & 0xe | finalDirty >> 18 & 0x1c00, alignment2, palette2, spacing2, positionProvider2, transform, composeScope, interactionState2, clip, body, enabled);
        } else {
            // Skipping keeps the passed arguments, so the restart block below captures them as
            // given.
            composeScope.skipToGroupEnd();
            alignment2 = alignment;
            palette2 = palette;
            positionProvider2 = positionProvider;
            interactionState2 = interactionState;
        }
        ScopeUpdate scopeUpdate = composeScope.endGroup();
        // A restart block is set only when the scope returns one. It reuses the same changed and
        // defaults bits with the resolved arguments.
        if (scopeUpdate != null) {
            scopeUpdate.block = new ContentRestart(changed, defaults, alignment2, palette2, spacing2, positionProvider2, transform, interactionState2, clip, body, enabled);
        }
    }

    public static String formatString(int i, String str) {
        return StringFormats.format(i, str);
    }

    static {
        EMPTY_INTS = new int[0];
        EMPTY_LONGS = new long[0];
        EMPTY_OBJECTS = new Object[0];
        INVERSE_SURFACE_COLOR = ColorRole.InverseSurface;
        CORNER_SHAPE = ShapeRole.CornerExtraSmall;
        INVERSE_ON_SURFACE_COLOR = ColorRole.InverseOnSurface;
        TEXT_STYLE = TypeRole.BodySmall;
        defaultThickness = 3.0f;
        defaultCornerSize = ShapeToken.CornerExtraSmall;
    }
}
