/*
 * Draws an animated dot pattern as a composable and, separately, compares two Bundles deeply.
 * DotMatrixProgress checks its numbers and keeps a phase holder. While playback is on and the
 * lifecycle is resumed, the phase animates from its current value to one more in repeated tweens.
 * It then emits a layout node whose content is tilted by a remembered transform, with a drawing
 * built from the spacing and the phase behind it. Remembered objects are rebuilt only when the
 * inputs they depend on change, and the restart block calls the function again with the same
 * arguments. bundlesEqual walks keys recursively and compares nested bundles and arrays element by
 * element.
 */
package unnamed;

import android.os.Bundle;

import java.lang.reflect.Array;

public abstract class DotMatrixComposables{
    public static final CoroutineScopeHolder infiniteSpec = new CoroutineScopeHolder(-1759434350, false, new DotMatrixContent());

    public static final void DotMatrixProgress(final Clip clip, final float dotSpacing, final float tiltDegrees, final float speedDpPerSecond, final boolean isPlaying, ComposeScope scope, final int changed) {
        scope.startRestartGroup(-1790840485);
        int changed0;
        // Each parameter has a slot in changed. When the caller left a slot at zero, the scope is
        // asked and the answer is recorded as changed or same. Example: the dotSpacing slot 0x30
        // gets 32 when changed and 16 when not.
        if ((changed&6)==0) {
            changed0=(scope.changed(clip) ? 4 : 2)|changed;
        } else {
            changed0=changed;
        }
        if ((changed&0x30)==0) changed0|=(scope.changedFloat(dotSpacing) ? 32 : 16);
        if ((changed&0x180)==0) changed0|=(scope.changedFloat(tiltDegrees) ? 256 : 128);
        if ((changed&0xC00)==0) changed0|=(scope.changedFloat(speedDpPerSecond) ? 2048 : 1024);
        if ((changed&0x6000)==0) changed0|=(scope.changedBoolean(isPlaying) ? 16384 : 8192);

        // The second argument is false only when bit 0 is clear and every slot holds its same
        // value (2, 16, 128, 1024 and 8192, summing to 9362).
        if (scope.shouldExecute(changed0&1, (changed0&0x2493)!=9362)) {
            // Math.abs(x) <= MAX_VALUE is false for NaN and for infinities, so each check rejects
            // non-finite values as well as out-of-range ones and returns early.
            if (!(Math.abs(dotSpacing)<=Float.MAX_VALUE) || !(dotSpacing>0.0f)) {
                ErrorLog.fail("dotSpacing must be finite and positive");
                return;
            }
            if (!(Math.abs(tiltDegrees)<=Float.MAX_VALUE) || !(0.0f<=tiltDegrees) || !(tiltDegrees<=75.0f)) {
                ErrorLog.fail("tiltDegrees must be between 0 and 75");
                return;
            }
            if (!(Math.abs(speedDpPerSecond)<=Float.MAX_VALUE) || !(speedDpPerSecond>=0.0f)) {
                ErrorLog.fail("speedDpPerSecond must be finite and nonnegative");
                return;
            }
            StateHolder lifecycle = FlowConversions.collectAsState(FlowAdapters.adapt(((LifecycleHost) scope.consume(LifecycleLocals.OWNER)).getLifecycle().currentState), scope);
            // The animation runs only while isPlaying is true, the lifecycle is RESUMED and the
            // speed is positive, so a speed of 0 keeps the dots still.
            int lifecycleState=isPlaying && (LifecycleState)lifecycle.getValue()==LifecycleState.RESUMED && speedDpPerSecond>0.0f ? 1 : 0;

            // Changed bits of isPlaying, dotSpacing and speedDpPerSecond, moved into the slots the phase state is keyed on
            int fromModifiers=changed0>>9&0x70|changed0<<3&0x380|changed0&0x1c00;
            scope.startReplaceGroup(-605921305);
            // A term is 1 when its remapped slot says changed, or when the slot is undecided and
            // the scope reports a change. When any term is 1, or nothing has been remembered yet,
            // the phase holder is recreated at 0.
            int changed4=((fromModifiers&0x70^0x30)>32 && scope.changedBoolean(isPlaying) || (fromModifiers&0x30)==32 ? 1 : 0)
                    |((fromModifiers&0x380^0x180)>256 && scope.changedFloat(dotSpacing) || (fromModifiers&0x180)==256 ? 1 : 0);
            int changed5=((fromModifiers&0x1c00^0xC00)>2048 && scope.changedFloat(speedDpPerSecond) || (fromModifiers&0xC00)==2048 ? 1 : 0)|changed4;
            Object remembered=scope.rememberedValue();
            EmptySlot empty=ComposerDefaults.EMPTY;
            if(changed5!=0 || remembered==empty) {
                remembered=new FloatStateHolder(0.0f);
                scope.updateRememberedValue(remembered);
            }
            FloatStateHolder animatable=(FloatStateHolder)remembered;
            StateHolder phase=animatable;
            if (lifecycleState==0) {
                scope.end(false);
            } else {
                // The cycle is the time needed to travel one spacing: spacing*1000/speed
                // milliseconds, clamped to 1..2147483647. Example: 12 dp at 24 dp/s gives 500 ms.
                double cycleMillis=TextRangeUtils.coerceIn(dotSpacing*1000.0/speedDpPerSecond,1.0,2.147483647E09);
                if (Double.isNaN(cycleMillis)) {
                    ErrorLog.fail("Cannot round NaN value.");
                    return;
                }
                // After that clamp, only the rounding branch is reached.
                int cycleMillis0=cycleMillis>2.147483647E09 ? Integer.MAX_VALUE
                        : cycleMillis< -2.147483648E09 ? Integer.MIN_VALUE : (int)Math.round(cycleMillis);

                TransitionHandle phaseTransition=CarouselComposablesKt.rememberTransition("dot_matrix",scope,0);
                // The animation starts at the holder's current value and ends exactly one unit
                // higher.
                float start=animatable.getFloatValue();
                float end=animatable.getFloatValue()+1.0f;
                // Each repetition is a tween of cycleMillis0 milliseconds that restarts from the
                // start value.
                AnimationSpec spec=AnimationSpecs.repeatable(AnimationSpecs.tween(cycleMillis0,2,Easings.DEFAULT),RepeatMode.Restart,4);
                StateHolder base=phase;
                phase=CarouselComposablesKt.animateValue(
                        phaseTransition,
                        start,
                        end,
                        spec,
                        "dot_matrix_phase",scope,28680,0
                );

                // The effect's function is rebuilt when either the base holder or the animated
                // state reports a change.
                boolean changed6=scope.changed(base)|scope.changed(phase);
                Object accessorLogic=scope.rememberedValue();
                if(changed6 || accessorLogic==empty) {
                    accessorLogic=new MappingFunction(0,base,phase);
                    scope.updateRememberedValue(accessorLogic);
                }
                SideEffects.launchedEffect(phase,(Transform)accessorLogic,scope);
                scope.end(false);
            }
            Clip clip0=ClipSizing.fill(clip);
            Object policy=scope.rememberedValue();
            // The measure policy is a singleton, remembered once with no keys.
            if(policy==empty) {
                policy=DotMatrixMeasurePolicy.INSTANCE;
                scope.updateRememberedValue(policy);
            }
            MeasurePolicy measurePolicy=(MeasurePolicy)policy;

            int localeList=Long.hashCode(scope.compoundKeyHash);
            LocalMap locals=scope.currentLocals();
            Clip materializedModifier=ClipMaterializer.materialize(scope,clip0);
            UiNode.Companion.getClass();
            scope.startNode();
            // The node is created during insertion; on later passes the existing node is reused.
            if(scope.inserting) {
                scope.createNode(ComposeNode.CONSTRUCTOR);
            } else {
                scope.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY,scope,measurePolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS,scope,locals);
            Integer keyHash=localeList;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH,scope,keyHash);
            NodeUpdater.applyKeyHash(scope);
            NodeUpdater.set(NodeSetters.SET_MODIFIER,scope,materializedModifier);

            // The tilt transform is rebuilt only when the tiltDegrees slot reads changed (256); an
            // undecided slot does not ask the scope.
            boolean tiltChanged=(changed0&0x380)==256;
            Object tilt=scope.rememberedValue();
            if(tiltChanged || tilt==empty) {
                tilt=new TiltTransform(tiltDegrees);
                scope.updateRememberedValue(tilt);
            }
            Transform rotateXClip=(Transform)tilt;
            Clip layered=GraphicsLayers.apply(EmptyClip.INSTANCE,rotateXClip);

            boolean spacingChanged=(changed0&0x70)==32;
            // The drawing is rebuilt when the phase state changes or the spacing slot reads
            // changed.
            boolean swingChanged=scope.changed(phase)|spacingChanged;
            Object swingClip=scope.rememberedValue();
            if(swingChanged || swingClip==empty) {
                swingClip=new DotMatrixDrawing(dotSpacing,phase);
                scope.updateRememberedValue(swingClip);
            }
            ClipLayouts.place(scope,DrawClips.drawBehind(layered,(Transform)swingClip));
            scope.end(true);
        } else {
            scope.skipToGroupEnd();
        }

