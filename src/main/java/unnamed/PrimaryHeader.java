/*
 * Renders a two-tab primary header and its tab content through a composer API. A static
 * initializer builds font variation settings used for tab labels. tabHeader draws one selectable
 * label, and tabIndicator wraps content in a surface with an optional dimmed backdrop.
 * primaryHeader lays out the header row, an animated mode switch and an optional banner, and
 * tabContent owns pager state, remembered flags and launched effects before handing everything to
 * a body lambda. Each composable opens a restart group, folds per-argument change bits into a
 * dirty mask, skips its body when nothing changed, and installs a restart block that can re-run it
 * with the same arguments.
 */
package unnamed;

import com.telrodor.recorder.R;

import java.util.ArrayList;

public abstract class PrimaryHeader {
    /**
     * Built once in the static initializer, with one entry per weight, and used as the font
     * variations of tabHeader's label style.
     */
    public static final FontVariations fontWeights;
    public static final float LargeHeight = 64.0f;
    public static final float SmallHeight = 56.0f;
    /**
     * Added to the banner height in primaryHeader, so a banner 40 high takes 56.
     */
    public static final float TabSpacing = 16.0f;
    public static final float MaxWidth = 480.0f;
    public static final float MaxContentWidth = 600.0f;
    public static final float CompactWidth = 360.0f;
    public static final float IndicatorPadding = 24.0f;
    public static final float MediumWidth = 360.0f;
    public static final float MinWidth = 320.0f;

    static {
        // The two weights are processed in order, and each becomes one ValuePair of the weight and
        // its single 'wght' setting.
        Iterable weights = ListBuilders.listOf(new FontWeight[]{FontWeight.BASE_WEIGHT, FontWeight.STRONG_WEIGHT});
        int capacity = IterableUtils.sizeOrDefault(weights, 10);
        ArrayList variations = new ArrayList<>(capacity);
        for (FontWeight fontWeight : (Iterable<FontWeight>) weights) {
            int weight = fontWeight.weight;
            // Accepts 1 to 1000 inclusive: 1000 passes, while 0 and 1001 both reach the failure
            // call.
            if (1 > weight || weight >= 1001) {
                ArgumentChecks.fail("'wght' value must be in [1, 1000]. Actual: " + weight);
            }
            WeightSetting[] settings = {new WeightSetting(weight)};
            VariationSettings variationSettings = new VariationSettings(settings);
            variations.add(new ValuePair(fontWeight, variationSettings));
        }
        // Assigned only after the loop has validated every weight.
        fontWeights = new FontVariations(variations);
    }

