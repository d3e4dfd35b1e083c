/*
 * Composable helpers that choose a layout for a recording item from which of two locals, PRIMARY
 * and SECONDARY, are present. With both present, showRecordingContent emits a layout node around
 * the options content; with one present, it delegates to SecondaryHost or FallbackHost; with
 * neither, it calls showRecordingRow. showRecordingRow remembers state, provides both locals and
 * renders RowContent. Each function starts a group, compares parameters through the changed mask,
 * skips when nothing changed and registers a restart block.
 */
package unnamed;

public abstract class ComposeLayoutHelper {
    public abstract ThemeSpec getTheme();

    public static final void showRecordingRow(Clip recordingItem, CoroutineScopeHolder options, ComposeScope composer, int changed) {
        composer.startGroup(790527681);
        int flags;
        // Bits 1-2 of changed describe recordingItem. When they are zero, the status is computed
        // here: 4 means changed and 2 means unchanged.
        if ((changed & 6) == 0) {
            flags = (composer.changed(recordingItem) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // Bits 4-5 do the same for options, compared by instance: 32 means changed and 16 means
        // unchanged.
        if ((changed & 0x30) == 0) {
            flags |= composer.changedInstance(options) ? 32 : 16;
        }
        // Under mask 0x13, the second argument is false only when both parameters are unchanged
        // (2|16 = 18). For example, flags 0x12 gives false and 0x14 gives true.
        if (composer.shouldRun(flags & 1, (flags & 0x13) != 18)) {
            // Slots are read in a fixed order, the state first and then the supplier. An EMPTY
            // slot marks the first composition, so the value is created and stored.
            Object slotValue = composer.peekSlot();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (slotValue == empty) {
                slotValue = new AdBannerRef(null, EqualityPolicies.DEFAULT);
                composer.putSlot(slotValue);
            }
            MutableState adHeight = (MutableState) slotValue;
            Object supplierSlot = composer.peekSlot();
            if (supplierSlot == empty) {
                supplierSlot = new OptionalValueSupplier(0, adHeight);
                composer.putSlot(supplierSlot);
            }
            ProvidedValue[] providedValues = new ProvidedValue[2];
            Supplier showImprovePrecisionSupplier = (Supplier) supplierSlot;
            LayoutDefaults defaults = FallbackHost.DEFAULTS;
            PrimaryState primaryState = PrimaryStates.remember(Specs.DEFAULT_SPEC, composer, 6);
            SecondaryState secondaryState = SecondaryHost.rememberState(showImprovePrecisionSupplier, composer, 2);
            providedValues[0] = LayoutLocals.SECONDARY.provides(secondaryState);
            providedValues[1] = LayoutLocals.PRIMARY.provides(primaryState);
            Composables.provide(providedValues, ComposableLambda.create(1070596993, new RowContent(recordingItem, adHeight, options, primaryState, showImprovePrecisionSupplier), composer), composer, 56);
        } else {
            composer.skipGroup();
        }
        ScopeUpdate update = composer.endScope();
        if (update != null) {
            // The restart block captures the original changed value, so the runtime can recompose
            // this function alone with the same arguments.
            update.block = new RowRestart(recordingItem, options, changed);
        }
    }

    public static final void showRecordingContent(Clip recordingItem, CoroutineScopeHolder options, ComposeScope composer, int changed) {
        composer.startGroup(155925518);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(recordingItem) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changedInstance(options) ? 32 : 16;
        }
        if (composer.shouldRun(flags & 1, (flags & 0x13) != 18)) {
            boolean hasPrimary = composer.read(LayoutLocals.PRIMARY) != null;
            boolean hasSecondary = composer.read(LayoutLocals.SECONDARY) != null;
            if (!hasPrimary || !hasSecondary) {
                if (hasPrimary) {
                    composer.startReplaceGroup(-1976997706);
                    // The mask 0x7e forwards both parameters' change bits and drops bit 0.
                    SecondaryHost.render(recordingItem, options, composer, flags & 0x7e);
                    composer.endGroup(false);
                } else if (hasSecondary) {
                    composer.startReplaceGroup(-1976846922);
                    FallbackHost.render(recordingItem, options, composer, flags & 0x7e);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1976716505);
                    showRecordingRow(recordingItem, options, composer, flags & 0x7e);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(-1977187922);
                LayoutPolicy policy = BoxPolicies.create(Alignments.DEFAULT, true);
                // The node receives the composer's key hash, the current locals, the box policy
                // and a modifier materialized from recordingItem.
                int keyHash = Long.hashCode(composer.keyHash);
                LocalMap locals = composer.currentLocals();
                Clip modifier = ModifierMaterializer.materialize(composer, recordingItem);
                ComposeNodes.COMPANION.getClass();
                composer.startNode();
                // While inserting, a new node comes from the factory; otherwise the node already
                // at this position is reused.
                if (composer.inserting) {
                    composer.createNode(ComposeNode.FACTORY);
                } else {
                    composer.reuseNode();
                }
                Composables.set(NodeSetters.SET_POLICY, composer, policy);
                Composables.set(NodeSetters.SET_LOCALS, composer, locals);
                Integer keyHashValue = keyHash;
                Composables.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
                Composables.updateKeyHash(composer);
                Composables.set(NodeSetters.SET_MODIFIER, composer, modifier);
                // Shifting right by 3 and masking with 0xe moves options' change bits from bits
                // 4-6 down to bits 1-3 for this call.
                options.invoke(composer, flags >> 3 & 0xe);
                // endGroup(true) closes the node opened by startNode, and the next endGroup(false)
                // closes the replace group.
                composer.endGroup(true);
                composer.endGroup(false);
            }
        } else {
            composer.skipGroup();
        }
        ScopeUpdate update = composer.endScope();
        if (update != null) {
            update.block = new ContentRestart(recordingItem, options, changed);
        }
    }
}
