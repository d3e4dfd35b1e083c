/*
 * Compose-style helpers that set up a dialog window and show an ad slot in a bottom sheet. Each
 * composable opens a group with a fixed key and runs its body only if shouldExecute allows. It
 * keeps helper objects in remembered slots, rebuilt when a tracked input changed or the slot still
 * holds ComposerDefaults.EMPTY. On exit it attaches a restart handler to any ScopeUpdate returned
 * by endRestartGroup. withConsumedInsets is a plain function that rewrites insets data by platform
 * level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import java.util.WeakHashMap;

public abstract class WindowDialogHelpers {
    public static final ComposeKey DEFAULT_KEY;
    
    static {
        DEFAULT_KEY = new ComposeKey((int)1022);
    }
    
    /**
     * The body runs only if shouldExecute accepts the low bit of i and whether i is nonzero.
     * Otherwise skipGroup leaves the earlier results of this group in place.
     */
    public static final void applyWindowInsets(int i, ComposeScope composeScope) {
        composeScope.startGroup((int)1839391636);
        if (composeScope.shouldExecute((i & 1), (i != 0))) {
            // The view's parent must be a WindowHost. getClass throws NullPointerException when
            // there is no parent, and the cast throws ClassCastException for any other parent
            // type.
            ViewParent platformWindow = ((View) composeScope.consume(CompositionLocals.LocalView)).getParent();
            platformWindow.getClass();
            
            Window window = ((WindowHost) platformWindow).getDialogWindow();
            // The supplier is rebuilt only when the window instance changed or nothing was
            // remembered yet, so the effect keeps receiving the same object across passes.
            boolean result = composeScope.changedInstance(window);
            Object value = composeScope.rememberedValue();
            
            if (result || value == ComposerDefaults.EMPTY) {
                value = new WindowSupplier(window);
                composeScope.updateRememberedValue(value);
            }
            
            SideEffects.effect((Supplier) value, composeScope);
            
            // This installer is a separate remembered entry from the supplier above. It is rebuilt
            // under the same window-changed rule and handed to the window effect.
            boolean result1 = composeScope.changedInstance(window);
            Object installer = composeScope.rememberedValue();
            
            if (result1 || installer == ComposerDefaults.EMPTY) {
                installer = new EdgeToEdgeInstaller(window);
                composeScope.updateRememberedValue(installer);
            }
            
            SideEffects.windowEffect(window, (Transform) installer, composeScope);
        } else {
            composeScope.skipGroup();
        }
        
        ScopeUpdate scopeUpdate = composeScope.endRestartGroup();
        // A null ScopeUpdate means nothing is attached. Otherwise its block is set so this group
        // can be run again.
        if (scopeUpdate == null) {
            return;
        } else {
            PreviewSampleContent scopeRestartHandler = new PreviewSampleContent();
            
            scopeUpdate.block = scopeRestartHandler;
            
            return;
        }
    }
    
    public static final void showDialogContent(AdManagerSlot adManagerSlot, ComposeScope composeScope, int i) {
        composeScope.startGroup((int)-250850684);
        // The slot's change bit is 4 when changed and 2 when not, OR'ed into the caller's flags.
        // With i = 0, a changed slot gives i2 = 4, and 4 & 3 = 0, not 2, so the body is forced to
        // run. An unchanged slot gives i2 = 2, leaving shouldExecute free to skip.
        int i1 = composeScope.changed(adManagerSlot) ? 4 : 2;
        int i2 = (i1 | i);
        if (composeScope.shouldExecute((i2 & 1), ((i2 & 3) != 2))) {
            VisibilityFlow transitionFlow = AnimationProvider.rememberAnimationState(composeScope);
            int i3 = adManagerSlot.slotInfo.getId();
            Object intState = composeScope.rememberedValue();
            // IntHolder is created once from the first id and then kept even if the slot's id
            // changes. Only IdEffect below is rebuilt on a new id or a new transition flow.
            if (intState == ComposerDefaults.EMPTY) {
                intState = new IntHolder(i3);
                composeScope.updateRememberedValue(intState);
            }
            
            IntHolder intHolder = (IntHolder) intState;
            boolean result = composeScope.changedInt(i3) | composeScope.changedInstance(transitionFlow);
            Object idEffect = composeScope.rememberedValue();
            if (result || idEffect == ComposerDefaults.EMPTY) {
                idEffect = new IdEffect(i3, transitionFlow, intHolder, null);
                composeScope.updateRememberedValue(idEffect);
            }
            
            SideEffects.produceEffect((PairFunction) idEffect, composeScope, Integer.valueOf(i3));
            
            AdPlacement adPlacement = adManagerSlot.getPlacement();
            // With no placement the function ends the restart group early with a DialogContent
            // handler and returns. No sheet is shown and the later endRestartGroup is not reached.
            if (adPlacement == null) {
                ScopeUpdate scopeUpdate = composeScope.endRestartGroup();
                if (scopeUpdate == null) {
                    return;
                } else {
                    DialogContent scopeRestartHandler = new DialogContent(adManagerSlot, i);
                    
                    scopeUpdate.block = scopeRestartHandler;
                    
                    return;
                }
            } else {
                boolean enabled = adPlacement.enabled;
                // Opens a group carrying the enabled flag. It is closed by endGroup(false) only
                // after the sheet has been shown.
                composeScope.startGroupWith((int)-549320322, enabled);
                
                SheetController sheetController = SurfaceHelpers.rememberTransition(enabled, composeScope, 2);
                Boolean visible = (Boolean) adManagerSlot.visibleState.getValue();
                
                // visibleState must hold a non-null Boolean; getClass throws on null.
                visible.getClass();
                
                // i4 keeps the slot's two change bits from the flags. It equals 4 when the slot
                // was reported changed, which forces DismissCallback and DismissRequest to be
                // rebuilt. For example, i2 = 2 gives i4 = 2, and both are then reused unless
                // another input changed.
                int i4 = i2 & 14;
                boolean result1 = (i4 == 4) | composeScope.changed(sheetController) | composeScope.changedInt(i3);
                Object dismissCallback = composeScope.rememberedValue();
                if (result1 || dismissCallback == ComposerDefaults.EMPTY) {
                    dismissCallback = new DismissCallback(adManagerSlot, sheetController, i3, null);
                    composeScope.updateRememberedValue(dismissCallback);
                }
                
                SideEffects.effectWith(visible, Integer.valueOf(i3), (PairFunction) dismissCallback, composeScope);
                
                boolean result2 = (i4 == 4);
                Object dismissRequest = composeScope.rememberedValue();
                if (result2 || dismissRequest == ComposerDefaults.EMPTY) {
                    // Wraps the slot's requestDismiss() as a member reference; the sheet uses it
                    // as its dismiss action.
                    dismissRequest = new DismissRequest(0, adManagerSlot, AdManagerSlot.class, "requestDismiss", "requestDismiss()V", 0);
                    composeScope.updateRememberedValue(dismissRequest);
                }
                
                Supplier onDismiss = (Supplier) (MemberReference) dismissRequest;
                // Reading the map makes sure the holder's static state is set up.
                WeakHashMap viewMap = InsetsHolder.viewMap;
                ThemeColors colors = ThemeProvider.current(composeScope).colors;
                ColorFunction colorFunction = new ColorFunction(colors, 16);
                Clip clipModifier = ModifierFactory.create(ModifierCompanion.DEFAULT, colorFunction);
                long containerColor = ColorDefaults.BASE_COLOR;
                long contentColorValue = ((ContentColor) composeScope.consume(ContentColors.LocalContentColor)).contentColor;
                EmptyCallback emptyCallback = new EmptyCallback(0);
                // The sheet body is a keyed lambda capturing the controller, slot, transition
                // flow, id and placement. SurfaceHelpers.show gets it with the dismiss supplier,
                // rounded shape, base container color and current content color.
                CoroutineScopeHolder composableLambda = LambdaFactory.create((int)-653011239, new DialogContentLambda(sheetController, adManagerSlot, transitionFlow, i3, adPlacement), composeScope);
                SurfaceHelpers.show(onDismiss, clipModifier, sheetController, 0.0F, false, SheetShapes.ROUNDED, containerColor, contentColorValue, 0L, null, emptyCallback, null, composableLambda, composeScope, 102432768);
                composeScope.endGroup(false);
            }
        } else {
            composeScope.skipGroup();
        }
        
        ScopeUpdate scopeUpdate = composeScope.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        } else {
            DialogContentUpdate scopeRestartHandler = new DialogContentUpdate(adManagerSlot, i);
            
            scopeUpdate.block = scopeRestartHandler;
            
            return;
        }
    }
    
    public static final void showBottomSheetSurface(SheetController transitionFlow, Supplier supplier, CoroutineScopeHolder content, ComposeScope composeScope, int i) {
        composeScope.startGroup((int)504077435);
        // Change bits are 4/2 for the sheet controller and 32/16 for the supplier. With i = 0 and
        // nothing changed, i4 = 18 and 18 & 147 = 18, not 146, so the second check passes. It
        // fails only when i also carries 128 while both inputs are unchanged.
        int i1 = composeScope.changed(transitionFlow) ? 4 : 2;
        int i2 = (i | i1);
        int i3 = composeScope.changedInstance(supplier) ? 32 : 16;
        int i4 = (i2 | i3);
        if (composeScope.shouldExecute((i4 & 1), ((i4 & 147) != 146))) {
            Object value = composeScope.rememberedValue();
            // The task scope is created once, when the slot is still empty, and reused on every
            // later pass.
            if (value == ComposerDefaults.EMPTY) {
                value = SideEffects.createScope(composeScope);
                composeScope.updateRememberedValue(value);
            }
            
            TaskScope coroutineScope = (TaskScope) value;
            // SheetEffect is rebuilt when the controller bits equal 4, the supplier bits equal 32,
            // or the scope instance changed. It then serves as the surface's dismiss action.
            boolean result = ((i4 & 14) == 4) | composeScope.changedInstance(coroutineScope) | ((i4 & 112) == 32);
            Object sheetEffect = composeScope.rememberedValue();
            if (result || sheetEffect == ComposerDefaults.EMPTY) {
                sheetEffect = new SheetEffect(coroutineScope, supplier, transitionFlow);
                composeScope.updateRememberedValue(sheetEffect);
            }
            
            Supplier onDismiss = (Supplier) sheetEffect;
            // The surface clip is tagged "bottom_sheet_surface".
            Clip invalidateable = ClipFactory.create(ClipStyle.DEFAULT, "bottom_sheet_surface");
            
            SurfaceConfig surfaceConfig = SurfaceConfig.INSTANCE;
            Surfaces.surface(invalidateable, WindowInsetsHelper.rememberInsets(InsetsType.DEFAULT, composeScope), ((ContentColor) composeScope.consume(ContentColors.LocalContentColor)).containerColor, 0L, 0.0F, 0.0F,
                    LambdaFactory.create((int)922100288, new SheetContentLambda(transitionFlow, onDismiss, coroutineScope, content), composeScope), composeScope, 12607494, 104);
        } else {
            composeScope.skipGroup();
        }
        
        ScopeUpdate scopeUpdate = composeScope.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        } else {
            SheetUpdate scopeRestartHandler = new SheetUpdate(transitionFlow, supplier, content, i);
            
            scopeUpdate.block = scopeRestartHandler;
            
            return;
        }
    }
    
    /**
     * Builds a new insets value through a builder chosen by SDK level. Type 8 is set to
     * InsetValues.NONE and marked not visible; every other entry is left as the builder copies it.
     */
    public static final WindowInsetsData withConsumedInsets(WindowInsetsData windowInsets) {
        int sdkVersion = Build.VERSION.SDK_INT;
        InsetsBuilder insetsBuilder;
        // Picks the builder that matches the platform version.
        if (sdkVersion >= 36) {
            insetsBuilder = new InsetsBuilder36(windowInsets);
        } else {
            if (sdkVersion >= 35) {
                insetsBuilder = new InsetsBuilder35(windowInsets);
            } else {
                if (sdkVersion >= 34) {
                    insetsBuilder = new InsetsBuilder34(windowInsets);
                } else {
                    if (sdkVersion >= 31) {
                        insetsBuilder = new InsetsBuilder31(windowInsets);
                    } else {
                        if (sdkVersion >= 30) {
                            insetsBuilder = new InsetsBuilder30(windowInsets);
                        } else {
                            insetsBuilder = new InsetsBuilderBase(windowInsets);
                        }
                    }
                }
            }
        }
        
        insetsBuilder.setInsets((int) 8, InsetValues.NONE);
        insetsBuilder.setVisible((int) 8, false);
        
        WindowInsetsData result = insetsBuilder.build();
        
        // build() must return non-null; getClass throws otherwise.
        result.getClass();
        
        return result;
    }
}