    public static final void tabIndicator(Clip clip, boolean selected, CoroutineScopeHolder content, ComposeScope composer, int changed, int defaults) {
        composer.startRestartGroup(-1847425417);
        // The low slot is for clip: 4 when the composer reports a change and 2 when it does not,
        // merged with the caller's bits.
        int dirty = changed | (composer.changedObject(clip) ? 4 : 2);
        // Bit 2 of defaults means the caller omitted selected. Its dirty slot is then set to 0x30
        // without a comparison, and the value is forced to true below.
        int selectedDefault = defaults & 2;
        if (selectedDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(selected) ? 32 : 16;
        }
        // The body runs unless bit 0 is clear and the masked bits equal 146. That value is 2 (clip
        // unchanged) plus 16 (selected unchanged) plus 128 taken from the caller's bits for
        // content.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (selectedDefault != 0) {
                // The default is applied only on the executing path, and the restart block then
                // captures the substituted true.
                selected = true;
            }
            Clip background;
            // Each branch opens a replace group with its own key, so the composer can tell which
            // branch ran last time.
            if (selected) {
                // Dimmed backdrop behind the selected indicator
                composer.startReplaceGroup(-1554327021);
                // The overlay colour is the palette's overlayBase at alpha 0.55, painted as a
                // rectangle background on clip.
                long overlayColor = ColorAlpha.withAlpha(0.55F, ((ColorPalette) composer.consume(LocalColors.CURRENT)).overlayBase);
                SolidBrush brush = new SolidBrush(overlayColor);
                background = clip.then(new BackgroundElement(1.0F, brush, Shapes.RECTANGLE));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1554322977);
                composer.endGroup(false);
                background = clip;
            }
            // The surface uses the palette surfaceColor and hosts content through a composable
            // lambda; both branches share this call.
            SurfaceBox.compose(background, null, ((ColorPalette) composer.consume(LocalColors.CURRENT)).surfaceColor, 0L, 0.0F, 0.0F,
                    ComposableLambda.create(1498072146, new IndicatorContentLambda(content), composer), composer, 12607488, 106);
        } else {
            // When nothing changed, the previously emitted output is kept.
            composer.skipToGroupEnd();
        }
        ScopeUpdate update = composer.endRestartGroup();
        // A null scope means no restart is needed. Otherwise the block stores the arguments so
        // this call can re-run by itself.
        if (update != null) {
            update.updateBlock = new TabIndicatorRestart(clip, selected, content, changed, defaults);
        }
    }

    public static final void tabHeader(EntryPoint entryPoint, PagerModel pagerState, boolean selected, Supplier singleTabProvider, Clip modifier, ComposeScope composer, int changed) {
        composer.startRestartGroup(-431037340);
        // There are four slots, each 4 if changed and 2 if not, shifted three bits per argument;
        // entryPoint is compared by its ordinal.
        int dirty = changed | (composer.changedInt(entryPoint.ordinal()) ? 4 : 2) | (composer.changedObject(pagerState) ? 32 : 16)
                | (composer.changedBoolean(selected) ? 256 : 128) | (composer.changedInstance(singleTabProvider) ? 2048 : 1024);
        // 9362 is 0x2492, the pattern in which every one of the four slots reads as unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The current-page test comes from the pager, not from the selected argument, and it
            // feeds both the selectable modifier and the label lambda.
            boolean isCurrentPage = pagerState.currentPage() == entryPoint.pageIndex;
            String tabText = StringResources.load(tabTitleRes(entryPoint), composer);
            // Copies the theme's label style, swapping in fontWeights as the font variations.
            TextStyleSpec textStyle = TextStyleSpec.copyOf(((TypeScale) composer.consume(LocalTypeScale.CURRENT)).labelStyle, 0L, 0L, null,
                    new FontStyleValue(0), fontWeights, 0L, 0L, null, 16777167);
            TabColors colors = TabColorDefaults.colors(composer);
            DensityInfo density = (DensityInfo) composer.consume(LocalValues.DENSITY);
            Object rememberedValue = composer.rememberedValue();
            // Reuses a remembered interaction source when one exists, and otherwise creates one
            // here.
            Track interactionSource = (Track) (rememberedValue == ComposerDefaults.EMPTY ? InteractionSourceFactory.create(composer) : rememberedValue);
            Clip tabModifier = Selection.selectable(Padding.symmetric(modifier, 8.0F, 4.0F), isCurrentPage, interactionSource, null, selected,
                    new RoleValue(4), singleTabProvider);
            CoroutineScopeHolder label = ComposableLambda.create(-1168693938,
                    new TabHeaderLabelLambda(colors, tabText, textStyle, density, isCurrentPage), composer);
            // The label is centred inside the padded selectable box.
            BoxLayout.box(tabModifier, Alignments.ALIGN_CENTER, label, composer, 3120, 4);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new TabHeaderRestart(entryPoint, pagerState, selected, singleTabProvider, modifier, changed);
        }
    }

    public static final void primaryHeader(PagerModel pagerState, boolean selected, boolean inSelectionMode, CoroutineScopeHolder tabs,
            boolean enabled, boolean animated, Transform onTabSelected, Supplier onAction, float navigationWidth, Clip modifier,
            float headerHeight, float collapsedHeight, boolean stackBanner, BannerSize bannerSize, Function3 bannerContent,
            Transform onHeaderAction, ComposeScope composer, int changed) {
        // getClass() throws NullPointerException if either callback is null, before any group is
        // opened.
        onTabSelected.getClass();
        onAction.getClass();
        composer.startRestartGroup(1617211681);
        // Ten arguments take one three-bit slot each, starting at bit 1. A slot holds 4 shifted
        // when its argument changed and 2 shifted when it did not, e.g. 4/2 for pagerState and
        // 32/16 for selected.
        int dirty = changed | (composer.changedObject(pagerState) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16)
                | (composer.changedBoolean(inSelectionMode) ? 256 : 128) | (composer.changedInstance(tabs) ? 2048 : 1024)
                | (composer.changedBoolean(enabled) ? 16384 : 8192) | (composer.changedBoolean(animated) ? 131072 : 65536)
                | (composer.changedInstance(onTabSelected) ? 1048576 : 524288) | (composer.changedInstance(onAction) ? 8388608 : 4194304)
                | (composer.changedFloat(navigationWidth) ? 67108864 : 33554432) | (composer.changedObject(modifier) ? 536870912 : 268435456);
        // The remaining six arguments go into a second mask with the same slot layout.
        int dirtyExtra = (composer.changedFloat(headerHeight) ? 4 : 2) | (composer.changedFloat(collapsedHeight) ? 32 : 16)
                | (composer.changedBoolean(stackBanner) ? 256 : 128) | (composer.changedInstance(bannerSize) ? 2048 : 1024)
                | (composer.changedInstance(bannerContent) ? 16384 : 8192) | (composer.changedInstance(onHeaderAction) ? 131072 : 65536);
        // 306783378 is 0x12492492 and 74898 is 0x12492, the patterns in which every slot of each
        // mask reads 2. The body runs when either mask differs from its pattern.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x12493 & dirtyExtra) != 74898)) {
            composer.startDefaults();
            // When the caller set bit 0 and the defaults are still valid, the defaults group is
            // skipped; no default values are computed here either way.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            long indicatorColor = ((ColorPalette) composer.consume(LocalColors.CURRENT)).accent;
            Easing easing = Easings.STANDARD;
            // The enter fade uses duration 180 and the exit fade 120, both with the standard
            // easing; both specs are passed on to the mode content lambda.
            EnterSpec enterSpec = Transitions.fadeIn(AnimationSpecs.tween(180, 2, easing), 2);
            ExitSpec exitSpec = Transitions.fadeOut(AnimationSpecs.tween(120, 2, easing), 2);
            // The indicator alpha moves to 0 over 120 when selected, and to 1 over 180 otherwise.
            AnimatedValue indicatorAlpha = FloatAnimations.animateFloat(selected ? 0.0F : 1.0F, AnimationSpecs.tween(!selected ? 180 : 120, 2, easing),
                    "PrimaryTabIndicatorAlpha", composer, 3072, 20);
            // The selection header appears only while in selection mode and not selected;
            // selected=true keeps the navigation mode.
            HeaderMode headerMode = inSelectionMode && !selected ? HeaderMode.LibrarySelection : HeaderMode.Navigation;
            // The banner sits below the header row when stacked, otherwise beside it
            boolean bannerStacked = stackBanner && bannerContent != null && bannerSize != null;
            float bannerHeight;
            // The banner height includes TabSpacing, so a banner 40 high gives 56; without a size
            // it is 0.
            if (bannerSize != null) {
                bannerHeight = bannerSize.height + TabSpacing;
            } else {
                bannerHeight = 0.0F;
            }
            float rowHeight;
            // An inline banner stretches the row to the taller of header and banner. For example,
            // header 64 and a banner 56 high (56+16=72) give a row of 72.
            if (!bannerStacked && bannerSize != null) {
                rowHeight = ((AlphaValue) Comparisons.maxOf(new AlphaValue(headerHeight), new AlphaValue(bannerHeight))).value;
            } else {
                rowHeight = headerHeight;
            }
            // A stacked banner adds its height under the row: header 64 with a banner height of 56
            // gives 120.
            float totalHeight = (bannerStacked ? bannerHeight : 0.0F) + rowHeight;
            FillModifier fillWidth = Sizing.FILL_MAX_WIDTH;
            Clip headerModifier = Sizing.height(modifier.then(fillWidth), totalHeight);
            BoxAlignment bottomAlignment = Alignments.ALIGN_BOTTOM;
            // The outer box aligns children to the bottom, and the same alignment is reused for
            // the mode switch.
            MeasurePolicy boxPolicy = BoxPolicies.forAlignment(bottomAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Clip materialized = ModifierMaterializer.materialize(composer, headerModifier);
            NodeCompanion.INSTANCE.getClass();
            // On first insertion a new layout node is created; otherwise the existing node is
            // reused. The setters that follow then update its policy, locals, key and modifier.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            MeasurePolicySetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(setPolicy, composer, boxPolicy);
            LocalMapSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            CompositeKeySetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.applyReuse(composer);
            ModifierSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materialized);
            // The inline width is non-zero only when banner content and size both exist and
            // stacking is off.
            float inlineBannerWidth = bannerContent != null && bannerSize != null && !bannerStacked ? bannerSize.width : 0.0F;
            FillModifier fillSize = Sizing.FILL_MAX_SIZE;
            // The column fills the box, with the header row on top and the stacked banner beneath
            // it.
            ColumnPolicy columnPolicy = ColumnPolicies.create(Arrangements.TOP, Alignments.ALIGN_START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocalMap = composer.currentLocalMap();
            Clip columnModifier = ModifierMaterializer.materialize(composer, fillSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, columnLocalMap);
            KeyUpdates.setCompositeKey(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, columnModifier);
            // The row gets rowHeight and centres its children vertically.
            Clip rowModifier = Sizing.height(fillWidth, rowHeight);
            BoxAlignment centerVertically = Alignments.ALIGN_CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.create(Arrangements.START, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocalMap = composer.currentLocalMap();
            Clip rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            NodeUpdater.set(setLocalMap, composer, rowLocalMap);
            KeyUpdates.setCompositeKey(rowKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            BaseClip baseClip = BaseClip.INSTANCE;
            // The navigation slot has the caller's width and the row height, and is tagged for
            // tests.
            Clip navigationModifier = TestTags.tag(Sizing.height(Sizing.width(baseClip, navigationWidth), rowHeight), "primary_header_navigation");
            MeasurePolicy navigationPolicy = BoxPolicies.forAlignment(Alignments.ALIGN_TOP_START, false);
            int navigationKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap navigationLocalMap = composer.currentLocalMap();
            Clip navigationMaterialized = ModifierMaterializer.materialize(composer, navigationModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, navigationPolicy);
            NodeUpdater.set(setLocalMap, composer, navigationLocalMap);
            KeyUpdates.setCompositeKey(navigationKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, navigationMaterialized);
            // The transition lambda is remembered once, so every recomposition passes the same
            // instance.
            Object transitionSpec = composer.rememberedValue();
            if (transitionSpec == ComposerDefaults.EMPTY) {
                transitionSpec = new HeaderModeTransitionLambda();
                composer.updateRememberedValue(transitionSpec);
            }
            // Content switches on headerMode. The lambda receives the tabs, both heights, the
            // pager, indicator colour and alpha, the fade specs, the flags and the callbacks.
            AnimatedSwitch.content(headerMode, fillSize, (Transform) transitionSpec, bottomAlignment, "PrimaryHeaderMode", null,
                    ComposableLambda.create(-989095154, new HeaderModeContentLambda(tabs, headerHeight, collapsedHeight, pagerState, indicatorColor,
                            indicatorAlpha, selected, enterSpec, exitSpec, animated, onTabSelected, enabled, onHeaderAction, onAction), composer),
                    composer, 1600944, 32);
            // Closes the navigation box.
            composer.endGroup(true);
            // A weighted spacer pushes the inline banner to the end of the row.
            Spacers.spacer(composer, new WeightElement(1.0F, true));
            // The inline banner needs a positive width, and that width is 0 whenever stacking is
            // on.
            if (bannerContent != null && bannerSize != null && AlphaValue.compare(inlineBannerWidth, 0.0F) > 0) {
                composer.startReplaceGroup(1434295026);
                // Passing defaults 2 makes tabIndicator replace the false argument with true, so
                // the inline banner gets the dimmed backdrop. The stacked call below passes 0 and
                // stays plain.
                tabIndicator(TestTags.tag(Sizing.height(Sizing.width(baseClip, inlineBannerWidth), bannerHeight), "primary_header_banner"), false,
                        ComposableLambda.create(-378305387, new InlineBannerLambda(bannerSize, bannerContent), composer), composer, 384, 2);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1434647713);
                composer.endGroup(false);
            }
            // Closes the row.
            composer.endGroup(true);
            // The stacked banner spans the full width under the row, at bannerHeight.
            if (bannerStacked) {
                composer.startReplaceGroup(-1335208084);
                tabIndicator(TestTags.tag(Sizing.height(fillWidth, bannerHeight), "primary_header_banner"), false,
                        ComposableLambda.create(346241657, new StackedBannerLambda(bannerSize, bannerContent), composer), composer, 432, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1334576707);
                composer.endGroup(false);
            }
            // Closes the column here, then the outer box on the next line.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new PrimaryHeaderRestart(pagerState, selected, inSelectionMode, tabs, enabled, animated, onTabSelected, onAction,
                    navigationWidth, modifier, headerHeight, collapsedHeight, stackBanner, bannerSize, bannerContent, onHeaderAction, changed);
        }
    }

    /**
     * Hosts the pager and its effects for one entry point. Swiping is allowed only when no
     * selection, selection mode or banner collapse blocks it.
     */
    public static final void tabContent(EntryPoint entryPoint, boolean selected, boolean inSelectionMode, Transform onTabSelected, Supplier onAction,
            CoroutineScopeHolder recorderPage, CoroutineScopeHolder libraryPage, CoroutineScopeHolder header, Clip modifier,
            Function3 bannerContent, Transform onHeaderAction, boolean collapseWithBanner, ComposeScope composer, int changed) {
        // These getClass() calls throw NullPointerException for a null entry point or null
        // callbacks, before any group opens.
        entryPoint.getClass();
        onTabSelected.getClass();
        onAction.getClass();
        composer.startRestartGroup(1544106380);
        int dirty = changed | (composer.changedInt(entryPoint.ordinal()) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16)
                | (composer.changedBoolean(inSelectionMode) ? 256 : 128) | (composer.changedInstance(onTabSelected) ? 2048 : 1024)
                | (composer.changedInstance(onAction) ? 16384 : 8192) | (composer.changedObject(modifier) ? 67108864 : 33554432)
                | (composer.changedInstance(bannerContent) ? 536870912 : 268435456);
        // Slot 0 of the extra mask is fixed at 6. Slot 1 is 32 when collapseWithBanner changed and
        // 16 otherwise.
        int dirtyExtra = 6 | (composer.changedBoolean(collapseWithBanner) ? 32 : 16);
        // The body runs when the main mask differs from its all-unchanged pattern, or when the
        // extra mask's low bits differ from 18 (0x12).
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirtyExtra & 0x13) != 18)) {
            int pageIndex = entryPoint.pageIndex;
            Object pageCountValue = composer.rememberedValue();
            EmptySentinel empty = ComposerDefaults.EMPTY;
            if (pageCountValue == empty) {
                // The page count lambda is created once and reused afterwards.
                pageCountValue = new PageCountLambda();
                composer.updateRememberedValue(pageCountValue);
            }
            Supplier pageCount = (Supplier) pageCountValue;
            PagerSnapDefaults pagerDefaults = PagerDefaults.INSTANCE;
            Object[] inputs = new Object[0];
            StateSaver saver = PagerModel.SAVER;
            // The factory is rebuilt when pageIndex changes or nothing has been remembered yet;
            // the constant 0.0F is also compared.
            boolean pagerInputsChanged = composer.changedInt(pageIndex) | composer.changedFloat(0.0F);
            Object pagerFactory = composer.rememberedValue();
            if (pagerInputsChanged || pagerFactory == empty) {
                pagerFactory = new PagerStateFactoryLambda(pageIndex, pageCount);
                composer.updateRememberedValue(pagerFactory);
            }
            PagerModel pagerState = (PagerModel) SaveableState.rememberSaveable(inputs, saver, (Supplier) pagerFactory, composer, 0);
            // The page count supplier is written into the pager on every composition.
            pagerState.pageCountState.setValue(pageCount);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                // The coroutine scope is created once and handed to the body lambda.
                scopeValue = Effects.createScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            ScopeHandle coroutineScope = (ScopeHandle) scopeValue;
            Object collapsedValue = composer.rememberedValue();
            if (collapsedValue == empty) {
                // The banner collapse flag starts false and the bounds holder starts null. Both
                // are passed to the body lambda, and the collapse flag is also passed to the
                // collapse effect.
                collapsedValue = States.mutable(Boolean.FALSE);
                composer.updateRememberedValue(collapsedValue);
            }
            MutableValue bannerCollapsed = (MutableValue) collapsedValue;
            Object boundsValue = composer.rememberedValue();
            if (boundsValue == empty) {
                boundsValue = States.mutable(null);
                composer.updateRememberedValue(boundsValue);
            }
            MutableValue bannerBounds = (MutableValue) boundsValue;
            // The callbacks and the combined selection flag are held in remembered-updated state,
            // which the effects and the body receive.
            MutableValue currentOnTabSelected = States.rememberUpdated(onTabSelected, composer);
            MutableValue currentOnAction = States.rememberUpdated(onAction, composer);
            MutableValue selectionActive = States.rememberUpdated(selected || inSelectionMode, composer);
            // All four blockers must be off. For example, selected, inSelectionMode, collapsed and
            // collapseWithBanner all false give true, and any one of them true gives false.
            boolean swipeEnabled = !selected && !inSelectionMode && !(Boolean) bannerCollapsed.getValue() && !collapseWithBanner;
            Boolean collapseKey = collapseWithBanner;
            // True when collapseWithBanner changed in this composition, i.e. its slot reads 32.
            boolean collapseChanged = (dirtyExtra & 0x70) == 32;
            Object collapseEffect = composer.rememberedValue();
            if (collapseChanged || collapseEffect == empty) {
                collapseEffect = new BannerCollapseEffect(collapseWithBanner, bannerCollapsed, null);
                composer.updateRememberedValue(collapseEffect);
            }
            // The collapse effect is keyed on collapseWithBanner.
            Effects.launchedEffect((Function2) collapseEffect, composer, collapseKey);
            Boolean selectedKey = selected;
            // Rebuilt when selected changed (32), entryPoint changed (4), or the callback holder
            // or pager instance changed.
            boolean selectionChanged = (dirty & 0x70) == 32 | (dirty & 0xe) == 4 | composer.changedObject(currentOnTabSelected) | composer.changedObject(pagerState);
            Object selectionEffect = composer.rememberedValue();
            if (selectionChanged || selectionEffect == empty) {
                selectionEffect = new TabSelectionEffect(selected, entryPoint, pagerState, currentOnTabSelected, null);
                composer.updateRememberedValue(selectionEffect);
            }
            // Keyed on both entryPoint and selected.
            Effects.launchedEffectPair(entryPoint, selectedKey, (Function2) selectionEffect, composer);
            Boolean swipeKey = swipeEnabled;
            // Rebuilt when the pager, the swipe flag or the callback holder changes; it is
            // relaunched on the pager and swipe flag keys.
            boolean scrollChanged = composer.changedObject(pagerState) | composer.changedBoolean(swipeEnabled) | composer.changedObject(currentOnTabSelected);
            Object scrollEffect = composer.rememberedValue();
            if (scrollChanged || scrollEffect == empty) {
                scrollEffect = new PagerScrollEffect(pagerState, swipeEnabled, currentOnTabSelected, null);
                composer.updateRememberedValue(scrollEffect);
            }
            Effects.launchedEffectPair(pagerState, swipeKey, (Function2) scrollEffect, composer);
            // The body fills the available size and receives every piece of state built above.
            BoxLayout.box(modifier.then(Sizing.FILL_MAX_SIZE), null,
                    ComposableLambda.create(632147938, new TabContentBodyLambda(bannerContent, pagerState, swipeEnabled, inSelectionMode, entryPoint,
                            selected, header, collapseWithBanner, coroutineScope, selectionActive, currentOnTabSelected, currentOnAction,
                            onHeaderAction, recorderPage, libraryPage, bannerCollapsed, bannerBounds), composer),
                    composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new TabContentRestart(entryPoint, selected, inSelectionMode, onTabSelected, onAction, recorderPage, libraryPage,
                    header, modifier, bannerContent, onHeaderAction, collapseWithBanner, changed);
        }
    }

    public static final int tabTitleRes(EntryPoint entryPoint) {
        // Ordinal 0 maps to the recorder title and 1 to the library title. Any other ordinal goes
        // to unreachable, and 0 is returned if that call returns.
        int ordinal = entryPoint.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return R.string.tab_library;
            }
            Branches.unreachable();
            return 0;
        }
        return R.string.tab_recorder;
    }
}
