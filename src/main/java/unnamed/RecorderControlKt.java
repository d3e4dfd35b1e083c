/*
 * Builds a round recorder button from a recorder UI state. It folds the session phase, the
 * analysis stage and the no-signal flag into one RecorderState, then picks the icon, click action,
 * label and hint from that state's ordinal. The same state drives a transition whose container
 * color, ring color, inner diameter, glow and paused alpha are animated. Those values, plus
 * separately animated outer diameter, wobble and pulse values, go to RecorderHalo, which draws the
 * rings behind the button. dimensionsFor and scaleFor hold the per-state diameters and ring-alpha
 * factors, all laid out on a 152-unit design. Each pass fills composer slots in a fixed order, so
 * remembered values and groups must be reached in the same sequence every time.
 */
package unnamed;

import com.telrodor.recorder.R;

import java.util.List;

/**
 * Static holder for the halo layer list and the functions below; apart from that list, state lives
 * only in the composer slots each function fills.
 */
public abstract class RecorderControlKt {
    // Halo layers; the first layer's size also pads the halo canvas.
    public static final List haloLayers = ListFactory.of(new HaloLayer[]{new HaloLayer(24.0F, 0.03F), new HaloLayer(16.0F, 0.06F), new HaloLayer(10.0F, 0.14F)});

