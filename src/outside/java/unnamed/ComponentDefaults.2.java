package unnamed;

public abstract class ComponentDefaults {
    public static final float defaultThickness;
    public static final ShapeToken defaultCornerSize;

    static {
        defaultThickness = 3.0f;
        defaultCornerSize = ShapeToken.CornerExtraSmall;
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
        int dirty3 = 0x30000 | dirty2;
        if ((0x180000 & changed) == 0) {
            dirty3 = 0xb0000 | dirty2;
        }
        int dirty4 = 0xc00000 | dirty3;
        if ((0x6000000 & changed) == 0) {
            dirty4 = 0x2c00000 | dirty3;
        }
        if ((0x30000000 & changed) == 0) {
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
                finalDirty = ((defaults & 0x10) != 0 ? dirty4 & ~0xe000 : dirty4) & 0xf1c7ffff;
                alignment2 = alignment;
                palette2 = palette;
                positionProvider2 = positionProvider;
                interactionState2 = interactionState;
            } else {
                if ((defaults & 2) != 0) {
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
}
