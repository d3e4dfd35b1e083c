/*
 * Emits one layout node sized to the config's width and height with centred box alignment, then
 * runs the content lambda inside it so that content's nodes become children. When the composer
 * reports that nothing needs to run, the whole body is skipped.
 */
package unnamed;

public final class ContentLambda implements Lambda2 {
    public final ContentConfig config;
    public final Lambda3 content;

    public ContentLambda(ContentConfig config, Lambda3 content) {
        this.config = config;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposeScope composer = (ComposeScope) arg1;
        int changedFlags = ((Integer) arg2).intValue();
        // Passes bit 0 of the flags and whether the two low bits differ from 2; for example flags
        // 2 pass 0 and false, which lets the composer skip.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            ContentConfig config = this.config;
            float alpha = config.width;
            Clip filterChain = SizeModifiers.height(SizeModifiers.width(BaseModifier.INSTANCE, alpha), config.height);
            LayoutPolicy policy = BoxLayouts.policyFor(Alignments.center, false);
            int outerControlState = Long.hashCode(composer.compoundKey);
            LocalsMap localSource = composer.currentLocals();
            Clip frame = ModifierMaterializer.materialize(composer, filterChain);
            NodeDefaults.instance.getClass();
            composer.startNode();
            // A new node is created only while the composer is inserting; otherwise the node
            // already in place is reused.
            if (composer.inserting) composer.createNode(ComposeNode.CONSTRUCTOR);
            else composer.useNode();
            // Policy, locals and the key hash are applied before prepare, and the modifier after
            // it; the content then runs before endNode closes the node.
            NodeUpdater.set(NodeSetters.policySetter, composer, policy);
            NodeUpdater.set(NodeSetters.localsSetter, composer, localSource);
            NodeUpdater.set(NodeSetters.keyHashSetter, composer, Integer.valueOf(outerControlState));
            NodeUpdater.prepare(composer);
            NodeUpdater.set(NodeSetters.modifierSetter, composer, frame);
            this.content.invoke(config, composer, 0);
            composer.endNode(true);
        } else {
            composer.skipRemaining();
        }
        return VoidResult.INSTANCE;
    }
}