    /**
     * Renders the control for one pass. changedFlags carries the caller's change bits, three per
     * parameter starting at bit 1; the function merges its own comparisons into dirty and skips
     * the body when nothing tracked changed. On an executing pass, modifier and options are not
     * read: EmptyClip and a fresh RecorderOptions take their place, both for layout and for the
     * restart block.
     */
    public static final void RecorderControl(RecorderUiState uiState, Transform actions, Clip modifier, Integer labelRes,
            Integer hintRes, float size, RecorderOptions options, ComposeScope composer, int changedFlags) {
        // The getClass calls act as null checks: a null uiState or actions throws
        // NullPointerException before any group is opened.
        uiState.getClass();
        // pending and the recording mode are read once up front and reused for the size choice,
        // the enabled flag, the capture status and the wobble rule.
        boolean pending = uiState.pending;
        RecordingMode mode = uiState.activeRecordingMode;
        actions.getClass();
        // Opens the restart group that endRestartGroup closes at the bottom; every path through
        // the body has to keep group starts and ends paired for the slot table to stay aligned.
        composer.startRestartGroup(-957602848);
        int dirty1;
        // When the caller left uiState's slot unsettled, it is compared here, with bit 3 of
        // changedFlags choosing instance comparison over equality; 4 in the slot means changed, 2
        // means same.
        if ((changedFlags & 6) == 0) {
            dirty1 = (((changedFlags & 8) == 0 ? composer.changed(uiState) : composer.changedInstance(uiState)) ? 4 : 2) | changedFlags;
        } else {
            dirty1 = changedFlags;
        }
        // actions is always compared by instance, 32 for changed and 16 for same. 0x180 fills the
        // modifier slot with fixed bits, so modifier is never compared.
        int dirty2 = ((changedFlags & 0x30) == 0 ? dirty1 | (composer.changedInstance(actions) ? 32 : 16) : dirty1) | 0x180;
        // labelRes and hintRes are compared by equality only if the caller has not already settled
        // their slots.
        if ((changedFlags & 0xc00) == 0) {
            dirty2 |= composer.changed(labelRes) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty2 |= composer.changed(hintRes) ? 16384 : 8192;
        }
        // size is compared as a float; 0x180000 fixes the options slot the same way 0x180 fixes
        // modifier.
        int dirty = ((0x30000 & changedFlags) == 0 ? dirty2 | (composer.changedFloat(size) ? 131072 : 65536) : dirty2) | 0x180000;
        Clip usedModifier;
        RecorderOptions usedOptions;
        // The body runs when bit 0 is set or any slot lacks its unchanged bit, that is when the
        // masked bits differ from 0x92492; otherwise skipToGroupEnd keeps the previous output and
        // the caller's modifier and options go to the restart block.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
            usedOptions = new RecorderOptions();
            // Zero or negative size fails here, before any value is derived, since scale and every
            // diameter come from it.
            if (Dimension.compare(size, 0.0F) <= 0) {
                Requirements.fail("Recorder control size must be positive");
                return;
            }
            // All measures are laid out for a 152-unit control and scaled from there.
            float scale = size / 152.0F;
            // Collapses the session phase to five values; any phase other than STARTING,
            // RECORDING, PAUSED or FINALIZING counts as INIT. The ordinal switch further down
            // handles ordinals 0 to 4 and asserts for anything else.
            SessionPhase phase = uiState.phase;
            SessionPhase startingPhase = SessionPhase.STARTING;
            SessionPhase recording = SessionPhase.RECORDING;
            SessionPhase recordingState;
            if (phase == startingPhase) {
                recordingState = SessionPhase.STARTING;
            } else if (phase == SessionPhase.RECORDING) {
                recordingState = recording;
            } else if (phase == SessionPhase.PAUSED) {
                recordingState = SessionPhase.PAUSED;
            } else if (phase == SessionPhase.FINALIZING) {
                recordingState = SessionPhase.FINALIZING;
            } else {
                recordingState = SessionPhase.INIT;
            }
            // In REGULAR mode the capture status is OFF. In any other mode the analysis stage's
            // ordinal 0, 1 or 2 picks WARMING_UP, SKIPPING or CAPTURING, and a larger ordinal goes
            // to unreachable.
            RecordingMode regular = RecordingMode.REGULAR;
            CaptureStatus captureStatus;
            if (mode == regular) {
                captureStatus = CaptureStatus.OFF;
            } else {
                int stageOrdinal = uiState.analysis.ordinal();
                if (stageOrdinal != 0) {
                    if (stageOrdinal != 1) {
                        if (stageOrdinal != 2) {
                            Assertions.unreachable();
                            return;
                        }
                        captureStatus = CaptureStatus.CAPTURING;
                    } else {
                        captureStatus = CaptureStatus.SKIPPING;
                    }
                } else {
                    captureStatus = CaptureStatus.WARMING_UP;
                }
            }
            // isRecording is true only when the collapsed phase is RECORDING; it keys both the
            // status state and the effect below.
            boolean isRecording;
            if (recordingState == recording) {
                isRecording = true;
            } else {
                isRecording = false;
            }
            // displayedStatus is a remembered mutable state seeded with the current captureStatus.
            // It is recreated only on the first pass or when isRecording flips, so while the flag
            // holds steady the status shown is whatever that state holds, not captureStatus read
            // directly.
            boolean recordingChanged = composer.changedBoolean(isRecording);
            Object statusSlot = composer.rememberedValue();
            // A slot holds the EMPTY marker until first written; every remember block in this file
            // tests for it alongside its change checks.
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (recordingChanged || statusSlot == empty) {
                statusSlot = MutableStates.create(captureStatus);
                composer.updateRememberedValue(statusSlot);
            }
            MutableState displayedStatus = (MutableState) statusSlot;
            Boolean recordingKey = isRecording;
            // isRecording is compared again because each changed call uses its own slot. The
            // effect object is rebuilt when the flag, the capture status ordinal or the state
            // holder changes, and it receives all three.
            boolean effectChanged = composer.changedBoolean(isRecording) | composer.changedInt(captureStatus.ordinal()) | composer.changed(displayedStatus);
            Object effectSlot = composer.rememberedValue();
            if (effectChanged || effectSlot == empty) {
                effectSlot = new CaptureStatusEffect(isRecording, captureStatus, displayedStatus, null);
                composer.updateRememberedValue(effectSlot);
            }
            // The effect is launched keyed on captureStatus and recordingKey, so a change to
            // either starts a new run with the effect object remembered above.
            Effects.launched(captureStatus, recordingKey, (EffectBlock) effectSlot, composer);
            // The status used from here on is the state holder's current value; its getClass call
            // is a null check.
            CaptureStatus shownStatus = (CaptureStatus) displayedStatus.getValue();
            boolean noSignal = uiState.noSignal;
            shownStatus.getClass();
            RecorderState capturingState = RecorderState.CAPTURING;
            RecorderState pausedState = RecorderState.PAUSED;
            RecorderState idleState = RecorderState.IDLE;
            RecorderState startingState = RecorderState.STARTING;
            RecorderState finalizingState = RecorderState.FINALIZING;
            // No signal overrides every phase. Otherwise ordinal 0 gives IDLE, 1 STARTING, 3
            // PAUSED and 4 FINALIZING, while ordinal 2 looks at the displayed capture status.
            // Status ordinals 1 and 3 give WARMING_UP and SKIPPING, and 0, 2 and 4 give CAPTURING.
            // Example: a recording phase with status ordinal 3 yields SKIPPING unless noSignal is
            // set.
            RecorderState state;
            if (noSignal) {
                state = RecorderState.NO_SIGNAL;
            } else {
                int recordingOrdinal = recordingState.ordinal();
                if (recordingOrdinal != 0) {
                    if (recordingOrdinal != 1) {
                        if (recordingOrdinal != 2) {
                            if (recordingOrdinal != 3) {
                                if (recordingOrdinal != 4) {
                                    Assertions.unreachable();
                                    return;
                                }
                                state = finalizingState;
                            } else {
                                state = pausedState;
                            }
                        } else {
                            int statusOrdinal = shownStatus.ordinal();
                            if (statusOrdinal != 0) {
                                if (statusOrdinal == 1) {
                                    state = RecorderState.WARMING_UP;
                                } else if (statusOrdinal != 2) {
                                    if (statusOrdinal == 3) {
                                        state = RecorderState.SKIPPING;
                                    } else {
                                        if (statusOrdinal != 4) {
                                            Assertions.unreachable();
                                            return;
                                        }
                                        state = capturingState;
                                    }
                                } else {
                                    state = capturingState;
                                }
                            } else {
                                state = capturingState;
                            }
                        }
                    } else {
                        state = startingState;
                    }
                } else {
                    state = idleState;
                }
            }
            // The switches below work on RecorderState's ordinals 0 to 7. Ordinals 0, 1, 3 and 6
            // show the microphone, 2, 4 and 7 the pause icon, and 5 the play icon.
            ControlIcon icon;
            switch (state.ordinal()) {
                case 0:
                case 1:
                case 3:
                case 6:
                    icon = ControlIcon.MICROPHONE;
                    break;
                case 2:
                case 4:
                case 7:
                    icon = ControlIcon.PAUSE;
                    break;
                case 5:
                    icon = ControlIcon.PLAY;
                    break;
                default:
                    Assertions.unreachable();
                    return;
            }
            // Ordinal 0 gets ReadyAction, and 2, 4, 5 and 7 get ActiveAction. Ordinals 1, 3 and 6
            // get null, which later leaves the button disabled.
            ControlAction action;
            switch (state.ordinal()) {
                case 0:
                    action = ReadyAction.INSTANCE;
                    break;
                case 1:
                case 3:
                case 6:
                    action = null;
                    break;
                case 2:
                case 4:
                case 5:
                case 7:
                    action = ActiveAction.INSTANCE;
                    break;
                default:
                    Assertions.unreachable();
                    return;
            }
            // Ordinals 0 and 1 use the caller's labelRes when given, else button_start. Ordinal 3
            // reads msg_state_warm, 5 resume, 6 finish, and 2, 4 and 7 pause.
            int labelResId;
            switch (state.ordinal()) {
                case 0:
                case 1:
                    labelResId = labelRes != null ? labelRes.intValue() : R.string.button_start;
                    break;
                case 2:
                case 4:
                case 7:
                    labelResId = R.string.button_pause;
                    break;
                case 3:
                    labelResId = R.string.msg_state_warm;
                    break;
                case 5:
                    labelResId = R.string.button_resume;
                    break;
                case 6:
                    labelResId = R.string.button_finish;
                    break;
                default:
                    Assertions.unreachable();
                    return;
            }
            // The label string is resolved through the composer, so it follows the current
            // resources on each pass.
            String label = StringResources.get(labelResId, composer);
            // For ordinal 0 the caller's hintRes wins. Without it, readiness ordinal 1 gives
            // msg_state_ready, 2 gives tap-to-start, 0 gives no hint, and anything else is
            // unreachable. Ordinals 1, 3 and 6 have no hint, and 2, 4, 5 and 7 each map to one
            // fixed message.
            Integer hintResId;
            switch (state.ordinal()) {
                case 0:
                    if (hintRes == null) {
                        int readinessOrdinal = uiState.readiness.ordinal();
                        if (readinessOrdinal != 0) {
                            if (readinessOrdinal != 1) {
                                if (readinessOrdinal == 2) {
                                    hintResId = R.string.msg_state_tap_to_start;
                                    break;
                                }
                                Assertions.unreachable();
                                return;
                            }
                            hintResId = R.string.msg_state_ready;
                            break;
                        }
                        hintResId = null;
                        break;
                    }
                    hintResId = hintRes;
                    break;
                case 1:
                case 3:
                case 6:
                    hintResId = null;
                    break;
                case 2:
                    hintResId = R.string.msg_state_rec;
                    break;
                case 4:
                    hintResId = R.string.msg_state_skip;
                    break;
                case 5:
                    hintResId = R.string.msg_state_paused;
                    break;
                case 7:
                    hintResId = R.string.msg_no_signal;
                    break;
                default:
                    Assertions.unreachable();
                    return;
            }
            String hint;
            // The hint is looked up inside its own replace group, and the null branch opens and
            // closes an empty group with a different key. This keeps the slots that follow lined
            // up whether or not a hint exists.
            if (hintResId != null) {
                composer.startReplaceGroup(-770292523);
                hint = StringResources.get(hintResId, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-770242706);
                composer.end(false);
                hint = null;
            }
            // All five colors come from the same local. activeColor and haloColor are later
            // overwritten in place, each only after its last read of the original value.
            LocalKey colorsKey = ColorLocals.LOCAL_COLORS;
            long haloColor = ((RecorderColors) composer.consume(colorsKey)).haloColor;
            long idleColor = ((RecorderColors) composer.consume(colorsKey)).idleColor;
            long activeColor = ((RecorderColors) composer.consume(colorsKey)).activeColor;
            long pausedColor = ((RecorderColors) composer.consume(colorsKey)).pausedColor;
            long alertColor = ((RecorderColors) composer.consume(colorsKey)).alertColor;
            int useCapturingSize;
            // Pending or STARTING sizes the outer ring as if capturing. Since the outer diameter
            // is not tied to the transition, it moves to the capturing size right away.
            if (!pending && state != startingState) {
                useCapturingSize = 0;
            } else {
                useCapturingSize = 1;
            }
            // The transition targets the state with STARTING replaced by IDLE, so colors, inner
            // diameter, glow and paused alpha stay on idle values while starting. targetState and
            // currentState are the two readers that every transition-bound value below starts
            // from.
            MutableHolder transition = HolderFactory.create(state == startingState ? idleState : state, "recorder_control", composer, 48);
            StatusRef targetState = transition.targetState;
            StateReader currentState = transition.currentState;

            // Container color
            RecorderState targetForContainer = (RecorderState) targetState.getValue();
            // Target container color is activeColor unless the target is IDLE or FINALIZING, with
            // alpha scaled per ordinal. Here it only selects the color space for the converter.
            composer.startReplaceGroup(504394563);
            long targetContainerBase;
            if (targetForContainer != idleState && targetForContainer != finalizingState) {
                targetContainerBase = activeColor;
            } else {
                targetContainerBase = idleColor;
            }
            // Alpha factors by ordinal: 0, 1 and 6 keep full alpha, 2 and 5 get 0.9, 3 and 7 get
            // 0.72, and 4 gets 0.81.
            int targetContainerOrdinal = targetForContainer.ordinal();
            float fullAlpha = 1.0F;
            float targetContainerAlpha;
            switch (targetContainerOrdinal) {
                case 0:
                case 1:
                case 6:
                    targetContainerAlpha = 1.0F;
                    break;
                case 2:
                case 5:
                    targetContainerAlpha = 0.9F;
                    break;
                case 3:
                case 7:
                    targetContainerAlpha = 0.72F;
                    break;
                case 4:
                    targetContainerAlpha = 0.81F;
                    break;
                default:
                    Assertions.unreachable();
                    return;
            }
            // The factor multiplies the base color's own alpha. Example: a base alpha of 0.5 at
            // ordinal 4 gives 0.5 × 0.81 = 0.405.
            long targetContainerColor = ColorAlpha.scale(targetContainerAlpha * ColorAlpha.alphaOf(targetContainerBase), targetContainerBase);
            composer.end(false);
            // Only the target color's space is kept. The converter between colors and animation
            // vectors is remembered and rebuilt when that space changes.
            ColorSpec containerSpace = ColorAlpha.toSpec(targetContainerColor);
            boolean containerSpaceChanged = composer.changed(containerSpace);
            Object containerConverterSlot = composer.rememberedValue();
            ColorToVector toVector = ColorToVector.INSTANCE;
            if (containerSpaceChanged || containerConverterSlot == empty) {
                SpecProvider fromVector = new SpecProvider(containerSpace);
                containerConverterSlot = new ValueConverter(toVector, fromVector);
                composer.updateRememberedValue(containerConverterSlot);
            }
            ValueConverter containerConverter = (ValueConverter) containerConverterSlot;
            Object initialContainerSlot;
            // When not seeking, the initial value is read from the current state and remembered
            // until the transition instance changes. During the read, makeCurrentNonObservable
            // sets the thread's snapshot aside, and the finally block puts it back with its read
            // observer even if the read throws. While seeking, the current state is read directly
            // on each pass. The ring, inner, glow and paused blocks below repeat this pattern with
            // the same group keys.
            if (!transition.isSeeking()) {
                composer.startReplaceGroup(1666573488);
                boolean transitionChanged = composer.changed(transition);
                initialContainerSlot = composer.rememberedValue();
                if (transitionChanged || initialContainerSlot == empty) {
                    Snapshot snapshot = Snapshots.currentThread();
                    Transform readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.readObserver();
                    } else {
                        readObserver = null;
                    }
                    Snapshot previous = Snapshots.makeCurrentNonObservable(snapshot);
                    try {
                        initialContainerSlot = currentState.read();
                    } finally {
                        Snapshots.restoreNonObservable(snapshot, previous, readObserver);
                    }
                    composer.updateRememberedValue(initialContainerSlot);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(1666827533);
                composer.end(false);
                initialContainerSlot = currentState.read();
            }
            RecorderState initialForContainer = (RecorderState) initialContainerSlot;
            // Applies the same color rule to the initial state, giving the animation's start
            // value.
            composer.startReplaceGroup(504394563);
            long initialContainerBase;
            if (initialForContainer != idleState && initialForContainer != finalizingState) {
                initialContainerBase = activeColor;
            } else {
                initialContainerBase = idleColor;
            }
            float initialContainerAlpha;
            switch (initialForContainer.ordinal()) {
                case 0:
                case 1:
                case 6:
                    initialContainerAlpha = 1.0F;
                    break;
                case 2:
                case 5:
                    initialContainerAlpha = 0.9F;
                    break;
                case 3:
                case 7:
                    initialContainerAlpha = 0.72F;
                    break;
                case 4:
                    initialContainerAlpha = 0.81F;
                    break;
                default:
                    Assertions.unreachable();
                    return;
            }
            long initialContainerColor = ColorAlpha.scale(initialContainerAlpha * ColorAlpha.alphaOf(initialContainerBase), initialContainerBase);
            composer.end(false);
            ColorAlpha initialContainer = new ColorAlpha(initialContainerColor);
            // The target state is taken from a derived value built on the transition and
            // remembered per transition instance. The segment derived value built afterwards is
            // read only for a null check.
            boolean containerTargetChanged = composer.changed(transition);
            Object containerTargetSlot = composer.rememberedValue();
            if (containerTargetChanged || containerTargetSlot == empty) {
                containerTargetSlot = DerivedStates.derive(new ColorStateReader(transition));
                composer.updateRememberedValue(containerTargetSlot);
            }
            RecorderState derivedContainerTarget = (RecorderState) ((DerivedValue) containerTargetSlot).getValue();
            composer.startReplaceGroup(504394563);
            // Overwriting activeColor makes IDLE and FINALIZING targets animate toward idleColor.
            // No later code reads the original activeColor.
            if (derivedContainerTarget == idleState || derivedContainerTarget == finalizingState) {
                activeColor = idleColor;
            }
            float derivedContainerAlpha;
            switch (derivedContainerTarget.ordinal()) {
                case 0:
                case 1:
                case 6:
                    derivedContainerAlpha = 1.0F;
                    break;
                case 2:
                case 5:
                    derivedContainerAlpha = 0.9F;
                    break;
                case 3:
                case 7:
                    derivedContainerAlpha = 0.72F;
                    break;
                case 4:
                    derivedContainerAlpha = 0.81F;
                    break;
                default:
                    Assertions.unreachable();
                    return;
            }
            // Same alpha rule as above: base alpha times the per-ordinal factor.
            long derivedContainerColor = ColorAlpha.scale(ColorAlpha.alphaOf(activeColor) * derivedContainerAlpha, activeColor);
            composer.end(false);
            ColorAlpha targetContainer = new ColorAlpha(derivedContainerColor);
            boolean containerSegmentChanged = composer.changed(transition);
            Object containerSegmentSlot = composer.rememberedValue();
            if (containerSegmentChanged || containerSegmentSlot == empty) {
                containerSegmentSlot = DerivedStates.derive(new BindableValue4(transition));
                composer.updateRememberedValue(containerSegmentSlot);
            }
            ((MutableHolderValue) ((DerivedValue) containerSegmentSlot).getValue()).getClass();
            composer.startReplaceGroup(1960458383);
            // The container animation runs on the transition from the initial to the target color,
            // with a 180 tween. Its current value fills the button below.
            TweenSpecHolder containerSpec = Animations.tween(180, 6, null);
            composer.end(false);
            AnimatedValue containerColor = HolderFactory.animate(transition, initialContainer, targetContainer, containerSpec, containerConverter, composer, 196608);

            // Ring color
            RecorderState targetForRing = (RecorderState) targetState.getValue();
            // Ring base color is pausedColor for ordinal 5, alertColor for 7 and haloColor
            // otherwise; its alpha is multiplied by scaleFor. Example: a haloColor with alpha 0.5
            // at ordinal 4 ends at 0.5 × 0.67 = 0.335.
            composer.startReplaceGroup(-788476274);
            int targetRingOrdinal = targetForRing.ordinal();
            long targetRingBase;
            if (targetRingOrdinal != 5) {
                if (targetRingOrdinal != 7) {
                    targetRingBase = haloColor;
                } else {
                    targetRingBase = alertColor;
                }
            } else {
                targetRingBase = pausedColor;
            }
            float targetRingAlpha = ColorAlpha.alphaOf(targetRingBase);
            long targetRingColor = ColorAlpha.scale(scaleFor(targetForRing) * targetRingAlpha, targetRingBase);
            composer.end(false);
            // As with the container, the ring converter is remembered per color space of the
            // target ring color.
            ColorSpec ringSpace = ColorAlpha.toSpec(targetRingColor);
            boolean ringSpaceChanged = composer.changed(ringSpace);
            Object ringConverterSlot = composer.rememberedValue();
            if (ringSpaceChanged || ringConverterSlot == empty) {
                SpecProvider fromVector = new SpecProvider(ringSpace);
                ringConverterSlot = new ValueConverter(toVector, fromVector);
                composer.updateRememberedValue(ringConverterSlot);
            }
            ValueConverter ringConverter = (ValueConverter) ringConverterSlot;
            Object initialRingSlot;
            if (!transition.isSeeking()) {
                composer.startReplaceGroup(1666573488);
                boolean transitionChanged = composer.changed(transition);
                initialRingSlot = composer.rememberedValue();
                if (transitionChanged || initialRingSlot == empty) {
                    Snapshot snapshot = Snapshots.currentThread();
                    Transform readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.readObserver();
                    } else {
                        readObserver = null;
                    }
                    Snapshot previous = Snapshots.makeCurrentNonObservable(snapshot);
                    try {
                        initialRingSlot = currentState.read();
                    } finally {
                        Snapshots.restoreNonObservable(snapshot, previous, readObserver);
                    }
                    composer.updateRememberedValue(initialRingSlot);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(1666827533);
                composer.end(false);
                initialRingSlot = currentState.read();
            }
            // Start value of the ring animation, computed from the remembered or directly read
            // initial state with the same base and scaleFor rule.
            RecorderState initialForRing = (RecorderState) initialRingSlot;
            composer.startReplaceGroup(-788476274);
            int initialRingOrdinal = initialForRing.ordinal();
            long initialRingBase;
            if (initialRingOrdinal != 5) {
                if (initialRingOrdinal != 7) {
                    initialRingBase = haloColor;
                } else {
                    initialRingBase = alertColor;
                }
            } else {
                initialRingBase = pausedColor;
            }
            float initialRingAlpha = ColorAlpha.alphaOf(initialRingBase);
            long initialRingColor = ColorAlpha.scale(scaleFor(initialForRing) * initialRingAlpha, initialRingBase);
            composer.end(false);
            ColorAlpha initialRing = new ColorAlpha(initialRingColor);
            boolean ringTargetChanged = composer.changed(transition);
            Object ringTargetSlot = composer.rememberedValue();
            if (ringTargetChanged || ringTargetSlot == empty) {
                ringTargetSlot = DerivedStates.derive(new StateValueSupplierA(transition));
                composer.updateRememberedValue(ringTargetSlot);
            }
            // Overwriting haloColor with pausedColor or alertColor sets the derived target's base.
            // No later code reads the original haloColor.
            RecorderState derivedRingTarget = (RecorderState) ((DerivedValue) ringTargetSlot).getValue();
            composer.startReplaceGroup(-788476274);
            int derivedRingOrdinal = derivedRingTarget.ordinal();
            if (derivedRingOrdinal != 5) {
                if (derivedRingOrdinal == 7) {
                    haloColor = alertColor;
                }
            } else {
                haloColor = pausedColor;
            }
            float derivedRingAlpha = ColorAlpha.alphaOf(haloColor);
            long derivedRingColor = ColorAlpha.scale(scaleFor(derivedRingTarget) * derivedRingAlpha, haloColor);
            composer.end(false);
            ColorAlpha targetRing = new ColorAlpha(derivedRingColor);
            boolean ringSegmentChanged = composer.changed(transition);
            Object ringSegmentSlot = composer.rememberedValue();
            if (ringSegmentChanged || ringSegmentSlot == empty) {
                ringSegmentSlot = DerivedStates.derive(new StateValueSupplierB(transition));
                composer.updateRememberedValue(ringSegmentSlot);
            }
            ((MutableHolderValue) ((DerivedValue) ringSegmentSlot).getValue()).getClass();
            composer.startReplaceGroup(-1699304486);
            TweenSpecHolder ringSpec = Animations.tween(180, 6, null);
            composer.end(false);
            // The ring color animates on the transition with the same 180 tween as the container
            // and is passed to RecorderHalo.
            AnimatedValue ringColor = HolderFactory.animate(transition, initialRing, targetRing, ringSpec, ringConverter, composer, 196608);

            // Outer diameter
            float outerTarget = dimensionsFor(useCapturingSize != 0 ? capturingState : state, scale).outer;
            // The outer diameter animates on its own target value, not through the transition. It
            // takes 100 when sized as capturing or when the state is IDLE, and 280 otherwise.
            // Example: at size 152 the target is 120 for ordinal 0 and 132 for ordinal 2.
            int outerDuration = useCapturingSize == 0 && state != idleState ? 280 : 100;
            Easing standardEasing = Easings.STANDARD;
            DerivedValue outerDiameter = AnimateDimensions.animate(outerTarget, Animations.tween(outerDuration, 2, standardEasing), "recorder_outer_diameter", composer, 384, 8);

            // Inner diameter
            Object initialInnerSlot;
            // Start value for the inner diameter, using the same remember-or-read pattern as the
            // colors.
            if (!transition.isSeeking()) {
                composer.startReplaceGroup(1666573488);
                boolean transitionChanged = composer.changed(transition);
                initialInnerSlot = composer.rememberedValue();
                if (transitionChanged || initialInnerSlot == empty) {
                    Snapshot snapshot = Snapshots.currentThread();
                    Transform readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.readObserver();
                    } else {
                        readObserver = null;
                    }
                    Snapshot previous = Snapshots.makeCurrentNonObservable(snapshot);
                    try {
                        initialInnerSlot = currentState.read();
                    } finally {
                        Snapshots.restoreNonObservable(snapshot, previous, readObserver);
                    }
                    composer.updateRememberedValue(initialInnerSlot);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(1666827533);
                composer.end(false);
                initialInnerSlot = currentState.read();
            }
            RecorderState initialForInner = (RecorderState) initialInnerSlot;
            // Inner diameter per state comes from dimensionsFor. Ordinals 0 and 6 give zero, so
            // the inner ring shrinks to nothing when the transition settles on either.
            composer.startReplaceGroup(1719119692);
            float initialInner = dimensionsFor(initialForInner, scale).inner;
            composer.end(false);
            Dimension initialInnerValue = new Dimension(initialInner);
            boolean innerTargetChanged = composer.changed(transition);
            Object innerTargetSlot = composer.rememberedValue();
            if (innerTargetChanged || innerTargetSlot == empty) {
                innerTargetSlot = DerivedStates.derive(new StateValueProvider(transition));
                composer.updateRememberedValue(innerTargetSlot);
            }
            // The inner target comes from its own derived value on the transition, remembered per
            // transition instance like the color targets.
            RecorderState derivedInnerTarget = (RecorderState) ((DerivedValue) innerTargetSlot).getValue();
            composer.startReplaceGroup(1719119692);
            float targetInner = dimensionsFor(derivedInnerTarget, scale).inner;
            composer.end(false);
            Dimension targetInnerValue = new Dimension(targetInner);
            boolean innerSegmentChanged = composer.changed(transition);
            Object innerSegmentSlot = composer.rememberedValue();
            if (innerSegmentChanged || innerSegmentSlot == empty) {
                innerSegmentSlot = DerivedStates.derive(new StateValueSupplierD(transition));
                composer.updateRememberedValue(innerSegmentSlot);
            }
            ((MutableHolderValue) ((DerivedValue) innerSegmentSlot).getValue()).getClass();
            composer.startReplaceGroup(-52488033);
            // The inner diameter moves with a 280 tween with standard easing, converted through
            // the dimension converter.
            TweenSpecHolder innerSpec = Animations.tween(280, 2, standardEasing);
            composer.end(false);
            AnimatedValue innerDiameter = HolderFactory.animate(transition, initialInnerValue, targetInnerValue, innerSpec, Converters.DIMENSION, composer, 196608);

            // Glow alpha
            Object initialGlowSlot;
            // Start value for the glow, using the same remember-or-read pattern.
            if (!transition.isSeeking()) {
                composer.startReplaceGroup(1666573488);
                boolean transitionChanged = composer.changed(transition);
                initialGlowSlot = composer.rememberedValue();
                if (transitionChanged || initialGlowSlot == empty) {
                    Snapshot snapshot = Snapshots.currentThread();
                    Transform readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.readObserver();
                    } else {
                        readObserver = null;
                    }
                    Snapshot previous = Snapshots.makeCurrentNonObservable(snapshot);
                    try {
                        initialGlowSlot = currentState.read();
                    } finally {
                        Snapshots.restoreNonObservable(snapshot, previous, readObserver);
                    }
                    composer.updateRememberedValue(initialGlowSlot);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(1666827533);
                composer.end(false);
                initialGlowSlot = currentState.read();
            }
            RecorderState initialForGlow = (RecorderState) initialGlowSlot;
            // Glow factor is the SUBTLE emphasis for ordinals 0 and 5 and NORMAL for all others.
            // The getClass calls null-check the state first.
            composer.startReplaceGroup(-950636679);
            initialForGlow.getClass();
            int initialGlowOrdinal = initialForGlow.ordinal();
            HaloEmphasis subtle = HaloEmphasis.SUBTLE;
            HaloEmphasis normal = HaloEmphasis.NORMAL;
            float initialGlow = (initialGlowOrdinal != 0 && initialGlowOrdinal != 5 ? normal : subtle).factor;
            composer.end(false);
            Float initialGlowValue = initialGlow;
            boolean glowTargetChanged = composer.changed(transition);
            Object glowTargetSlot = composer.rememberedValue();
            if (glowTargetChanged || glowTargetSlot == empty) {
                glowTargetSlot = DerivedStates.derive(new StateValueSupplierE(transition));
                composer.updateRememberedValue(glowTargetSlot);
            }
            RecorderState derivedGlowTarget = (RecorderState) ((DerivedValue) glowTargetSlot).getValue();
            composer.startReplaceGroup(-950636679);
            derivedGlowTarget.getClass();
            int targetGlowOrdinal = derivedGlowTarget.ordinal();
            // Target glow uses the same rule on the derived target state, so start and end differ
            // only when the ordinal crosses between {0, 5} and the rest.
            float targetGlow = (targetGlowOrdinal != 0 && targetGlowOrdinal != 5 ? normal : subtle).factor;
            composer.end(false);
            Float targetGlowValue = targetGlow;
            boolean glowSegmentChanged = composer.changed(transition);
            Object glowSegmentSlot = composer.rememberedValue();
            if (glowSegmentChanged || glowSegmentSlot == empty) {
                glowSegmentSlot = DerivedStates.derive(new StateValueSupplier(transition));
                composer.updateRememberedValue(glowSegmentSlot);
            }
            ((MutableHolderValue) ((DerivedValue) glowSegmentSlot).getValue()).getClass();
            composer.startReplaceGroup(-1301998754);
            TweenSpecHolder glowSpec = Animations.tween(180, 6, null);
            composer.end(false);
            ValueConverter floatConverter = Converters.FLOAT;
            // Glow animates over 180 through the float converter. The halo later receives 0.8
            // times its current value.
            AnimatedValue glowAlpha = HolderFactory.animate(transition, initialGlowValue, targetGlowValue, glowSpec, floatConverter, composer, 196608);

            // Halo wobble, only outside the regular mode while capturing, warming up or skipping
            int wobbling;
            // Wobble depends on the final RecorderState, not the transition target. A no-signal
            // state (ordinal 7) never wobbles, even in a non-regular mode.
            if (mode != regular) {
                int wobbleOrdinal = state.ordinal();
                if (wobbleOrdinal == 2 || wobbleOrdinal == 3 || wobbleOrdinal == 4) {
                    wobbling = 1;
                } else {
                    wobbling = 0;
                }
            } else {
                wobbling = 0;
            }
            // The amplitude target is 1 unit of the 152 design, scaled, or 0. At size 76 it is
            // 0.5. It moves with a 180 tween.
            float wobbleTarget = wobbling != 0 ? 1.0F * scale : 0.0F;
            DerivedValue wobbleAmplitude = AnimateDimensions.animate(wobbleTarget, Animations.tween(180, 2, standardEasing), "recorder_halo_wobble_amplitude", composer, 384, 8);
            // The phase loop keeps running while wobbling or while the amplitude is still above
            // zero. The halo therefore keeps moving until the amplitude has decayed, and only then
            // does the constant zero phase apply.
            int wobbleActive = wobbling == 0 && Dimension.compare(((Dimension) wobbleAmplitude.getValue()).value, 0.0F) <= 0 ? 0 : 1;
            // The outer group wraps both branches. Each branch ends its inner group and then the
            // outer one itself, so both paths leave the same nesting.
            composer.startReplaceGroup(1896898159);
            DerivedValue wobblePhase;
            if (wobbleActive == 0) {
                composer.startReplaceGroup(1608423976);
                Object phaseSlot = composer.rememberedValue();
                if (phaseSlot == empty) {
                    // The zero phase is remembered once, so switching back to it does not allocate
                    // on each pass.
                    phaseSlot = new ZeroFloat(0.0F);
                    composer.updateRememberedValue(phaseSlot);
                }
                wobblePhase = (ZeroFloat) phaseSlot;
                composer.end(false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1608465299);
                composer.end(false);
                // The phase runs from 0 to 2π over 2400 with linear easing and restarts at 0 on
                // each cycle.
                wobblePhase = InfiniteTransitions.animateFloat(InfiniteTransitions.rememberTransition("recorder_halo_wobble", composer, 0), 0.0F, 6.2831855F,
                        Animations.repeatable(Animations.tween(2400, 2, Easings.LINEAR), RepeatMode.Restart, 4), "recorder_halo_wobble_phase", composer, 29112, 0);
                composer.end(false);
            }

            // Paused halo alpha
            Object initialPausedSlot;
            // Start value for the paused alpha, using the same remember-or-read pattern.
            if (!transition.isSeeking()) {
                composer.startReplaceGroup(1666573488);
                boolean transitionChanged = composer.changed(transition);
                initialPausedSlot = composer.rememberedValue();
                if (transitionChanged || initialPausedSlot == empty) {
                    Snapshot snapshot = Snapshots.currentThread();
                    Transform readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.readObserver();
                    } else {
                        readObserver = null;
                    }
                    Snapshot previous = Snapshots.makeCurrentNonObservable(snapshot);
                    try {
                        initialPausedSlot = currentState.read();
                    } finally {
                        Snapshots.restoreNonObservable(snapshot, previous, readObserver);
                    }
                    composer.updateRememberedValue(initialPausedSlot);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(1666827533);
                composer.end(false);
                initialPausedSlot = currentState.read();
            }
            RecorderState initialForPaused = (RecorderState) initialPausedSlot;
            composer.startReplaceGroup(545858083);
            // Paused alpha is 1 when the state is PAUSED and 0 otherwise, on both the initial and
            // the derived target side.
            float initialPaused = initialForPaused == pausedState ? 1.0F : 0.0F;
            composer.end(false);
            Float initialPausedValue = initialPaused;
            boolean pausedTargetChanged = composer.changed(transition);
            Object pausedTargetSlot = composer.rememberedValue();
            if (pausedTargetChanged || pausedTargetSlot == empty) {
                pausedTargetSlot = DerivedStates.derive(new BindableValue2(transition));
                composer.updateRememberedValue(pausedTargetSlot);
            }
            RecorderState derivedPausedTarget = (RecorderState) ((DerivedValue) pausedTargetSlot).getValue();
            composer.startReplaceGroup(545858083);
            float targetPaused = derivedPausedTarget != pausedState ? 0.0F : fullAlpha;
            composer.end(false);
            Float targetPausedValue = targetPaused;
            boolean pausedSegmentChanged = composer.changed(transition);
            Object pausedSegmentSlot = composer.rememberedValue();
            if (pausedSegmentChanged || pausedSegmentSlot == empty) {
                pausedSegmentSlot = DerivedStates.derive(new BindableValueD(transition));
                composer.updateRememberedValue(pausedSegmentSlot);
            }
            ((MutableHolderValue) ((DerivedValue) pausedSegmentSlot).getValue()).getClass();
            composer.startReplaceGroup(-2105646904);
            TweenSpecHolder pausedSpec = Animations.tween(280, 2, standardEasing);
            composer.end(false);
            // Paused alpha eases over 280 with standard easing through the float converter.
            AnimatedValue pausedAlpha = HolderFactory.animate(transition, initialPausedValue, targetPausedValue, pausedSpec, floatConverter, composer, 196608);
            // The pulse runs while the state is PAUSED or the transition's current state is still
            // PAUSED, so it keeps going while the paused alpha fades out. Otherwise a remembered
            // constant zero is used.
            int pulseActive = state != pausedState && currentState.read() != pausedState ? 0 : 1;
            composer.startReplaceGroup(-2005406640);
            DerivedValue pausedPulse;
            if (pulseActive == 0) {
                composer.startReplaceGroup(-74042201);
                Object pulseSlot = composer.rememberedValue();
                if (pulseSlot == empty) {
                    pulseSlot = new ZeroFloat(0.0F);
                    composer.updateRememberedValue(pulseSlot);
                }
                pausedPulse = (ZeroFloat) pulseSlot;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-74000878);
                composer.end(false);
                // The pulse expansion swings between 0 and 1.5 over 900 with standard easing,
                // reversing direction on each cycle. The single end after the branch closes the
                // outer group for both paths.
                pausedPulse = InfiniteTransitions.animateFloat(InfiniteTransitions.rememberTransition("recorder_paused_halo_pulse", composer, 0), 0.0F, 1.5F,
                        Animations.repeatable(Animations.tween(900, 2, standardEasing), RepeatMode.Reverse, 4), "recorder_paused_halo_pulse_expansion", composer, 29112, 0);
            }
            composer.end(false);