        // A non-null update gets a block that re-runs this call with the original arguments and
        // changed flags.
        ScopeUpdate scopeUpdate=scope.endRestartGroup();
        if(scopeUpdate!=null) {
            scopeUpdate.block=new DotMatrixRestart(clip,dotSpacing,tiltDegrees,speedDpPerSecond,isPlaying,changed);
        }
    }

    /**
     * Null equals only null. Otherwise the sizes must match, and every key in left must exist in
     * right with an equal value.
     */
    public static boolean bundlesEqual(Bundle left,Bundle right) {
        if (left==null||right==null) return left==null&&right==null;
        if(left.size()!=right.size())return false;
        for(String key:left.keySet()) {
            if(!right.containsKey(key))return false;
            Object leftValue=left.get(key);
            Object rightValue=right.get(key);
            // A null value matches only a null value under the same key.
            if (leftValue==null||rightValue==null) {
                if(leftValue!=rightValue) return false;
                continue;
            }
            if(leftValue instanceof Bundle) {
                if(!(rightValue instanceof Bundle) || !bundlesEqual((Bundle)leftValue,(Bundle)rightValue)) return false;
            } else {
                // Arrays, primitive ones included, are compared element by element through
                // reflection, so distinct arrays with equal contents match.
                if(leftValue.getClass().isArray()) {
                    int length=Array.getLength(leftValue);
                    if(!rightValue.getClass().isArray() || length!=Array.getLength(rightValue)) return false;
                    for(int i=0;i<length;i++) {
                        Object e1=Array.get(leftValue,i);
                        Object element=Array.get(rightValue,i);
                        if(!ValueEquality.equal(e1,element)) return false;
                    }
                } else if(!leftValue.equals(rightValue)) {
                    return false;
                }
            }
        }
        return true;
    }
}
