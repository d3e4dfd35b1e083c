/*
 * Lambda that wraps content in a box layout node. It takes a modifier, a composer and changed
 * flags, adds a remembered transform from the density holder to the modifier, emits the node, and
 * renders the stored location, layout cache and slot inside it. Returns the unit value.
 */
package unnamed;

public final class ContentWrapper implements Lambda3 {
    public final StateHolder $density;
    public final long $location;
    public final LayoutCache $layoutCache;
    public final Lambda2 $renderSlot;

    public ContentWrapper(StateHolderImpl density, long location, LayoutCache layoutCache, Lambda2 renderSlot) {
        this.$density = density;
        this.$location = location;
        this.$layoutCache = layoutCache;
        this.$renderSlot = renderSlot;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Clip modifier = (Clip) arg1;
        ComposeScope composer = (ComposeScope) arg2;
        int changed = ((Number) arg3).intValue();
        // When neither bit of mask 6 is set, the modifier's state is filled in here: 4 if
        // composer.changed reports it changed, 2 otherwise; e.g. changed 0 with a new modifier
        // becomes 4.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        // When shouldExecute declines, the else branch skips to the group end and the previous
        // output stays.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            StateHolder stateHolder = this.$density;
            boolean holderChanged = composer.changed(stateHolder);
            Object transform = composer.rememberedValue();
            // The HolderTransform is rebuilt only when the density holder changed or the slot
            // holds the EMPTY marker, so the wrapped modifier stays stable otherwise.
            if (holderChanged || transform == ComposerDefaults.EMPTY) {
                transform = new HolderTransform(stateHolder);
                composer.updateRememberedValue(transform);
            }
            Clip transformed = ModifierOps.withBlock(modifier, (Transform) transform);
            LayoutPolicy measurePolicy = BoxPolicies.policyFor(Alignments.DEFAULT, false);
            int hash = CompositeKeys.currentHash(composer);
            LocalValueMap currentMap = composer.currentLocalMap();
            Clip modifier2 = ModifierMaterializer.materialize(composer, transformed);
            UiNodeType.COMPANION.getClass();
            // Node creation happens only while inserting; later passes call useNode to reuse the
            // existing node before the setters run.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_LAYOUT_POLICY, composer, measurePolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, currentMap);
            // The hash setter runs only while inserting or when the remembered value differs from
            // the current hash.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hash)) {
                CompositeHashes.update(hash, composer, hash, NodeSetters.SET_HASH);
            }
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, modifier2);
            // Rendering happens after all node setters and before endNode, so the content becomes
            // this box's child.
            ContentRenderer.render(this.$location, this.$layoutCache, this.$renderSlot, composer, 0);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

}