            // Density is read here only to feed the click handler, which is rebuilt when it
            // changes.
            Density density = (Density) composer.consume(CompositionLocals.LOCAL_DENSITY);
            // The halo canvas is larger than the button box: the first layer's size times scale
            // times 0.6 is added to size. Example: a layer size of 20 at size 152 gives 20 × 1 ×
            // 0.6 + 152 = 164.
            float haloSize = ((HaloLayer) JoinHelper.first(RecorderControlKt.haloLayers)).size * scale * 0.6F + size;
            EmptyClip baseClip = EmptyClip.INSTANCE;
            // The box is exactly size square and centers its children, so the larger halo and the
            // smaller button share one center.
            Clip boxClip = Sizes.size(baseClip, size);
            MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.CENTER, false);
            // The compound key hash and current locals are captured before the node is emitted so
            // the setters below can attach them to it.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            Clip materializedClip = ModifierLocals.materialize(composer, boxClip);
            NodeFactories.DEFAULT.getClass();
            // On an inserting pass a new layout node is created; otherwise the existing one is
            // reused. The setters then push the measure policy, locals and key hash, commit, and
            // apply the materialized modifier. end(true) below closes this node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, boxPolicy);
            Updaters.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            Updaters.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            Updaters.commit(composer);
            Updaters.set(NodeSetters.SET_MODIFIER, composer, materializedClip);
            // The halo gets the animated ring color, diameters, wobble and paused values. Its glow
            // alpha is 0.8 × the animated glow factor, and the glow spread is fixed at 0.6.
            RecorderHalo(Sizes.fixedSize(baseClip, haloSize), ringColor, outerDiameter, innerDiameter, 0.8F * ((Number) glowAlpha.animatedState.getValue()).floatValue(), 0.6F,
                    scale, wobbleAmplitude, wobblePhase, pausedAlpha, pausedPulse, composer, 0);
            // The button is clickable only when the state has an action and no operation is
            // pending.
            boolean enabled = action != null && !pending;
            // The button is 128 units of the 152 design: 128 at size 152 and 64 at size 76.
            Clip buttonClip = Sizes.size(baseClip, 128.0F * scale);
            // The semantics holder for label and hint is remembered and rebuilt only when either
            // string changes, including a hint going to or from null.
            boolean labelsChanged = composer.changed(label) | composer.changed(hint);
            Object labelsSlot = composer.rememberedValue();
            if (labelsChanged || labelsSlot == empty) {
                labelsSlot = new StatusLabelsHolder(label, hint);
                composer.updateRememberedValue(labelsSlot);
            }
            Clip describedClip = Semantics.describe(buttonClip, false, (Transform) labelsSlot);
            long unspecified = ColorAlpha.UNSPECIFIED;
            // The animated container color is read twice for the two color slots; the other two
            // slots stay unspecified.
            SurfaceColorSet buttonColors = SurfaceColors.of(unspecified, ((ColorAlpha) containerColor.animatedState.getValue()).value, unspecified,
                    ((ColorAlpha) containerColor.animatedState.getValue()).value, composer, 0);
            Shape circle = Shapes.CIRCLE;
            // The click handler is rebuilt when the action or density instance changes, or when
            // the actions slot in dirty reads 32, meaning the caller's actions changed.
            boolean clickChanged = composer.changedInstance(action) | composer.changedInstance(density) | (dirty & 0x70) == 32;
            Object clickSlot = composer.rememberedValue();
            if (clickChanged || clickSlot == empty) {
                clickSlot = new ControlClickHandler(action, density, actions);
                composer.updateRememberedValue(clickSlot);
            }
            // The button content is built from icon, state, uiState and scale and drawn inside the
            // circular surface.
            Surface.button((Callback) clickSlot, describedClip, enabled, buttonColors, null, circle,
                    ComposableLambda.create(434266300, new ControlContent(icon, state, uiState, scale), composer), composer, 1572864, 16);
            composer.end(true);
            // On an executing pass the restart block receives EmptyClip and default options in
            // place of the caller's values.
            usedModifier = baseClip;
        } else {
            // When skipping, the caller's modifier and options pass through unchanged to the
            // restart block.
            composer.skipToGroupEnd();
            usedModifier = modifier;
            usedOptions = options;
        }
        // If the composer returns a scope update, it gets a restart block holding the same
        // arguments and changedFlags, so the composer can call this function again with them.
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            update.block = new RecorderControlRestart(uiState, actions, usedModifier, labelRes, hintRes, size, usedOptions, changedFlags);
        }
    }

    /**
     * Draws the halo on a canvas of the given modifier. HaloState is remembered once, and the draw
     * lambda HaloDrawer is rebuilt only when a compared parameter or the HaloState instance
     * changes.
     */
    public static final void RecorderHalo(Clip modifier, DerivedValue ringColor, DerivedValue outerDiameter, DerivedValue innerDiameter,
            float glowAlpha, float glowSpread, float scale, DerivedValue wobbleAmplitude, DerivedValue wobblePhase,
            DerivedValue pausedAlpha, DerivedValue pausedPulse, ComposeScope composer, int changedFlags) {
        composer.startRestartGroup(-1354633472);
        // Ten parameters are compared into dirty, three bits each from bit 1, with the larger
        // value of each pair meaning changed. The caller's flags are OR-ed in without being
        // checked first.
        int dirty = changedFlags | (composer.changed(modifier) ? 4 : 2) | (composer.changed(ringColor) ? 32 : 16) | (composer.changed(outerDiameter) ? 256 : 128) | (composer.changed(innerDiameter) ? 2048 : 1024)
                | (composer.changedFloat(glowAlpha) ? 16384 : 8192) | (composer.changedFloat(glowSpread) ? 131072 : 65536) | (composer.changedFloat(scale) ? 1048576 : 524288)
                | (composer.changed(wobbleAmplitude) ? 8388608 : 4194304) | (composer.changed(wobblePhase) ? 67108864 : 33554432) | (composer.changed(pausedAlpha) ? 536870912 : 268435456);
        int dirtyPulse;
        // pausedPulse, the eleventh parameter, keeps its change bit in a separate int: 4 for
        // changed, 2 for same.
        if (composer.changed(pausedPulse)) {
            dirtyPulse = 4;
        } else {
            dirtyPulse = 2;
        }
        boolean unchanged = false;
        // The body runs when bit 0 is set, any of the ten slots lacks its same bit, or pausedPulse
        // changed; otherwise the previous drawing is kept.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyPulse & 3) != 2)) {
            Object stateSlot = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (stateSlot == empty) {
                // HaloState is created once for this position and reused on every later pass.
                stateSlot = HaloStates.create();
                composer.updateRememberedValue(stateSlot);
            }
            HaloState haloState = (HaloState) stateSlot;
            // Each term tests one parameter's slot for its changed value. modifier is left out
            // because it goes straight to Canvases.draw rather than into the drawer. The
            // conditional at the end folds in the glowSpread test.
            boolean drawChanged = (dirty & 0x1c00) == 2048 | (dirty & 0x380) == 256 | (dirty & 0x1c00000) == 8388608 | (dirtyPulse & 0xe) == 4
                    | (dirty & 0x380000) == 1048576 | (dirty & 0x70000000) == 536870912 | composer.changedInstance(haloState)
                    | (dirty & 0xe000000) == 67108864 | (dirty & 0x70) == 32 | (dirty & 0xe000) == 16384
                    | ((dirty & 0x70000) == 131072 ? true : unchanged);
            Object drawSlot = composer.rememberedValue();
            if (drawChanged || drawSlot == empty) {
                // The drawer captures all animated values plus the fixed glow and scale inputs, so
                // a new one is needed whenever any of them changes.
                HaloDrawer drawer = new HaloDrawer(outerDiameter, innerDiameter, wobbleAmplitude, pausedPulse, scale, pausedAlpha, haloState, wobblePhase, ringColor, glowAlpha, glowSpread);
                composer.updateRememberedValue(drawer);
                drawSlot = drawer;
            }
            // The modifier's own change bits are passed along so the canvas can compare the
            // modifier itself.
            Canvases.draw(dirty & 0xe, (Transform) drawSlot, composer, modifier);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            // The restart block casts each animated input to StateHolder so the same values can be
            // passed back on a re-run.
            update.block = new TransformAnimationFunction(modifier, (StateHolder) ringColor, (StateHolder) outerDiameter, (StateHolder) innerDiameter, glowAlpha, glowSpread, scale, (StateHolder) wobbleAmplitude, (StateHolder) wobblePhase, (StateHolder) pausedAlpha, (StateHolder) pausedPulse, changedFlags);
        }
    }

    /**
     * Returns outer and inner diameters for a state on the 152 design, multiplied by scale.
     * Ordinals 0 and 6 have an inner diameter of 0, and 1 to 3 are largest at 132/120. Example:
     * ordinal 4 at scale 0.5 gives outer 64 and inner 58. A null state throws from getClass, and
     * any other ordinal goes to unreachable.
     */
    public static final DimensionPair dimensionsFor(RecorderState state, float scale) {
        state.getClass();
        DimensionPair base;
        switch (state.ordinal()) {
            case 0:
            case 6:
                base = new DimensionPair(120.0F, 0.0F);
                break;
            case 1:
            case 2:
            case 3:
                base = new DimensionPair(132.0F, 120.0F);
                break;
            case 4:
                base = new DimensionPair(128.0F, 116.0F);
                break;
            case 5:
                base = new DimensionPair(120.0F, 112.0F);
                break;
            case 7:
                base = new DimensionPair(120.0F, 120.0F);
                break;
            default:
                Assertions.unreachable();
                return null;
        }
        float outer = base.outer * scale;
        float inner = base.inner * scale;
        return new DimensionPair(outer, inner);
    }

    /**
     * Alpha multiplier for the ring color: 0.67 for ordinal 4, 0.9 for ordinal 5, 1 for all
     * others. RecorderControl applies it to the target, initial and derived ring colors alike.
     */
    public static final float scaleFor(RecorderState state) {
        int ordinal = state.ordinal();
        if (ordinal != 4) {
            if (ordinal != 5) {
                return 1.0F;
            }
            return 0.9F;
        }
        return 0.67F;
    }
}
