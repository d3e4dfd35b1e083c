/*
 * Renders one entry of an animated content switch, where the Boolean in the entry pair picks a
 * details view or an action list. Both sit inside an outer box whose enabled state depends on
 * detailsVisible and the navigator. Every node is emitted the same way: start a reusable node,
 * create it when inserting or reuse it otherwise, set measure policy, local map, composite key and
 * modifier, then end it. Click handlers and the rename icon are cached in the composer's
 * remembered values and rebuilt only when their inputs change. Two vector icons are built once
 * into static caches, and any throwable, including checked XML parsing errors, is rethrown
 * unchecked.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;

import com.telrodor.recorder.R;

import org.xmlpull.v1.XmlPullParserException;

/**
 * All fields are final, so invoke reads the same objects on every call and never reassigns them.
 */
public final class RecordingDetailsScreen implements ComposableFunction {
    /**
     * Queried through hasPendingValue for the enabled state, and wrapped in a navigateBack
     * reference for the back button.
     */
    public final ProgressAnimator2 navigator;
    /**
     * Its Boolean value is compared with each entry's target state, and the same object is handed
     * to the details action callback.
     */
    public final MutableValue detailsVisible;
    /**
     * Background brush of the padded column in the details view.
     */
    public final FillBrush titleBrush;
    /**
     * Background brush of the padded column in the action list.
     */
    public final FillBrush bodyBrush;
    public final Recording recording;
    /**
     * Its value is cast to LocationInfo and shown by LocationLabel in the details view, so a value
     * of another type fails that cast.
     */
    public final MutableValue technicalDetailsState;
    /**
     * Shared by the select and share callbacks, and each of them is also given the recording.
     */
    public final Transform shareHandler;
    /**
     * Passed to the rename callback, and a change in it rebuilds that callback.
     */
    public final MutableValue onRename;
    /**
     * Passed to the delete callback, and a change in it rebuilds that callback.
     */
    public final MutableValue onDelete;

    /**
     * Stores the arguments as given without rejecting nulls, so a null surfaces later in invoke;
     * for example, a null detailsVisible fails at its getValue call.
     */
    public RecordingDetailsScreen(ProgressAnimator2 navigator, MutableValue detailsVisible, FillBrush titleBrush, FillBrush bodyBrush, Recording recording, MutableValue technicalDetailsState, Transform shareHandler, MutableValue onRename, MutableValue onDelete){

        this.navigator =navigator;
        this.detailsVisible =detailsVisible;
        this.titleBrush=titleBrush;
        this.bodyBrush=bodyBrush;
        this.recording=recording;
        this.technicalDetailsState=technicalDetailsState;
        this.shareHandler=shareHandler;
        this.onRename =onRename;
        this.onDelete =onDelete;

    }

    /**
     * The arguments arrive as Objects and are cast to an ItemScope, a Pair2 whose second element
     * is the Boolean target state, the composer and an Integer flag set. A wrong type throws
     * ClassCastException, which the catch below rethrows unchanged.
     */
    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object flagsArg){
        try {
            ItemScope itemScope=(ItemScope)scopeArg;
            Pair2 pair=(Pair2) entryArg;
            ComposeScope composer=(ComposeScope)composerArg;
            int intValue = ((Integer) flagsArg).intValue();
            // Calling getClass on each argument throws NullPointerException for a null scope or
            // pair before any UI work starts.
            itemScope.getClass();
            pair.getClass();
            Object targetState = pair.second;
            // When neither bit of 48 is set, the code records whether the pair changed: it adds 32
            // if it changed and 16 if not.
            if ((intValue & 48) == 0) {
                intValue |= composer.changed(pair) ? 32 : 16;
            }
            // 145 covers bits 128, 16 and 1. For example, flags of 128 with an unchanged pair
            // become 144, so the second argument is false, while flags of 0 with a changed pair
            // give 32, and 32 & 145 = 0 != 144, so it is true.
            if(composer.shouldExecute(intValue & 1, (intValue & 145) != 144)) {
                BaseModifier modifier = ModifierFactory.base;
                LocalKey themeLocal = ThemeParamsProvider.local;
                // The background colour comes from the theme local through consume, and a value
                // that is not an AppTheme fails the cast.
                Clip background = Backgrounds.background(modifier, ((AppTheme) composer.consume(themeLocal)).backgroundColor, ShapeConstants.defaultShape);
                Boolean bool = (Boolean) targetState;
                ReadableValue visibleState = this.detailsVisible;
                // For example, a target of true while detailsVisible holds false gives true, and a
                // target of true, a visible value of true and no pending value gives false.
                boolean z2 = bool.booleanValue() != ((Boolean) visibleState.getValue()).booleanValue() || this.navigator.hasPendingValue();
                Clip modifier2 = ScreenActions.enabled(background, z2);
                // The outer container is a box aligned top-start, and everything emitted below
                // becomes its content until the end(true) after both branches.
                LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
                // Long.hashCode XORs the upper and lower 32 bits, so a key of 0x1_00000002 becomes
                // 1 ^ 2 = 3.
                int hash = Long.hashCode(composer.compositionKey);
                LocalValueMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                Clip composed = ComposedModifiers.composed(composer, modifier2);
                UiNodes.companion.getClass();
                // Opens the outer box node, whose matching end(true) comes after both branches, so
                // each branch must close every node and group it opens.
                composer.startReusableNode();
                boolean inserting = composer.inserting;
                NodeConstructor constructor = LayoutNodes.constructor;
                // A node is created only while inserting; otherwise the existing node is reused
                // and only its properties are set again.
                if(inserting){
                    composer.createNode(constructor);
                }else {
                    composer.useNode();
                }
                MeasurePolicySetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                // The setters run in this order for every node here: measure policy, local map,
                // composite key, then modifier.
                NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                LocalMapSetter setLocalMap = NodeSetters.setLocalMap;
                NodeUpdates.set(setLocalMap, composer, currentCompositionLocalMap);
                final Integer valueOf = Integer.valueOf(hash);
                CompositeKeySetter setCompositeKey = NodeSetters.setCompositeKey;
                NodeUpdates.set(setCompositeKey, composer, valueOf);
                // The outer box uses set plus commitKey for its key, while the nested nodes below
                // use updateKey with their own hash.
                NodeUpdates.commitKey(composer);
                ModifierSetter setModifier = NodeSetters.setModifier;
                NodeUpdates.set(setModifier, composer, composed);
                boolean showDetails = bool;
                Recording recording = this.recording;
                HorizontalArrangement start = Arrangements.start;
                VAlignment vertical = Alignments.vertical;
                HorizontalAlignment horizontal = Alignments.horizontal;
                VerticalArrangement top = Arrangements.top;
                EmptyMarker empty = ComposerDefaults.empty;
                EmptyModifier emptyModifier = EmptyModifier.instance;
                // A true target state builds the details view and false builds the action list,
                // each wrapped in its own replaceable group with its own key.
                if(showDetails){
                    composer.startReplaceableGroup(1249289191);
                    // This column's background uses the title brush, with padding applied before
                    // the modifier is composed.
                    Clip padded = Paddings.padding(BrushBackgrounds.background(modifier, this.titleBrush), 16f, 0f, 2);
                    ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(top, horizontal, composer, 0);
                    int hash1 = Long.hashCode(composer.compositionKey);
                    LocalValueMap currentCompositionLocalMap1 = composer.currentCompositionLocalMap();
                    Clip composed2 = ComposedModifiers.composed(composer, padded);
                    composer.startReusableNode();
                    if(composer.inserting){
                        composer.createNode(constructor);
                    }else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdates.set(setLocalMap, composer, currentCompositionLocalMap1);
                    KeyUpdates.updateKey(hash1, composer, setCompositeKey, composer);
                    NodeUpdates.set(setModifier, composer, composed2);
                    // The header row holds the back button and then the title text, and it is
                    // closed by the end(true) after the title.
                    RowPolicy rowPolicy = RowLayouts.rowPolicy(start, vertical, composer, 48);
                    int hash2 = Long.hashCode(composer.compositionKey);
                    LocalValueMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
                    Clip composed3 = ComposedModifiers.composed(composer, modifier);
                    composer.startReusableNode();
                    if(composer.inserting){
                        composer.createNode(constructor);
                    }else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                    NodeUpdates.set(setLocalMap, composer, currentCompositionLocalMap2);
                    KeyUpdates.updateKey(hash2, composer, setCompositeKey, composer);
                    NodeUpdates.set(setModifier, composer, composed3);
                    boolean changed = composer.changedInstance(this.navigator);
                    Object rememberedValue = composer.rememberedValue();
                    // The back handler is rebuilt only when the navigator instance changed or the
                    // slot still holds the empty marker; otherwise the remembered object is
                    // reused.
                    if(changed||rememberedValue==empty) {
                        rememberedValue = new NavigateBackRef(0, this.navigator, ProgressAnimator2.class, "navigateBack", "navigateBack()V", 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Tagged recording_details_back for tests; the icon comes from a shared
                    // lambda.
                    IconButtons.iconButton((Callback) (CallableRef) rememberedValue,TestTags.testTag(emptyModifier,"recording_details_back"),false,null,null,null,ComposableLambdas.backIcon,composer,1572912, 60);
                    String stringResource = StringResources.stringResource(R.string.context_details, composer);
                    TextAppearance textStyleOf = TextStyles.textStyleOf((TypeScale) composer.consume(TypeScaleLocals.current));
                    // The title colour and the text style are both read through consume on each
                    // pass.
                    long titleColor = ((AppTheme) composer.consume(themeLocal)).titleColor;
                    TextViews.text(stringResource, Paddings.paddingEdges(emptyModifier, 8f, 0f, 0f, 0f, 14), titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyleOf, composer, 48, 0, 131064);
                    composer.end(true);
                    Spacers.spacer(composer, ModifierFactory.height(emptyModifier, 8f));
                    // Spacers of 8 and 24 surround the location label, which receives the
                    // recording and the current technical details value.
                    RecordingDetailsComposables.LocationLabel(recording, (LocationInfo) this.technicalDetailsState.getValue(), TestTags.testTag(emptyModifier, "recording_technical_details"), composer, 384);
                    Spacers.spacer(composer, ModifierFactory.height(emptyModifier, 24f));
                    // Closes the details column, and the following end(false) closes the group
                    // opened for this branch.
                    composer.end(true);
                    composer.end(false);
                }
                else{
                    // The action list branch has an outer column holding a title row, a separator,
                    // an inner column of four actions, another separator and the details entry.
                    composer.startReplaceableGroup(1251141131);
                    Clip padded2=Paddings.padding(BrushBackgrounds.background(modifier,this.bodyBrush),16f,0f,2);
                    ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(top, horizontal, composer, 0);
                    int hash1 = Long.hashCode(composer.compositionKey);
                    LocalValueMap currentCompositionLocalMap1 = composer.currentCompositionLocalMap();
                    Clip composed2 = ComposedModifiers.composed(composer, padded2);
                    composer.startReusableNode();
                    if(composer.inserting){
                        composer.createNode(constructor);
                    }else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdates.set(setLocalMap, composer, currentCompositionLocalMap1);
                    KeyUpdates.updateKey(hash1, composer, setCompositeKey, composer);
                    NodeUpdates.set(setModifier, composer, composed2);
                    RowPolicy rowPolicy = RowLayouts.rowPolicy(start, vertical, composer, 48);
                    int hash2 = Long.hashCode(composer.compositionKey);
                    LocalValueMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
                    // Unlike the details branch, this row takes the empty modifier instead of the
                    // base one.
                    Clip composed3 = ComposedModifiers.composed(composer, emptyModifier);
                    composer.startReusableNode();
                    if(composer.inserting){
                        composer.createNode(constructor);
                    }else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                    NodeUpdates.set(setLocalMap, composer, currentCompositionLocalMap2);
                    KeyUpdates.updateKey(hash2, composer, setCompositeKey, composer);
                    NodeUpdates.set(setModifier, composer, composed3);
                    String str = recording.title;
                    TextAppearance textStyleOf2 = TextStyles.textStyleOf((TypeScale) composer.consume(TypeScaleLocals.current));
                    TextViews.text(str, null, ((AppTheme) composer.consume(themeLocal)).contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyleOf2, composer, 0, 0, 131066);
                    // The title text is followed by a spacer with weight 1f.
                    Spacers.spacer(composer, new WeightModifier(1f,true));
                    composer.end(true);
                    Spacers.spacer(composer,ModifierFactory.height(emptyModifier,16f));
                    // progressBar is called with 0.0f between spacers of 16 and 8, separating the
                    // title row from the actions.
                    ViewModelStoreHelper.progressBar(null,0.0f,0L,composer,0,7);
                    Spacers.spacer(composer,ModifierFactory.height(emptyModifier,8f));
                    ColumnPolicy columnPolicy2=ColumnLayouts.columnPolicy(top,horizontal,composer,0);
                    int hash3=Long.hashCode(composer.compositionKey);
                    LocalValueMap currentCompositionLocalMap3=composer.currentCompositionLocalMap();
                    Clip composed4=ComposedModifiers.composed(composer,emptyModifier);
                    // Inner column for the select, share, rename and delete items, closed by the
                    // end(true) after the delete item.
                    composer.startReusableNode();
                    if(composer.inserting){
                        composer.createNode(constructor);
                    }else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, columnPolicy2);
                    NodeUpdates.set(setLocalMap, composer, currentCompositionLocalMap3);
                    KeyUpdates.updateKey(hash3, composer, setCompositeKey, composer);
                    NodeUpdates.set(setModifier, composer, composed4);
                    String stringResource2=StringResources.stringResource(R.string.button_select,composer);
                    // The check-circle icon is built on first use and cached afterwards
                    VectorIcon imageVector=CheckCircleIconCache.icon;
                    // Null means the icon has not been built yet, and once it is stored, later
                    // calls skip path building entirely.
                    if (imageVector == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Outlined.CheckCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = PathFillTypes.defaultType;
                        SolidPaint fill = new SolidPaint(IconColors.defaultColor);
                        IconPathBuilder path = new IconPathBuilder();
                        path.moveTo(12.0F, 2.0F);
                        path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                        path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                        path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                        path.close();
                        path.moveTo(12.0F, 20.0F);
                        path.curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                        path.reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F);
                        path.reflectiveCurveToRelative(8.0F, 3.59F, 8.0F, 8.0F);
                        path.reflectiveCurveToRelative(-3.59F, 8.0F, -8.0F, 8.0F);
                        path.close();
                        path.moveTo(16.59F, 7.58F);
                        path.lineTo(10.0F, 14.17F);
                        path.lineToRelative(-2.59F, -2.58F);
                        path.lineTo(6.0F, 13.0F);
                        path.lineToRelative(4.0F, 4.0F);
                        path.lineToRelative(8.0F, -8.0F);
                        path.close();
                        // The path nodes are added with a solid fill in the default icon colour
                        // before build produces the icon that is cached.
                        VectorIconBuilder.addPath(builder, path.nodes, fill);
                        imageVector = builder.build();
                        CheckCircleIconCache.icon = imageVector;
                    }
                    Transform shareHandler = this.shareHandler;
                    // Using | instead of || makes both changed checks run on every pass.
                    boolean changed2 = composer.changed(shareHandler) | composer.changedInstance(recording);
                    Object selectAction = composer.rememberedValue();
                    if (changed2 || selectAction == empty) {
                        // The select action is a ShareClick over the same handler and recording,
                        // and it and the share callback are cached in separate remembered slots.
                        selectAction=new ShareClick(0,shareHandler,recording);
                        composer.updateRememberedValue(selectAction);
                    }
                    // The select item has no test tag and passes flags 0 and 4, while the other
                    // items pass a tag with flags 384 and 0.
                    RecordingDetailsComposables.RecordingDetailsItem(stringResource2,imageVector,null,(Callback) selectAction,composer,0,4);
                    String stringResource3=StringResources.stringResource(R.string.context_share, composer);
                    VectorIcon share=ShareIcons.share();
                    Clip testTag3=TestTags.testTag(emptyModifier,"recording_share_action");
                    boolean changed3 = composer.changed(shareHandler) | composer.changedInstance(recording);
                    Object shareAction = composer.rememberedValue();
                    if (changed3 || shareAction == empty) {
                        shareAction=new ShareCallback(shareHandler,recording);
                        composer.updateRememberedValue(shareAction);
                    }
                    RecordingDetailsComposables.RecordingDetailsItem(stringResource3,share,testTag3,(Callback) shareAction,composer,384,0);
                    String stringResource4=StringResources.stringResource(R.string.context_rename, composer);
                    Context context = (Context) composer.consume(AndroidLocals.localContext);
                    Resources resources=(Resources)composer.consume(AndroidLocals.localResources);
                    Resources.Theme theme=context.getTheme();
                    Configuration configuration=resources.getConfiguration();
                    // The rename icon is reloaded when the drawable id, the resources, the theme
                    // or the configuration changed.
                    boolean changed4 = composer.changedInt(R.drawable.ic_title_rename) | composer.changed(resources) | composer.changed(theme);
                    boolean changed5 = composer.changed(configuration) | changed4;
                    Object renameIcon = composer.rememberedValue();
                    if (changed5 || renameIcon == empty) {
                        TypedValue constantValue=new TypedValue();
                        // getValue with resolve set to true fills changingConfigurations, which is
                        // passed on to the vector loader.
                        resources.getValue(R.drawable.ic_title_rename, constantValue, true);
                        XmlResourceParser xml=resources.getXml(R.drawable.ic_title_rename);
                        try {
                        int i2;
                        // Parser events are skipped until next returns XmlPullParser.START_TAG (2)
                        // or END_DOCUMENT (1), and the check below decides which one ended the
                        // loop.
                        while(true){
                            i2=xml.next();
                            if(i2==2){
                                break;
                            }
                            if(i2==1){
                                break;
                            }
                        }
                        if(i2==2){
                            renameIcon=VectorResources.load(theme, resources, xml, constantValue.changingConfigurations).genVector;
                            composer.updateRememberedValue(renameIcon);
                        }else {
                            // A drawable with no start tag leaves invoke through rethrow, and the
                            // remembered slot is not updated on that path.
                            throw new XmlPullParserException("No start tag found");
                        }
                        } finally {
                            // Closing in finally releases the parser both after a successful load
                            // and when parsing throws.
                            xml.close();
                        }
                    }
                    // This cast relies on the slot holding the VectorIcon stored above, on this
                    // pass or an earlier one.
                    VectorIcon imageVector2=(VectorIcon)renameIcon;
                    Clip testTag4=TestTags.testTag(emptyModifier,"recording_rename_action");
                    MutableValue onRename = this.onRename;
                    boolean changed6 = composer.changed(onRename);
                    Object renameAction = composer.rememberedValue();
                    // The rename callback is rebuilt only when onRename changed or the slot is
                    // empty.
                    if (changed6 || renameAction == empty) {
                        renameAction=new RenameCallback(0,onRename);
                        composer.updateRememberedValue(renameAction);
                    }
                    RecordingDetailsComposables.RecordingDetailsItem(stringResource4,imageVector2,testTag4,(Callback) renameAction,composer,384,0);
                    String stringResource5=StringResources.stringResource(R.string.context_delete, composer);
                    VectorIcon delete=DeleteIcons.delete();
                    Clip testTag5=TestTags.testTag(emptyModifier,"recording_delete_action");
                    MutableValue onDelete = this.onDelete;
                    boolean changed7 = composer.changed(onDelete);
                    Object deleteAction = composer.rememberedValue();
                    // Delete follows the same remember pattern and is keyed only on onDelete.
                    if (changed7 || deleteAction == empty) {
                        deleteAction=new DeleteCallback(1,onDelete);
                        composer.updateRememberedValue(deleteAction);
                    }
                    RecordingDetailsComposables.RecordingDetailsItem(stringResource5,delete,testTag5,(Callback) deleteAction,composer,384,0);
                    // Closes the action column, and a second separator and the details entry
                    // follow.
                    composer.end(true);
                    Spacers.spacer(composer, ModifierFactory.height(emptyModifier, 16.0f));
                    ViewModelStoreHelper.progressBar(null, 0.0f, 0L, composer, 0, 7);
                    Spacers.spacer(composer, ModifierFactory.height(emptyModifier, 8.0f));
                    String stringResource6 = StringResources.stringResource(R.string.context_details, composer);
                    // The three-dots icon is built on first use and cached afterwards
                    VectorIcon moreHoriz = MoreHorizIconCache.icon;
                    if (moreHoriz == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Outlined.MoreHoriz", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = PathFillTypes.defaultType;
                        SolidPaint fill = new SolidPaint(IconColors.defaultColor);
                        IconPathBuilder path = new IconPathBuilder();
                        path.moveTo(6.0F, 10.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                        path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        path.moveTo(18.0F, 10.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                        path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        path.moveTo(12.0F, 10.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                        path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                        path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, fill);
                        moreHoriz = builder.build();
                        MoreHorizIconCache.icon = moreHoriz;
                    }
                    Clip testTag6 = TestTags.testTag(emptyModifier, "recording_details_action");
                    // The details action is keyed on the detailsVisible object itself, and the
                    // callback receives that same object.
                    boolean changed8 = composer.changed(visibleState);
                    Object detailsAction = composer.rememberedValue();
                    if (changed8 || detailsAction == empty) {
                        detailsAction=new DetailsCallback(1,visibleState);
                        composer.updateRememberedValue(detailsAction);
                    }
                    // Tagged recording_details_action; it is the last item before the trailing
                    // spacer of 8.
                    RecordingDetailsComposables.RecordingDetailsItem(stringResource6, moreHoriz, testTag6, (Callback) detailsAction, composer, 384, 0);
                    Spacers.spacer(composer, ModifierFactory.height(emptyModifier, 8.0f));
                    // Closes the outer column, and then end(false) closes this branch's group.
                    composer.end(true);
                    composer.end(false);
                }
                // Closes the outer box opened before the branch.
                composer.end(true);

            }
            else{
                // When shouldExecute returns false, nothing is emitted and the composer skips to
                // the end of this group.
                composer.skipToGroupEnd();
            }

            // The same instance is returned on every path that does not throw.
            return UnitResult.instance;
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw only satisfies the compiler and no
            // RuntimeException is ever built.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (XML parsing) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unwrapped.
        throw (T) thrown;
    }
}
