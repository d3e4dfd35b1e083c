/*
 * Draws the recording library screen as composable functions that take a ComposeScope plus integer
 * change masks. LibraryRoute collects the view model's UI state, installs a back handler and
 * caches two method references, then calls LibraryContent. LibraryContent stacks a collapsible
 * search header (SearchBar), a lazy list with an empty state and edge fades, and a bottom overlay
 * drawn by RecordingList. RecordingItem and PlaybackIndicatorIcon draw one row and its playback
 * icon. Each composable skips its body when its mask reports no changes, and keeps helpers in
 * remembered slots that it rebuilds only when an input they captured changed.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.telrodor.recorder.R;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Has only static members, so nothing here depends on an instance; the static block runs once,
 * when the class is first loaded.
 */
public abstract class LibraryScreenKt {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // Each sample takes its timestamp from its own new Date, so the three times are taken
        // moments apart at class load and need not be identical.
        Recording[] previews = new Recording[3];
        long time = new Date().getTime();
        previews[0] = new Recording("Meeting notes", time, 123L, "Meeting_notes.wav", 100500L, 1, null, 1, 256, 0);
        long time1 = new Date().getTime();
        previews[1] = new Recording("Lecture draft", time1, 456L, "Lecture_draft.wav", 455540L, 1, null, 2, 256, 0);
        long time2 = new Date().getTime();
        previews[2] = new Recording("Recording 3", time2, 45L, "Recording_3.wav", 45540L, 1, null, 3, 256, 0);
        // Sample list for previews; the result is not kept.
        ListFactory.of(previews);
    }

    /**
     * Lays out the library screen from uiState and viewModel. The parameter names do not match
     * what LibraryRoute passes. onBack receives the view model's onEvent reference and onSearch
     * the loadRecordingTechnicalDetails reference. onOpen, onRefresh and onClear receive
     * LibraryRoute's onBack, onSearch and onOpen. i holds the caller's change bits for the first
     * ten parameters, three bits each, and i2 holds those for num. After the body, a restart
     * lambda is registered that calls this method again with the same arguments.
     */
    public static final void LibraryContent(Clip modifier, float bottomInset, boolean active, LibraryUiState uiState,
            LibraryViewModel viewModel, Transform onBack, Transform2 onSearch, Transform onOpen, Transform onRefresh,
            Transform onClear, Integer num, ComposeScope composer, int i, int i2) {
        // The local names do not match the fields they read: recordings is uiState.selection,
        // libraryLocations is uiState.recordings and recentLocations is uiState.visibleRecordings.
        // The rest of the method goes by the local names.
        String searchQuery = uiState.searchQuery;
        List recordings = uiState.selection;
        boolean isLoading = uiState.isLoading;
        List libraryLocations = uiState.recordings;
        List recentLocations = uiState.visibleRecordings;
        // When currentRoute is non-null, it picks the details header (if nothing is selected),
        // lets the list padding grow to the sheet height and sets detailsOpen for RecordingList.
        Recording currentRecording = viewModel.currentRecording;
        String currentRoute = viewModel.currentRoute;
        composer.startRestartGroup(-1912935510);
        // Each parameter owns a three-bit slot in dirty, with slot n shifted left by 3n. If the
        // caller already filled a slot (for the first one, i & 6 is nonzero), its answer is kept.
        // Otherwise the composer is asked, and the slot gets its higher bit for changed or its
        // lower bit for unchanged. That gives 4/2 for modifier, 32/16 for bottomInset, 256/128 for
        // active, and so on.
        int dirty;
        if ((i & 6) == 0) {
            dirty = i | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changedFloat(bottomInset) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changedBoolean(active) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            // For uiState and viewModel, an extra caller bit (0x1000 and 0x8000) switches the test
            // from composer.changed to composer.changedInstance. The later rebuild checks read the
            // same bits.
            dirty |= ((i & 0x1000) == 0 ? composer.changed(uiState) : composer.changedInstance(uiState)) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= ((i & 0x8000) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 16384
                    : 8192;
        }
        if ((i & 0x30000) == 0) {
            dirty |= composer.changedInstance(onBack) ? 131072 : 65536;
        }
        if ((i & 0x180000) == 0) {
            dirty |= ((i & 0x200000) == 0 ? composer.changed(onSearch) : composer.changedInstance(onSearch)) ? 1048576
                    : 524288;
        }
        if ((i & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onOpen) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onRefresh) ? 67108864 : 33554432;
        }
        // onClear occupies the tenth slot, bits 28 to 30, so 536870912 marks it changed and
        // 268435456 unchanged. dirtyAll is the finished mask for the first ten parameters.
        int dirtyAll = (i & 0x30000000) == 0 ? dirty | (composer.changedInstance(onClear) ? 536870912 : 268435456)
                : dirty;
        int dirty1;
        // num is the eleventh parameter and so starts a second mask, dirty1, at bits 1 to 3: 4
        // means changed, 2 means unchanged.
        if ((i2 & 6) == 0) {
            dirty1 = i2 | (composer.changed(num) ? 4 : 2);
        } else {
            dirty1 = i2;
        }
        // The mask 0x12492493 keeps bit 0 and the lower "unchanged" bit of every slot; 306783378
        // is the same pattern without bit 0. The comparison therefore matches only when bit 0 is
        // clear and all ten slots report unchanged. The body is skipped only if, in addition,
        // dirty1 & 3 equals 2, which means num is unchanged too.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The label is resolved here and captured by ListSemanticsBuilder further down; it is
            // one of that builder's rebuild keys.
            String showSearchLabel = StringResources.getString(R.string.library_show_search, composer);
            KeyboardController focusController = (KeyboardController) composer.consume(CompositionLocals.FOCUS);
            KeyboardHelper keyboard = (KeyboardHelper) composer.consume(CompositionLocals.KEYBOARD);
            HapticHelper haptics = (HapticHelper) composer.consume(CompositionLocals.HAPTICS);
            // searchText is kept through rememberSaveable with no input keys. Its initializer,
            // InitialSearchText, captures uiState and is replaced in its slot whenever uiState is
            // reported changed.
            Object[] searchTextInputs = new Object[0];
            int uiStateBits = dirtyAll & 0x1c00;
            // This uiState test recurs below. It counts as changed when the uiState slot holds
            // 2048, or when the caller set the instance-check bit 0x1000 and changedInstance
            // reports a change.
            int searchTextInvalid = uiStateBits != 2048 && ((dirtyAll & 0x1000) == 0 || !composer.changedInstance(uiState))
                    ? 0 : 1;
            Object searchTextInit = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (searchTextInvalid != 0 || searchTextInit == empty) {
                searchTextInit = new InitialSearchText(uiState);
                composer.updateRememberedValue(searchTextInit);
            }
            MutableValue searchText = (MutableValue) SaveableStates.rememberSaveable(searchTextInputs,
                    (Thunk) searchTextInit, composer, 0);
            // The non-short-circuit | operators make every changed() call run on every pass, in
            // the same order, so the composer's remembered slots stay aligned between passes.
            boolean searchTextChanged = composer.changed(searchText);
            boolean uiStateChanged = uiStateBits == 2048 || (dirtyAll & 0x1000) != 0 && composer.changedInstance(uiState);
            int onBackBits = 0x70000 & dirtyAll;
            // The sync effect is rebuilt when the searchText holder, uiState or the onBack slot
            // (bits 0x70000, changed value 131072) changes. onBack here is the onEvent reference
            // supplied by LibraryRoute.
            boolean syncInvalid = searchTextChanged | uiStateChanged | onBackBits == 131072;
            Object syncEffect = composer.rememberedValue();
            if (syncInvalid || syncEffect == empty) {
                syncEffect = new SyncSearchTextEffect(uiState, onBack, searchText, null);
                composer.updateRememberedValue(syncEffect);
            }
            // The effect's only key is the constant UnitValue.INSTANCE, so replacing syncEffect in
            // its slot does not by itself change the key the effect is launched with.
            Effects.launchedEffect((Transform2) syncEffect, composer, UnitValue.INSTANCE);
            // scrollState belongs to the lazy column. Its canScrollBackward() decides whether the
            // top fade is drawn, and HeaderNestedScroll and DismissOnTouch both capture it.
            LazyScrollState scrollState = LazyScrollStates.remember(composer);
            // lastScrolledKey starts as null and is created once. ScrollOnResultsEffect receives
            // it along with uiState, scrollState and searchText.
            Object scrolledKeyValue = composer.rememberedValue();
            if (scrolledKeyValue == empty) {
                scrolledKeyValue = StateFactory.mutableValueOf(null);
                composer.updateRememberedValue(scrolledKeyValue);
            }
            MutableValue lastScrolledKey = (MutableValue) scrolledKeyValue;
            Boolean loadingKey = isLoading;
            // The scroll effect is rebuilt on a uiState, searchText or scrollState change. It is
            // launched with recentLocations and isLoading as keys, so a new visible list or a
            // loading flip relaunches it.
            boolean scrollEffectInvalid = (uiStateBits == 2048 || (dirtyAll & 0x1000) != 0 && composer.changedInstance(uiState))
                    | composer.changed(searchText) | composer.changed(scrollState);
            Object scrollEffect = composer.rememberedValue();
            if (scrollEffectInvalid || scrollEffect == empty) {
                scrollEffect = new ScrollOnResultsEffect(uiState, scrollState, lastScrolledKey, searchText, null);
                composer.updateRememberedValue(scrollEffect);
            }
            Effects.launchedEffect2(recentLocations, loadingKey, (Transform2) scrollEffect, composer);
            // The task scope is created on the first pass and reused afterwards. The submit,
            // close, focus, back and semantics handlers capture it to launch work outside
            // composition.
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = Effects.rememberTaskScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            TaskScope scope = (TaskScope) scopeValue;
            ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.DENSITY);
            // The header height is the larger of 72dp and 24sp converted to dp plus 48dp. If
            // spToDp returns 24, the sum is 72 and the height is 72dp; if it returns 36, the
            // height becomes 84dp.
            float headerHeight = ((DpValue) Comparisons.max(DpValue.of(72.0F),
                    DpValue.of(density.spToDp(TextUnits.sp(24)) + 48.0F))).value;
            // The pixel form is what HeaderNestedScroll gets. A change in density or font scale
            // rebuilds that connection through changedFloat(headerHeightPx).
            float headerHeightPx = density.dpToPx(headerHeight);
            // sheetHeight is a FloatHolder created once, starting at 0, and handed to
            // ListOverlayContent. listBottomPadding reads it in pixels.
            Object sheetHeightValue = composer.rememberedValue();
            if (sheetHeightValue == empty) {
                sheetHeightValue = new FloatHolder(0.0F);
                composer.updateRememberedValue(sheetHeightValue);
            }
            FloatHolder sheetHeight = (FloatHolder) sheetHeightValue;
            // With a route open, the bottom padding is at least 180dp and grows with the sheet.
            // For example, if pxToDp of the sheet height returns 240, the padding is 240dp; if it
            // returns 100, the padding stays 180dp. Without a route, the sheet height is not read.
            float listBottomPadding = currentRoute != null
                    ? ((DpValue) Comparisons.max(DpValue.of(180.0F), DpValue.of(density.pxToDp(sheetHeight.floatValue())))).value
                    : 180.0F;
            // headerProgress is a saveable float that sets the header's visible fraction: the
            // header box is headerProgress × headerHeight tall. Its initializer captures uiState
            // and is swapped on the same uiState test as searchText.
            Object[] headerProgressInputs = new Object[0];
            int headerProgressInvalid = uiStateBits != 2048
                    && ((dirtyAll & 0x1000) == 0 || !composer.changedInstance(uiState)) ? 0 : 1;
            Object headerProgressInit = composer.rememberedValue();
            if (headerProgressInvalid != 0 || headerProgressInit == empty) {
                headerProgressInit = new HeaderProgressInitializer(0, uiState);
                composer.updateRememberedValue(headerProgressInit);
            }
            FloatHolder headerProgress = (FloatHolder) SaveableStates.rememberSaveable(headerProgressInputs,
                    (Thunk) headerProgressInit, composer, 0);
            // searchFocused, revealingSearch and userScrolling are plain boolean holders created
            // once, each starting false. Several handlers below read and write them.
            Object searchFocusedValue = composer.rememberedValue();
            if (searchFocusedValue == empty) {
                searchFocusedValue = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(searchFocusedValue);
            }
            MutableValue searchFocused = (MutableValue) searchFocusedValue;
            Object revealingValue = composer.rememberedValue();
            if (revealingValue == empty) {
                revealingValue = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(revealingValue);
            }
            MutableValue revealingSearch = (MutableValue) revealingValue;
            Object userScrollingValue = composer.rememberedValue();
            if (userScrollingValue == empty) {
                userScrollingValue = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(userScrollingValue);
            }
            MutableValue userScrolling = (MutableValue) userScrollingValue;
            // Selection mode is on exactly when uiState.selection is non-empty. noSelection also
            // goes to SearchBar as its enabled flag, so the field is disabled while anything is
            // selected.
            boolean noSelection = recordings.isEmpty();
            boolean selectionMode = !noSelection;
            boolean showSearchHeader;
            // The search header is hidden only when both recording lists are empty and both the
            // local search text and uiState.searchQuery are empty. Unlike the empty state below,
            // isLoading is not consulted here.
            if (recentLocations.isEmpty() && libraryLocations.isEmpty() && readSearchText(searchText).length() <= 0
                    && searchQuery.length() <= 0) {
                showSearchHeader = false;
            } else {
                showSearchHeader = true;
            }
            boolean searchExpanded;
            // The search counts as expanded when the header is shown and the field is focused or
            // holds text. An empty, unfocused field collapses it.
            if (showSearchHeader && ((Boolean) searchFocused.getValue() || readSearchText(searchText).length() > 0)) {
                searchExpanded = true;
            } else {
                searchExpanded = false;
            }
            // These two flags are passed on as holders rather than as booleans. HeaderNestedScroll
            // and OnSearchFocusChanged are rebuilt less often than the flags change, and through
            // the holders they can still read the current values.
            MutableValue latestSearchExpanded = StateFactory.rememberUpdated(searchExpanded, composer);
            MutableValue latestSelectionMode = StateFactory.rememberUpdated(selectionMode, composer);
            WeakHashMap insetHolders = InsetsRegistry.holders;
            InsetsValue navigationInsets = InsetsAccess.current(composer).navigationBars;
            // This is the bottom navigation-bar inset in dp. When it is above zero, it makes the
            // bottom gradient taller.
            float navigationBarHeight = new InsetsPadding(navigationInsets,
                    (ScreenDensity) composer.consume(CompositionLocals.DENSITY)).bottom();
            // The screen background color is read once per pass and used for both edge gradients,
            // so they blend into the root background.
            long backgroundColor = ((AppColors) composer.consume(ColorLocals.COLORS)).background;
            // The open recording is looked up again only when either list, the route or the view
            // model's current recording changes.
            boolean openRecordingInvalid = composer.changed(recentLocations) | composer.changed(libraryLocations)
                    | composer.changed(currentRoute) | composer.changed(currentRecording);
            Object openRecordingValue = composer.rememberedValue();
            if (openRecordingInvalid || openRecordingValue == empty) {
                // Route ids take the form "rec/" plus the recording's id; id 42
                // matches route "rec/42". Recent locations are searched before library ones, and
                // the first match in each list wins.
                Iterator recentIterator = recentLocations.iterator();
                Object recentCandidate;
                do {
                    if (!recentIterator.hasNext()) {
                        recentCandidate = null;
                        break;
                    }
                    recentCandidate = recentIterator.next();
                } while (!Equality.areEqual(currentRoute, "rec/" + ((Recording) recentCandidate).id));
                // If neither list matches, the view model's currentRecording is used, but only
                // when its own "rec/" id matches the route. Otherwise found stays null.
                Recording found = (Recording) recentCandidate;
                if (found == null) {
                    Iterator libraryIterator = libraryLocations.iterator();
                    Object libraryCandidate;
                    do {
                        if (!libraryIterator.hasNext()) {
                            libraryCandidate = null;
                            break;
                        }
                        libraryCandidate = libraryIterator.next();
                    } while (!Equality.areEqual(currentRoute, "rec/" + ((Recording) libraryCandidate).id));
                    found = (Recording) libraryCandidate;
                    if (found == null) {
                        if (currentRecording != null && Equality.areEqual(currentRoute, "rec/" + currentRecording.id)) {
                            found = currentRecording;
                        } else {
                            found = null;
                        }
                    }
                }
                // The result is stored even when it is null. Null differs from the EMPTY marker,
                // so a miss stays cached until one of the four keys changes.
                composer.updateRememberedValue(found);
                openRecordingValue = found;
            }
            Recording openRecording = (Recording) openRecordingValue;
            Boolean loadingFlag = isLoading;
            // The route effect's rebuild test combines the num slot of dirty1 (4 means changed)
            // with the uiState test, then adds the onRefresh, viewModel, onBack and onOpen slots
            // one at a time.
            int routeKeys = ((dirty1 & 0xe) == 4 ? 1 : 0)
                    | (uiStateBits != 2048 && ((dirtyAll & 0x1000) == 0 || !composer.changedInstance(uiState)) ? 0 : 1);
            int onRefreshBits = 0xe000000 & dirtyAll;
            int routeKeysWithRefresh = routeKeys | (onRefreshBits == 67108864 ? 1 : 0);
            int viewModelBits = dirtyAll & 0xe000;
            int routeKeysWithViewModel = (viewModelBits != 16384
                    && ((dirtyAll & 0x8000) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1) | routeKeysWithRefresh;
            int onOpenBits = 0x1c00000 & dirtyAll;
            int routeKeysWithOpen = (onBackBits == 131072 ? 1 : 0)
                    | (routeKeysWithViewModel | (onOpenBits == 8388608 ? 1 : 0));
            // For onSearch, XOR with 0x180000 leaves a value above 1048576 only when the
            // instance-check bit 0x200000 is set, and only then is changedInstance asked. A slot
            // that already holds its changed value 1048576 counts on its own.
            int onSearchBits = 0x380000 & dirtyAll ^ 0x180000;
            int onSearchChanged;
            if ((onSearchBits <= 1048576 || !composer.changedInstance(onSearch)) && (dirtyAll & 0x180000) != 1048576) {
                onSearchChanged = 0;
            } else {
                onSearchChanged = 1;
            }
            int routeEffectInvalid = routeKeysWithOpen | onSearchChanged;
            Object routeEffect = composer.rememberedValue();
            if (routeEffectInvalid != 0 || routeEffect == empty) {
                // RouteEffect captures num, uiState, viewModel and five callbacks. It is launched
                // with num, isLoading and recentLocations as keys, so any of those three changing
                // restarts it.
                routeEffect = new RouteEffect(num, uiState, onRefresh, viewModel, onOpen, onBack, onSearch, null);
                composer.updateRememberedValue(routeEffect);
            }
            Effects.launchedEffect3(num, loadingFlag, recentLocations, (Transform2) routeEffect, composer);
            // The list state is saved and restored through a StateSaver made from ListStateSaveFn
            // and ListStateRestoreFn. The first value comes from ListStateInitializer, which is
            // refreshed whenever viewModel changes.
            Object[] listStateInputs = new Object[0];
            ListStateSaveFn saveFn = new ListStateSaveFn(0);
            ListStateRestoreFn restoreFn = new ListStateRestoreFn(0);
            StateSaver listSaver = new StateSaver(saveFn, restoreFn);
            int viewModelChanged = viewModelBits != 16384
                    && ((dirtyAll & 0x8000) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object listStateInit = composer.rememberedValue();
            if (viewModelChanged != 0 || listStateInit == empty) {
                listStateInit = new ListStateInitializer(viewModel);
                composer.updateRememberedValue(listStateInit);
            }
            EventSink listState = (EventSink) SaveableStates.rememberSaveableWithSaver(listStateInputs, listSaver,
                    (Thunk) listStateInit, composer, 0);
            Object interactionsValue = composer.rememberedValue();
            zs5 interactions = (zs5) (interactionsValue == empty ? b21.a(composer)
                    : interactionsValue);
            // listDragged starts false and is created once. PressCollector receives the
            // interaction source and this flag, and is launched with the interaction source as its
            // key.
            Object listDraggedValue = composer.rememberedValue();
            if (listDraggedValue == empty) {
                listDraggedValue = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(listDraggedValue);
            }
            MutableValue listDragged = (MutableValue) listDraggedValue;
            Object pressCollector = composer.rememberedValue();
            if (pressCollector == empty) {
                pressCollector = new PressCollector(interactions, listDragged, null);
                composer.updateRememberedValue(pressCollector);
            }
            Effects.launchedEffect((Transform2) pressCollector, composer, interactions);
            // navigationPending is one flag shared by SearchFocusEffect and HeaderBackHandler;
            // both receive the same holder.
            Object navigationPendingValue = composer.rememberedValue();
            if (navigationPendingValue == empty) {
                navigationPendingValue = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(navigationPendingValue);
            }
            MutableValue navigationPending = (MutableValue) navigationPendingValue;
            // firstItemVisible is a derived state computed from listState by FirstItemVisibleCalc.
            // It is rebuilt only when a different listState is supplied.
            boolean listStateChanged = composer.changed(listState);
            Object firstVisibleValue = composer.rememberedValue();
            if (listStateChanged || firstVisibleValue == empty) {
                firstVisibleValue = DerivedStates.derivedOf(new FirstItemVisibleCalc(0, listState));
                composer.updateRememberedValue(firstVisibleValue);
            }
            ReadState firstItemVisible = (ReadState) firstVisibleValue;
            // The focus effect is keyed on the current values of listDragged and firstItemVisible,
            // so it relaunches whenever the list starts or stops being dragged or its first item
            // comes into or leaves view.
            Boolean draggedKey = (Boolean) listDragged.getValue();
            Boolean atTopKey = (Boolean) firstItemVisible.getValue();
            // The focus effect object is rebuilt when a holder, the list state, the viewModel slot
            // or the onOpen slot (bits 0x1c00000, changed value 8388608) changes.
            boolean focusEffectInvalid = composer.changed(listDragged) | composer.changed(firstItemVisible)
                    | (viewModelBits == 16384 || (dirtyAll & 0x8000) != 0 && composer.changedInstance(viewModel))
                    | composer.changed(listState) | onOpenBits == 8388608;
            Object focusEffect = composer.rememberedValue();
            if (focusEffectInvalid || focusEffect == empty) {
                focusEffect = new SearchFocusEffect(viewModel, listState, onOpen, listDragged, navigationPending,
                        firstItemVisible, null);
                composer.updateRememberedValue(focusEffect);
            }
            Effects.launchedEffect2(draggedKey, atTopKey, (Transform2) focusEffect, composer);
            boolean selectionChanged = composer.changed(recordings);
            Object selectedIdsValue = composer.rememberedValue();
            // selectedIds holds the id of each recording in list order. Duplicates collapse
            // into one entry. The set is rebuilt only when the list compares unequal, and it is
            // empty outside selection mode.
            if (selectionChanged || selectedIdsValue == empty) {
                LinkedHashSet ids = new LinkedHashSet<>();
                selectedIdsValue = ids;
                for (Recording item : (Iterable<Recording>) recordings) {
                    ids.add(item.id);
                }
                composer.updateRememberedValue(selectedIdsValue);
            }
            Set selectedIds = (Set) selectedIdsValue;
            // The header mode is chosen in priority order. An inactive screen gets null. Otherwise
            // a non-empty selection gives SelectionHeader, an open route gives DetailsHeader, and
            // a focused field or non-empty search text gives SearchState. If none applies, the
            // mode is null.
            Object headerMode;
            if (active) {
                if (!noSelection) {
                    headerMode = new SelectionHeader(selectedIds);
                } else if (currentRoute != null) {
                    headerMode = new DetailsHeader(currentRoute);
                } else {
                    if (!(Boolean) searchFocused.getValue() && readSearchText(searchText).length() <= 0) {
                        headerMode = null;
                    } else {
                        headerMode = new SearchState(readSearchText(searchText), (Boolean) searchFocused.getValue());
                    }
                }
            } else {
                headerMode = null;
            }
            boolean onBackChanged = onBackBits == 131072;
            // HeaderBackHandler is rebuilt when the list state, onBack, onOpen, search text
            // holder, keyboard, focus controller, task scope or header progress changes.
            boolean headerInvalid = composer.changed(listState) | onBackChanged | onOpenBits == 8388608
                    | composer.changed(searchText) | composer.changed(keyboard) | composer.changedInstance(focusController)
                    | composer.changedInstance(scope) | composer.changed(headerProgress);
            Object headerBack = composer.rememberedValue();
            if (headerInvalid || headerBack == empty) {
                headerBack = new HeaderBackHandler(onBack, listState, onOpen, navigationPending, keyboard, focusController,
                        scope, revealingSearch, searchText, headerProgress, null);
                composer.updateRememberedValue(headerBack);
            }
            // rememberHeader returns a controller. The code below reads three things from it:
            // modeState (to decide the reveal offset and whether the details header is showing),
            // height() and offset().
            HeaderController header = HeaderSupport.rememberHeader(headerMode, (Transform2) headerBack, composer, 0, 6);
            HeaderModeState headerModeState = header.modeState;
            // headerOffset is a derived value computed from the list state and the header
            // controller. RecordingList reads it as a float offset, and RecordingListContent
            // receives it as well.
            boolean headerOffsetInvalid = composer.changed(listState) | composer.changed(header);
            Object headerOffsetValue = composer.rememberedValue();
            if (headerOffsetInvalid || headerOffsetValue == empty) {
                headerOffsetValue = DerivedStates.derivedOf(new HeaderOffsetCalc(listState, header));
                composer.updateRememberedValue(headerOffsetValue);
            }
            ReadState headerOffset = (ReadState) headerOffsetValue;
            Boolean expandedKey = searchExpanded;
            Boolean selectionKey = selectionMode;
            // HeaderVisibilityEffect is launched with searchExpanded and selectionMode as keys, so
            // toggling either one relaunches it with the same headerProgress holder.
            boolean visibilityInvalid = composer.changedBoolean(searchExpanded) | composer.changedBoolean(selectionMode)
                    | composer.changed(headerProgress);
            Object visibilityEffect = composer.rememberedValue();
            if (visibilityInvalid || visibilityEffect == empty) {
                visibilityEffect = new HeaderVisibilityEffect(searchExpanded, selectionMode, headerProgress, null);
                composer.updateRememberedValue(visibilityEffect);
            }
            Effects.launchedEffect2(expandedKey, selectionKey, (Transform2) visibilityEffect, composer);
            // The nested-scroll connection is rebuilt only when scrollState or headerHeightPx
            // changes. The flags it needs arrive through the rememberUpdated holders, and
            // userScrolling is shared with DismissOnTouch.
            boolean nestedScrollInvalid = composer.changed(scrollState) | composer.changedFloat(headerHeightPx);
            Object nestedScrollValue = composer.rememberedValue();
            if (nestedScrollInvalid || nestedScrollValue == empty) {
                nestedScrollValue = new HeaderNestedScroll(headerHeightPx, headerProgress, latestSelectionMode,
                        latestSearchExpanded, scrollState, userScrolling);
                composer.updateRememberedValue(nestedScrollValue);
            }
            HeaderNestedScroll nestedScroll = (HeaderNestedScroll) nestedScrollValue;
            // The root box fills the given modifier's space, is shifted by the header controller's
            // offset, paints the theme background and is tagged "library_root" for tests.
            Clip headerAware = HeaderSupport.offsetBy(Sizing.fillMaxSize(modifier), header.offset());
            LocalKey colorsKey = ColorLocals.COLORS;
            Clip rootModifier = Tags.testTag(Backgrounds.background(headerAware,
                    ((AppColors) composer.consume(colorsKey)).background, Shapes.RECTANGLE), "library_root");
            BoxAlignment topStart = Alignments.TOP_START;
            LayoutPolicy rootPolicy = Boxes.policy(topStart, false);
            // Every node is emitted the same way: on the first insertion the node is created,
            // otherwise the existing one is reused. Then the policy, the composition locals, the
            // key hash and the materialized modifier are pushed into the node, in that order.
            int rootKeyHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
            LocalValuesMap rootLocals = composer.currentLocalMap();
            Clip rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier);
            composer.startReusableNode();
            boolean inserting = composer.isInserting();
            NodeConstructor nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            PolicySetter setPolicy = NodeSetters.SET_POLICY;
            Updaters.set(setPolicy, composer, rootPolicy);
            LocalsSetter setLocals = NodeSetters.SET_LOCALS;
            Updaters.set(setLocals, composer, rootLocals);
            Integer rootKey = rootKeyHash;
            KeyHashSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            Updaters.set(setKeyHash, composer, rootKey);
            Updaters.reuse(composer);
            ModifierSetter setModifier = NodeSetters.SET_MODIFIER;
            Updaters.set(setModifier, composer, rootMaterialized);
            EmptyClip base = EmptyClip.INSTANCE;
            // A tap on the column runs HideKeyboardOnTap, which captures the keyboard and focus
            // controller. It is rebuilt when either one changes.
            Clip columnBase = Sizing.fillMaxSize(SystemPadding.apply(base));
            Object columnInteractionsValue = composer.rememberedValue();
            zs5 columnInteractions = (zs5) (columnInteractionsValue == empty
                    ? b21.a(composer) : columnInteractionsValue);
            boolean hideKeyboardInvalid = composer.changed(keyboard) | composer.changedInstance(focusController);
            Object hideKeyboard = composer.rememberedValue();
            if (hideKeyboardInvalid || hideKeyboard == empty) {
                hideKeyboard = new HideKeyboardOnTap(keyboard, focusController);
                composer.updateRememberedValue(hideKeyboard);
            }
            Clip columnModifier = Clickables.clickable(columnBase, columnInteractions, null, false, null,
                    (Thunk) hideKeyboard, 28);
            ColumnPolicy columnPolicy = Columns.policy(Arrangements.TOP, Alignments.START, composer, 0);
            int columnKeyHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
            LocalValuesMap columnLocals = composer.currentLocalMap();
            Clip columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, columnPolicy);
            Updaters.set(setLocals, composer, columnLocals);
            NodeKeys.apply(columnKeyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, columnMaterialized);
            BoxAlignment bottomCenter = Alignments.BOTTOM_CENTER;
            BoxArea boxArea = BoxArea.INSTANCE;
            // The header is composed only when it is allowed and partly revealed. At
            // headerProgress 0, the else branch opens its own empty group, so the two branches
            // never share stored slots.
            if (showSearchHeader && headerProgress.floatValue() > 0.0F) {
                composer.startReplaceGroup(2005415208);
                // The header box height scales linearly: headerProgress 0.5 with a 72dp header
                // gives 36dp. The alpha layer reads the same progress, and clipToBounds crops the
                // bar as the box shrinks.
                Clip headerSize = Sizing.height(Sizing.fillMaxWidth(base), headerProgress.floatValue() * headerHeight);
                boolean progressChanged = composer.changed(headerProgress);
                Object alphaLayer = composer.rememberedValue();
                if (progressChanged || alphaLayer == empty) {
                    alphaLayer = new HeaderAlphaLayer(headerProgress);
                    composer.updateRememberedValue(alphaLayer);
                }
                Clip headerModifier = Tags.testTag(Clipping.clipToBounds(GraphicsLayers.layer(headerSize,
                        (Transform) alphaLayer)), "library_search_header");
                LayoutPolicy headerPolicy = Boxes.policy(topStart, false);
                int headerKeyHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
                LocalValuesMap headerLocals = composer.currentLocalMap();
                Clip headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier);
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, headerPolicy);
                Updaters.set(setLocals, composer, headerLocals);
                NodeKeys.apply(headerKeyHash, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, headerMaterialized);
                // The bar is anchored to the bottom centre of the header box and bounded by
                // headerHeight. While the box is shorter, only the bottom part of the bar shows
                // within the clip.
                Clip searchModifier = Sizing.fillMaxWidth(boxArea.align(base, bottomCenter))
                        .then(new SizeBounds(0.0F, headerHeight, 0.0F, headerHeight, false, 5));
                String text = readSearchText(searchText);
                boolean focused = (Boolean) searchFocused.getValue();
                // When the header is in search mode, the bar gets the header controller's current
                // height as its reveal offset; otherwise it gets 0.
                float revealOffset = headerModeState.getValue() instanceof SearchState ? header.height() : 0.0F;
                // The text, submit, close and focus callbacks all capture onBack, which
                // LibraryRoute fills with the onEvent reference, so search changes are reported
                // through it. Each is rebuilt when its captured holders or the onBack slot change.
                boolean updateInvalid = composer.changed(searchText) | onBackBits == 131072;
                Object updateText = composer.rememberedValue();
                if (updateInvalid || updateText == empty) {
                    updateText = new UpdateSearchText(onBack, searchText);
                    composer.updateRememberedValue(updateText);
                }
                Transform onTextChanged = (Transform) updateText;
                boolean submitInvalid = composer.changed(searchText) | onBackBits == 131072 | composer.changed(keyboard)
                        | composer.changedInstance(focusController) | composer.changedInstance(scope)
                        | composer.changed(headerProgress);
                Object submit = composer.rememberedValue();
                if (submitInvalid || submit == empty) {
                    submit = new SubmitSearch(scope, focusController, onBack, searchText, revealingSearch, headerProgress,
                            keyboard);
                    composer.updateRememberedValue(submit);
                }
                Thunk onSubmit = (Thunk) submit;
                boolean closeInvalid = composer.changed(searchText) | onBackBits == 131072 | composer.changed(keyboard)
                        | composer.changedInstance(focusController) | composer.changedInstance(scope)
                        | composer.changed(headerProgress);
                Object close = composer.rememberedValue();
                if (closeInvalid || close == empty) {
                    CloseSearch closeSearch = new CloseSearch(scope, focusController, onBack, revealingSearch, searchText,
                            headerProgress, keyboard);
                    composer.updateRememberedValue(closeSearch);
                    close = closeSearch;
                }
                Thunk onClose = (Thunk) (CallableRef) close;
                // The focus callback also captures latestSelectionMode, so a focus change can see
                // whether recordings are selected without rebuilding on every selection change.
                boolean focusInvalid = composer.changed(searchText) | composer.changed(latestSelectionMode)
                        | onBackBits == 131072 | composer.changed(keyboard) | composer.changedInstance(focusController)
                        | composer.changedInstance(scope) | composer.changed(headerProgress);
                Object focusChange = composer.rememberedValue();
                if (focusInvalid || focusChange == empty) {
                    OnSearchFocusChanged onFocus = new OnSearchFocusChanged(latestSelectionMode, searchFocused, searchText,
                            onBack, keyboard, focusController, scope, revealingSearch, headerProgress);
                    composer.updateRememberedValue(onFocus);
                    focusChange = onFocus;
                }
                Transform onFocusChanged = (Transform) focusChange;
                // enabled is noSelection, and focused is the current searchFocused value. The text
                // shown is the local searchText, not uiState.searchQuery.
                SearchBar(text, onTextChanged, onSubmit, onClose, noSelection, focused, onFocusChanged, searchModifier,
                        revealOffset, composer, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2007279548);
                composer.endReplaceGroup();
            }
            // The list area is a full-size box holding, in order, the lazy column, the optional
            // empty state and the optional top fade, so later children are drawn over earlier
            // ones.
            Clip listArea = Sizing.fillMaxSize(base);
            LayoutPolicy listAreaPolicy = Boxes.policy(topStart, false);
            int listAreaKeyHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
            LocalValuesMap listAreaLocals = composer.currentLocalMap();
            Clip listAreaMaterialized = ModifierMaterializer.materialize(composer, listArea);
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, listAreaPolicy);
            Updaters.set(setLocals, composer, listAreaLocals);
            NodeKeys.apply(listAreaKeyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, listAreaMaterialized);
            Clip listTagged = Tags.testTag(Sizing.fillMaxSize(base), "library_list");
            Clip scrollConnection;
            // The nested-scroll connection is attached only while the search header is allowed;
            // without it, list scrolling does not reach HeaderNestedScroll.
            if (showSearchHeader) {
                scrollConnection = NestedScrolls.connect(base, nestedScroll, null);
            } else {
                scrollConnection = base;
            }
            Clip listModifier = listTagged.then(scrollConnection);
            Boolean selectionPointerKey = selectionMode;
            boolean scrollStateChanged = composer.changed(scrollState);
            Object dismissValue = composer.rememberedValue();
            if (scrollStateChanged || dismissValue == empty) {
                // DismissOnTouch captures userScrolling and scrollState. The pointer modifier
                // restarts its handler based on scrollState and the selection flag.
                dismissValue = new DismissOnTouch(userScrolling, scrollState);
                composer.updateRememberedValue(dismissValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) dismissValue;
            PointerKey defaultPointerKey = PointerInputs.DEFAULT;
            Clip pointerModifier = listModifier.then(new PointerHandlerModifier(scrollState, selectionPointerKey, handler, 4));
            // The traversal semantics builder is rebuilt when header visibility, selection mode,
            // header progress, the label or the scope changes.
            boolean semanticsInvalid = composer.changedBoolean(showSearchHeader) | composer.changedBoolean(selectionMode)
                    | composer.changed(headerProgress) | composer.changed(showSearchLabel) | composer.changedInstance(scope);
            Object semantics = composer.rememberedValue();
            if (semanticsInvalid || semantics == empty) {
                semantics = new ListSemanticsBuilder(showSearchHeader, selectionMode, headerProgress, showSearchLabel,
                        scope);
                composer.updateRememberedValue(semantics);
            }
            Clip semanticModifier = Semantics.traversalSemantics(pointerModifier, (Transform) semantics);
            // Only the bottom padding is set. It is the list padding plus the caller's inset, so
            // 180dp plus a 24dp inset gives 204dp.
            ContentPadding contentPadding = Paddings.values(0.0F, 0.0F, 0.0F, listBottomPadding + bottomInset, 7);
            boolean uiStateChangedForList;
            if (uiStateBits != 2048 && ((dirtyAll & 0x1000) == 0 || !composer.changedInstance(uiState))) {
                uiStateChangedForList = false;
            } else {
                uiStateChangedForList = true;
            }
            // The list content is rebuilt on changes to uiState, selection mode, viewModel,
            // haptics, the header controller, headerOffset, or any callback slot, including
            // onClear's at bits 0x70000000 (changed value 536870912).
            boolean listKeys = onOpenBits == 8388608
                    | (uiStateChangedForList | composer.changedBoolean(selectionMode)
                            | (viewModelBits == 16384 || (dirtyAll & 0x8000) != 0 && composer.changedInstance(viewModel))
                            | composer.changedInstance(haptics))
                    | onRefreshBits == 67108864
                    | onBackBits == 131072;
            boolean onSearchChangedForList;
            if ((onSearchBits <= 1048576 || !composer.changedInstance(onSearch)) && (dirtyAll & 0x180000) != 1048576) {
                onSearchChangedForList = false;
            } else {
                onSearchChangedForList = true;
            }
            boolean listContentInvalid = listKeys | onSearchChangedForList | (dirtyAll & 0x70000000) == 536870912
                    | composer.changedInstance(header) | composer.changed(headerOffset);
            Object listContent = composer.rememberedValue();
            if (listContentInvalid || listContent == empty) {
                listContent = new RecordingListContent(uiState, selectionMode, viewModel, onSearch, haptics, onOpen,
                        onRefresh, onBack, onClear, header, headerOffset);
                composer.updateRememberedValue(listContent);
            }
            // The lazy column takes its items from RecordingListContent, scrolls with scrollState
            // and carries the tag, nested-scroll, pointer and semantics modifiers built above.
            LazyLists.column(0, 504, null, null, null, null, (Transform) listContent, composer, scrollState,
                    semanticModifier, contentPadding, false);
            // The empty state appears only when loading has finished, both lists are empty and
            // both search strings are empty. While loading, the screen shows neither the empty
            // state nor the search header.
            if (!isLoading && recentLocations.isEmpty() && libraryLocations.isEmpty()
                    && readSearchText(searchText).length() == 0 && searchQuery.length() == 0) {
                composer.startReplaceGroup(1626112643);
                // The empty state is centred with 24dp horizontal padding. Its illustration and
                // message are stacked with 16dp between them and centred vertically and
                // horizontally.
                Clip emptyModifier = Paddings.symmetricDefault(boxArea.align(base, Alignments.CENTER), 24.0F, 0.0F, 2);
                ColumnPolicy emptyPolicy = Columns.policy(new SpacedArrangement(16.0F, true, new VerticalCenterAligner()),
                        Alignments.CENTER_HORIZONTALLY, composer, 54);
                int emptyKeyHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
                LocalValuesMap emptyLocals = composer.currentLocalMap();
                Clip emptyMaterialized = ModifierMaterializer.materialize(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, emptyPolicy);
                Updaters.set(setLocals, composer, emptyLocals);
                NodeKeys.apply(emptyKeyHash, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, emptyMaterialized);
                // active is forwarded to the illustration, and dirtyAll & 0x380 passes active's
                // change bits on along with it.
                Illustrations.image(R.drawable.illustration_empty_drawer, Sizing.dimensions(base, 172.0F, 144.0F), active,
                        0.0F, 0.0F, 0.0F, composer, dirtyAll & 0x380 | 0x30);
                String emptyText = StringResources.getString(R.string.player_list_empty, composer);
                TypeStyle emptyStyle = ((AppTypography) composer.consume(TypographyLocals.TYPOGRAPHY)).bodyLarge;
                Texts.text(emptyText, null, ((AppColors) composer.consume(colorsKey)).onSurfaceVariant, 0L, null, 0L,
                        new TextAlignValue(3), 0L, 0, false, 0, 0, emptyStyle, composer, 0, 0, 130042);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1627009814);
                composer.endReplaceGroup();
            }
            // The 16dp top fade, from the background color to transparent, is drawn only when the
            // list can scroll back, that is, when content is hidden above.
            if (scrollState.canScrollBackward()) {
                composer.startReplaceGroup(1627078262);
                Boxes.box(Tags.testTag(Backgrounds.gradientBackground(
                        Sizing.height(Sizing.fillMaxWidth(boxArea.align(base, Alignments.TOP_CENTER)), 16.0F),
                        Gradients.vertical(ListFactory.of(new ColorValue[]{ColorValue.box(backgroundColor),
                                ColorValue.box(ColorValue.TRANSPARENT)}))),
                        "library_top_fade"), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1627631798);
                composer.endReplaceGroup();
            }
            // These two calls close the list-area box and then the column. What follows is drawn
            // directly in the root box, above the column.
            composer.endNode();
            composer.endNode();
            // The bottom gradient is 48dp plus the navigation-bar height, running from transparent
            // to the background. With a 24dp bar it is 72dp tall; with no bar it is not drawn at
            // all.
            if (DpValue.compare(navigationBarHeight, 0.0F) > 0) {
                composer.startReplaceGroup(829999658);
                Boxes.box(Backgrounds.gradientBackground(
                        Sizing.height(Sizing.fillMaxWidth(boxArea.align(base, bottomCenter)), 48.0F + navigationBarHeight),
                        Gradients.vertical(ListFactory.of(new ColorValue[]{ColorValue.box(ColorValue.TRANSPARENT),
                                ColorValue.box(backgroundColor)}))), composer,
                        0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(830437874);
                composer.endReplaceGroup();
            }
            // RecordingList gets the list state, the interaction source, and detailsOpen set from
            // the route. Scrolling is locked while the header is in details mode. The overlay
            // content, ListOverlayContent, is cached as a remembered lambda.
            RecordingList(SystemPadding.apply(boxArea.align(base, bottomCenter)), bottomInset, currentRoute != null,
                    listState, interactions, headerModeState.getValue() instanceof DetailsHeader,
                    ((Number) headerOffset.getValue()).floatValue(),
                    ComposableLambdas.rememberLambda(-1652161990, new ListOverlayContent(viewModel, openRecording, onOpen,
                            sheetHeight, onSearch, onRefresh, onBack), composer), composer, dirtyAll & 0x70 | 0xc06000);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this call can be recomposed on its own; the
        // lambda stored in it repeats the call with the same arguments and masks.
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new LibraryContentRestart(modifier, bottomInset, active, uiState, viewModel, onBack,
                    onSearch, onOpen, onRefresh, onClear, num, i, i2);
        }
    }

    /**
     * Starts the search reveal. The order matters: revealing is set first, so further calls return
     * at once until something clears it. Then the text is cleared, the empty query is sent through
     * onEvent, the keyboard and focus are dropped, and RevealSearchTask is launched with the
     * progress and revealing holders.
     */
    public static final void openSearch(TaskScope scope, KeyboardController focusController, Transform onEvent,
            MutableValue revealing, MutableValue searchText, FloatHolder headerProgress, KeyboardHelper keyboard) {
        if ((Boolean) revealing.getValue()) {
            return;
        }
        revealing.setValue(Boolean.TRUE);
        searchText.setValue("");
        onEvent.invoke(new SearchQueryChanged(""));
        if (keyboard != null) {
            ((KeyboardHider) keyboard).hide();
        }
        KeyboardController.clearFocus(focusController);
        Launcher.launch(scope, null, new RevealSearchTask(headerProgress, revealing, null), 3);
    }

    /**
     * Casts the holder's value to String. Callers call length() on the result, so the holder must
     * contain a non-null String.
     */
    public static final String readSearchText(MutableValue state) {
        return (String) state.getValue();
    }

    /**
     * Shows the details sheet for one recording. The sheet is keyed by the recording's id, so
     * each recording gets its own sheet identity.
     */
    public static final void openRecordingDetails(Transform onShowSheet, Transform onOpen, Transform onRefresh,
            Transform2 loadDetails, LibraryViewModel viewModel, Recording recording) {
        int id = recording.id;
        RecordingDetailsSheet content = new RecordingDetailsSheet(onOpen, onShowSheet, onRefresh, loadDetails,
                viewModel, recording);
        // The sheet content is wrapped in a CoroutineScopeHolder before it goes into the event.
        CoroutineScopeHolder sheetContent = new CoroutineScopeHolder(-558851117, true, content);
        Integer sheetKey = id;
        SheetType type = SheetType.RecordingDetails;
        // The event carries the wrapped content, SheetType.RecordingDetails as its type and the
        // recording id as its key.
        onShowSheet.invoke(new ShowSheetEvent(sheetContent, null, true, type, sheetKey, 34));
    }

    /**
     * Draws the rounded search field. The text and focus are supplied by the caller, and edits,
     * search, clear and focus changes are reported through the four callbacks. revealOffset and
     * the accent color are passed to the decoration.
     */
    public static final void SearchBar(String searchText, Transform onSearchChanged, Thunk onSearch, Thunk onClear,
            boolean enabled, boolean focused, Transform onRequestFocus, Clip modifier, float revealOffset,
            ComposeScope composer, int i) {
        composer.startRestartGroup(642075042);
        // Unlike LibraryContent, every slot is filled here from the composer's own checks, so
        // caller bits in i are OR-ed in but never replace a check.
        int dirty = i | (composer.changed(searchText) ? 4 : 2) | (composer.changedInstance(onSearchChanged) ? 32 : 16)
                | (composer.changedInstance(onSearch) ? 256 : 128) | (composer.changedInstance(onClear) ? 2048 : 1024)
                | (composer.changedBoolean(enabled) ? 16384 : 8192) | (composer.changedBoolean(focused) ? 131072 : 65536)
                | (composer.changedInstance(onRequestFocus) ? 1048576 : 524288)
                | (composer.changed(modifier) ? 8388608 : 4194304)
                | (composer.changedFloat(revealOffset) ? 67108864 : 33554432);
        // The mask 0x2492493 keeps bit 0 and the lower "unchanged" bit of the nine slots, and
        // 38347922 is that pattern without bit 0. The body runs unless all nine parameters are
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            LocalKey colorsKey = ColorLocals.COLORS;
            long accentColor = ((AppColors) composer.consume(colorsKey)).accent;
            // The bar gets 16dp horizontal and 8dp vertical padding outside its background, then
            // the searchContainer color with 32dp rounded corners, and the tag "library_search".
            Clip barModifier = Tags.testTag(Backgrounds.background(Paddings.symmetric(modifier, 16.0F, 8.0F),
                    ((AppColors) composer.consume(colorsKey)).searchContainer, RoundedShapes.rounded(32.0F)),
                    "library_search");
            LayoutPolicy boxPolicy = Boxes.policy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap locals = composer.currentCompositionLocals();
            Clip materialized = ModifierMaterializer.materialize(composer, barModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.SET_POLICY, composer, boxPolicy);
            Updaters.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer key = keyHash;
            Updaters.set(NodeSetters.SET_KEY_HASH, composer, key);
            Updaters.reuse(composer);
            Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
            SearchFieldImpl field = SearchFieldImpl.INSTANCE;
            FillModifier fillWidth = Sizing.FILL_WIDTH;
            // The focus callback is rebuilt only when the onRequestFocus slot (bits 0x380000)
            // holds its changed value 1048576.
            int focusRequestChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
            Object focusCallback = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (focusRequestChanged != 0 || focusCallback == empty) {
                focusCallback = new FocusChangeCallback(1, onRequestFocus);
                composer.updateRememberedValue(focusCallback);
            }
            Clip inputModifier = Tags.testTag(FocusEvents.onFocusChanged(fillWidth, (Transform) focusCallback),
                    "library_search_input");
            // The search-specific colors are resolved here from the field tokens. Disabled
            // variants apply the disabled opacity to their base token.
            long transparent = ColorValue.TRANSPARENT;
            ColorToken textToken = SearchFieldTokens.INPUT_TEXT;
            long focusedText = ColorLocals.resolve(textToken, composer);
            long unfocusedText = ColorLocals.resolve(textToken, composer);
            ColorToken disabledInputToken = InputTokens.disabledInputColor;
            long disabledInputBase = ColorLocals.resolve(disabledInputToken, composer);
            float disabledInputOpacity = InputTokens.disabledInputOpacity;
            long disabledText = ColorValue.withAlpha(disabledInputOpacity, disabledInputBase);
            ColorToken caretToken = InputTokens.caretColor;
            long caret = ColorLocals.resolve(caretToken, composer);
            StaticLocalKey selectionKey = SelectionColorsLocal.KEY;
            SelectionColorsValue selectionColors = (SelectionColorsValue) composer.consume(selectionKey);
            ColorToken leadingToken = SearchFieldTokens.LEADING_ICON;
            long focusedLeading = ColorLocals.resolve(leadingToken, composer);
            long unfocusedLeading = ColorLocals.resolve(leadingToken, composer);
            ColorToken disabledLeadingToken = InputTokens.disabledLeadingIconColor;
            long disabledLeadingBase = ColorLocals.resolve(disabledLeadingToken, composer);
            float disabledLeadingOpacity = InputTokens.disabledLeadingIconOpacity;
            long disabledLeading = ColorValue.withAlpha(disabledLeadingOpacity, disabledLeadingBase);
            ColorToken trailingToken = SearchFieldTokens.TRAILING_ICON;
            long focusedTrailing = ColorLocals.resolve(trailingToken, composer);
            long unfocusedTrailing = ColorLocals.resolve(trailingToken, composer);
            ColorToken disabledTrailingToken = InputTokens.disabledTrailingIconColor;
            long disabledTrailingBase = ColorLocals.resolve(disabledTrailingToken, composer);
            float disabledTrailingOpacity = InputTokens.disabledTrailingIconOpacity;
            long disabledTrailing = ColorValue.withAlpha(disabledTrailingOpacity, disabledTrailingBase);
            ColorToken placeholderToken = SearchFieldTokens.PLACEHOLDER;
            long focusedPlaceholder = ColorLocals.resolve(placeholderToken, composer);
            long unfocusedPlaceholder = ColorLocals.resolve(placeholderToken, composer);
            long disabledPlaceholder = ColorValue.withAlpha(disabledInputOpacity,
                    ColorLocals.resolve(disabledInputToken, composer));
            ColorToken prefixToken = InputTokens.prefixColor;
            long focusedPrefix = ColorLocals.resolve(prefixToken, composer);
            long unfocusedPrefix = ColorLocals.resolve(prefixToken, composer);
            long disabledPrefix = ColorValue.withAlpha(disabledInputOpacity, ColorLocals.resolve(prefixToken, composer));
            ColorToken suffixToken = InputTokens.suffixColor;
            long focusedSuffix = ColorLocals.resolve(suffixToken, composer);
            long unfocusedSuffix = ColorLocals.resolve(suffixToken, composer);
            long disabledSuffix = ColorValue.withAlpha(disabledInputOpacity, ColorLocals.resolve(suffixToken, composer));
            ColorToken containerToken = SearchFieldTokens.CONTAINER;
            long focusedContainer = ColorLocals.resolve(containerToken, composer);
            long unfocusedContainer = (0x5fffff & 0x200000) != 0 ? ColorLocals.resolve(containerToken, composer)
                    : transparent;
            long disabledContainer = ColorLocals.resolve(containerToken, composer);
            long unspecified = ColorValue.UNSPECIFIED;
            AppColors colors = (AppColors) composer.consume(ColorLocals.COLORS);
            SelectionColorsValue currentSelection = (SelectionColorsValue) composer.consume(selectionKey);
            // A full FieldColors set is built once and cached on the AppColors instance. If the
            // cache exists but holds different selection colors, a copy with the current selection
            // colors replaces it.
            FieldColors defaults = colors.textFieldColorsCache;
            if (defaults != null) {
                if (!Equality.areEqual(defaults.selectionColors, currentSelection)) {
                    defaults = FieldColors.withSelection(defaults, currentSelection);
                    colors.textFieldColorsCache = defaults;
                }
            } else {
                long focusInputColor = ColorLocals.fromScheme(colors, InputTokens.focusInputColor);
                long inputColor = ColorLocals.fromScheme(colors, InputTokens.inputColor);
                long disabledInputColor = ColorValue.withAlpha(disabledInputOpacity,
                        ColorLocals.fromScheme(colors, disabledInputToken));
                long errorInputColor = ColorLocals.fromScheme(colors, InputTokens.errorInputColor);
                ColorToken containerColorToken = InputTokens.containerColor;
                long focusContainerColor = ColorLocals.fromScheme(colors, containerColorToken);
                long containerColor = ColorLocals.fromScheme(colors, containerColorToken);
                long disabledContainerColor = ColorLocals.fromScheme(colors, containerColorToken);
                long errorContainerColor = ColorLocals.fromScheme(colors, containerColorToken);
                long caretColor = ColorLocals.fromScheme(colors, caretToken);
                long errorCaretColor = ColorLocals.fromScheme(colors, InputTokens.errorFocusCaretColor);
                long focusIndicatorColor = ColorLocals.fromScheme(colors, InputTokens.focusActiveIndicatorColor);
                long indicatorColor = ColorLocals.fromScheme(colors, InputTokens.activeIndicatorColor);
                long disabledIndicatorBase = ColorLocals.fromScheme(colors, InputTokens.disabledActiveIndicatorColor);
                long disabledIndicatorColor = ColorValue.withAlpha(InputTokens.disabledActiveIndicatorOpacity,
                        disabledIndicatorBase);
                long errorIndicatorColor = ColorLocals.fromScheme(colors, InputTokens.errorActiveIndicatorColor);
                long focusLeadingColor = ColorLocals.fromScheme(colors, InputTokens.focusLeadingIconColor);
                long leadingColor = ColorLocals.fromScheme(colors, InputTokens.leadingIconColor);
                long disabledLeadingColor = ColorValue.withAlpha(disabledLeadingOpacity,
                        ColorLocals.fromScheme(colors, disabledLeadingToken));
                long errorLeadingColor = ColorLocals.fromScheme(colors, InputTokens.errorLeadingIconColor);
                long focusTrailingColor = ColorLocals.fromScheme(colors, InputTokens.focusTrailingIconColor);
                long trailingColor = ColorLocals.fromScheme(colors, InputTokens.trailingIconColor);
                long disabledTrailingColor = ColorValue.withAlpha(disabledTrailingOpacity,
                        ColorLocals.fromScheme(colors, disabledTrailingToken));
                long errorTrailingColor = ColorLocals.fromScheme(colors, InputTokens.errorTrailingIconColor);
                long focusLabelColor = ColorLocals.fromScheme(colors, InputTokens.focusLabelColor);
                long labelColor = ColorLocals.fromScheme(colors, InputTokens.labelColor);
                long disabledLabelBase = ColorLocals.fromScheme(colors, InputTokens.disabledLabelColor);
                long disabledLabelColor = ColorValue.withAlpha(InputTokens.disabledLabelOpacity, disabledLabelBase);
                long errorLabelColor = ColorLocals.fromScheme(colors, InputTokens.errorLabelColor);
                ColorToken placeholderColorToken = InputTokens.placeholderColor;
                long focusPlaceholderColor = ColorLocals.fromScheme(colors, placeholderColorToken);
                long placeholderColor = ColorLocals.fromScheme(colors, placeholderColorToken);
                long disabledPlaceholderColor = ColorValue.withAlpha(disabledInputOpacity,
                        ColorLocals.fromScheme(colors, disabledInputToken));
                long errorPlaceholderColor = ColorLocals.fromScheme(colors, placeholderColorToken);
                long focusSupportingColor = ColorLocals.fromScheme(colors, InputTokens.focusSupportingColor);
                long supportingColor = ColorLocals.fromScheme(colors, InputTokens.supportingColor);
                long disabledSupportingBase = ColorLocals.fromScheme(colors, InputTokens.disabledSupportingColor);
                long disabledSupportingColor = ColorValue.withAlpha(InputTokens.disabledSupportingOpacity,
                        disabledSupportingBase);
                long errorSupportingColor = ColorLocals.fromScheme(colors, InputTokens.errorSupportingColor);
                long focusPrefixColor = ColorLocals.fromScheme(colors, prefixToken);
                long prefixColor = ColorLocals.fromScheme(colors, prefixToken);
                long disabledPrefixColor = ColorValue.withAlpha(disabledInputOpacity,
                        ColorLocals.fromScheme(colors, prefixToken));
                long errorPrefixColor = ColorLocals.fromScheme(colors, prefixToken);
                long focusSuffixColor = ColorLocals.fromScheme(colors, suffixToken);
                long suffixColor = ColorLocals.fromScheme(colors, suffixToken);
                long disabledSuffixColor = ColorValue.withAlpha(disabledInputOpacity,
                        ColorLocals.fromScheme(colors, suffixToken));
                long errorSuffixColor = ColorLocals.fromScheme(colors, suffixToken);
                defaults = new FieldColors(focusInputColor, inputColor, disabledInputColor, errorInputColor,
                        focusContainerColor, containerColor, disabledContainerColor, errorContainerColor, caretColor,
                        errorCaretColor, currentSelection, focusIndicatorColor, indicatorColor, disabledIndicatorColor,
                        errorIndicatorColor, focusLeadingColor, leadingColor, disabledLeadingColor, errorLeadingColor,
                        focusTrailingColor, trailingColor, disabledTrailingColor, errorTrailingColor, focusLabelColor,
                        labelColor, disabledLabelColor, errorLabelColor, focusPlaceholderColor, placeholderColor,
                        disabledPlaceholderColor, errorPlaceholderColor, focusSupportingColor, supportingColor,
                        disabledSupportingColor, errorSupportingColor, focusPrefixColor, prefixColor, disabledPrefixColor,
                        errorPrefixColor, focusSuffixColor, suffixColor, disabledSuffixColor, errorSuffixColor);
                colors.textFieldColorsCache = defaults;
            }
            // The cached defaults are copied with the search colors set above. Every slot this
            // field does not set receives ColorValue.UNSPECIFIED.
            FieldColors fieldColors = defaults.copy(focusedText, unfocusedText, disabledText, unspecified,
                    focusedContainer, unfocusedContainer, disabledContainer, unspecified, caret, unspecified,
                    selectionColors, unspecified, unspecified, unspecified, unspecified, focusedLeading, unfocusedLeading,
                    disabledLeading, unspecified, focusedTrailing, unfocusedTrailing, disabledTrailing, unspecified,
                    unspecified, unspecified, unspecified, unspecified, focusedPlaceholder, unfocusedPlaceholder,
                    disabledPlaceholder, unspecified, unspecified, unspecified, unspecified, unspecified, focusedPrefix,
                    unfocusedPrefix, disabledPrefix, unspecified, focusedSuffix, unfocusedSuffix, disabledSuffix,
                    unspecified);
            // The keyboard action is rebuilt only when the onSearch slot (bits 0x380) holds its
            // changed value 256.
            int onSearchDirty = (dirty & 0x380) == 256 ? 1 : 0;
            Object searchAction = composer.rememberedValue();
            if (onSearchDirty != 0 || searchAction == empty) {
                searchAction = new KeyboardSearchAction(onSearch);
                composer.updateRememberedValue(searchAction);
            }
            Transform onKeyboardAction = (Transform) searchAction;
            // IgnoreInput is created on the first pass and reused from then on.
            Object ignoreValue = composer.rememberedValue();
            if (ignoreValue == empty) {
                ignoreValue = new IgnoreInput();
                composer.updateRememberedValue(ignoreValue);
            }
            Transform ignore = (Transform) ignoreValue;
            // The decoration is a remembered lambda capturing the text, focus, reveal offset,
            // accent color, enabled flag and onClear. It redraws when these captured values
            // change.
            CoroutineScopeHolder decoration = ComposableLambdas.rememberLambda(-1182774730,
                    new SearchFieldDecoration(searchText, focused, revealOffset, accentColor, enabled, onClear), composer);
            // The field receives the search keyboard action and options; the change bits of
            // searchText and onSearchChanged are forwarded in its mask.
            field.render(searchText, onSearchChanged, onKeyboardAction, ignore, inputModifier, enabled,
                    UiDefaults.ACTIONS_SEARCH, UiDefaults.OPTIONS_SEARCH, decoration, fieldColors, composer,
                    dirty & 0xe | 0x36c06c00 | dirty & 0x70 | dirty << 6 & 0x380000);
            // endGroup(true) closes the bar's box node opened above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SearchBarRestart(searchText, onSearchChanged, onSearch, onClear, enabled, focused,
                    onRequestFocus, modifier, revealOffset, i);
        }
    }

    /**
     * Connects the view model to LibraryContent. It collects uiBinder.uiState, installs a back
     * handler that is enabled while active, and caches method references to onEvent and
     * loadRecordingTechnicalDetails. The masks are remapped before the call, so LibraryContent
     * reuses the change checks already made here.
     */
    public static final void LibraryRoute(Clip modifier, float bottomInset, boolean active, LibraryViewModel viewmodel,
            Transform onBack, Transform onSearch, RecordingLibraryViewModel uiBinder, Transform onOpen, Integer num,
            ComposeScope composer, int i) {
        composer.startRestartGroup(266634290);
        // All nine slots are filled from the composer's own checks, and shouldExecute skips the
        // body only when every one reports unchanged.
        int dirty = i | (composer.changed(modifier) ? 4 : 2) | (composer.changedFloat(bottomInset) ? 32 : 16)
                | (composer.changedBoolean(active) ? 256 : 128) | (composer.changed(viewmodel) ? 2048 : 1024)
                | (composer.changedInstance(onBack) ? 16384 : 8192) | (composer.changedInstance(onSearch) ? 131072 : 65536)
                | (composer.changedInstance(uiBinder) ? 1048576 : 524288)
                | (composer.changedInstance(onOpen) ? 8388608 : 4194304) | (composer.changed(num) ? 67108864 : 33554432);
        int unchanged = 0;
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The collected state re-renders this route whenever the flow emits, and its value is
            // read below as the LibraryUiState.
            ReadState uiStateValue = FlowStates.collect(uiBinder.uiState, composer);
            Boolean enabledKey = active;
            int activeChanged = (dirty & 0x380) == 256 ? 1 : 0;
            int binderBits = 0x380000 & dirty ^ 0x180000;
            // The back handler is rebuilt when the active slot (256 means changed) or the uiBinder
            // slot changes. It is registered with active as its enabled key.
            int backInvalid = (binderBits > 1048576 && composer.changedInstance(uiBinder)
                    || (dirty & 0x180000) == 1048576 ? 1 : 0) | activeChanged;
            Object backHandler = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (backInvalid != 0 || backHandler == empty) {
                backHandler = new BackPressHandler(active, uiBinder);
                composer.updateRememberedValue(backHandler);
            }
            BackHandlers.handle(enabledKey, null, (Transform) backHandler, composer, dirty >> 6 & 0xe);
            LibraryUiState uiState = (LibraryUiState) uiStateValue.getValue();
            // Both method references are rebuilt only when uiBinder changes, so LibraryContent
            // sees stable callback instances between passes.
            int binderChanged = binderBits > 1048576 && composer.changedInstance(uiBinder)
                    || (dirty & 0x180000) == 1048576 ? 1 : 0;
            Object eventRef = composer.rememberedValue();
            if (binderChanged != 0 || eventRef == empty) {
                OnEventRef ref = new OnEventRef(1, uiBinder, RecordingLibraryViewModel.class, "onEvent",
                        "onEvent(Lcom/telrodor/recorder/LibraryEvent;)V", 0);
                composer.updateRememberedValue(ref);
                eventRef = ref;
            }
            Transform onEvent = (Transform) (CallableRef) eventRef;
            int binderChangedForDetails = binderBits > 1048576 && composer.changedInstance(uiBinder)
                    || (dirty & 0x180000) == 1048576 ? 1 : unchanged;
            Object detailsRef = composer.rememberedValue();
            if (binderChangedForDetails != 0 || detailsRef == empty) {
                LoadDetailsRef ref = new LoadDetailsRef(2, uiBinder, RecordingLibraryViewModel.class,
                        "loadRecordingTechnicalDetails",
                        "loadRecordingTechnicalDetails(Lcom/telrodor/recorder/model/Recording;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0);
                composer.updateRememberedValue(ref);
                detailsRef = ref;
            }
            Transform2 loadDetails = (Transform2) (CallableRef) detailsRef;
            // The change bits are moved to LibraryContent's slots. Bits 1–9 keep modifier,
            // bottomInset and active. viewmodel's bits shift left 3 to slot 4. onBack's bits shift
            // left 9 to 22–24, onOpen's slot, and onSearch's to 25–27, onRefresh's. onOpen's shift
            // left 6 to 28–30, onClear's. num's bits shift right 24 to the second mask. uiState's,
            // onEvent's and loadDetails' slots stay zero, so LibraryContent checks those itself.
            int shifted = dirty << 9;
            LibraryContent(modifier, bottomInset, active, uiState, viewmodel, onEvent, loadDetails, onBack, onSearch,
                    onOpen, num, composer,
                    dirty & 0x3fe | dirty << 3 & 0xe000 | 0x1c00000 & shifted | shifted & 0xe000000 | 0x70000000 & dirty << 6,
                    dirty >> 24 & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new LibraryRouteRestart(modifier, bottomInset, active, viewmodel, onBack, onSearch,
                    uiBinder, onOpen, num, i);
        }
    }

    /**
     * Draws one recording row. An animated icon reflects selected, open and progress, a title and
     * date sit in the middle, and the duration is on the right. openFraction blends the icon's
     * shape and color back toward the neutral circle. accessError adds a small error badge and a
     * semantics label.
     */
    public static final void RecordingItem(Clip modifier, Recording recording, boolean selected, boolean open,
            boolean accessError, float progress, float openFraction, ComposeScope composer, int i) {
        long created = recording.created;
        composer.startRestartGroup(1166629810);
        int dirty = i | (composer.changed(modifier) ? 4 : 2) | (composer.changed(recording) ? 32 : 16)
                | (composer.changedBoolean(selected) ? 256 : 128) | (composer.changedBoolean(open) ? 2048 : 1024)
                | 0x6000 | (composer.changedBoolean(accessError) ? 131072 : 65536)
                | (composer.changedFloat(progress) ? 1048576 : 524288)
                | (composer.changedFloat(openFraction) ? 8388608 : 4194304);
        // The mask 0x492493 covers bit 0 and the "unchanged" bits of the first eight slots;
        // 4793490 is that pattern without bit 0, so the row is skipped only when all of them are
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            // The date text is formatted with DateUtils for the current Context and is recomputed
            // only when the created timestamp changes.
            boolean createdChanged = composer.changedLong(created);
            Object dateValue = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (createdChanged || dateValue == empty) {
                dateValue = DateUtils.formatDateTime(context, created, 524305);
                composer.updateRememberedValue(dateValue);
            }
            String dateText = (String) dateValue;
            long highlight = Themes.colors(composer).highlight;
            // The highlight background is an animated color that tweens to transparent over
            // 1000ms.
            ReadState highlightColor = ColorAnimations.animate(ColorValue.TRANSPARENT,
                    Specs.tween(1000, 2, Easings.LINEAR), "Highlight animation", composer, 384, 8);
            RecordingItemState openState = RecordingItemState.Open;
            RecordingItemState selectedState = RecordingItemState.Selected;
            RecordingItemState targetState;
            // selected outranks open, so a row that is both selected and open targets Selected.
            if (selected) {
                targetState = selectedState;
            } else if (open) {
                targetState = openState;
            } else {
                targetState = RecordingItemState.Normal;
            }
            // The stored progress is refreshed only in a pass where the selected flag changes.
            // While selected, the live progress is used. For example, if selected turns false in a
            // pass where progress is 0.9, iconProgress stays 0.9 until selected changes again.
            int selectedChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object progressValue = composer.rememberedValue();
            if (selectedChanged != 0 || progressValue == empty) {
                progressValue = progress;
                composer.updateRememberedValue(progressValue);
            }
            float iconProgress = ((Number) progressValue).floatValue();
            if (selected) {
                iconProgress = progress;
            }
            // The transition moves toward targetState, and currentState is the state it is leaving
            // or resting in. Both the color and radius animations below run on it.
            TransitionState transition = Transitions.update(targetState, "Recording item icon state", composer, 48);
            TransitionTarget currentState = transition.current;
            // finished compares exactly with 1.0, so a progress of 0.999 does not count.
            boolean finished = iconProgress == 1.0F;
            RecordingItemState transitionTarget = (RecordingItemState) transition.target.getValue();
            composer.startReplaceGroup(-638765225);
            // The target state is mapped to a container color by enum ordinal: 0 gives
            // iconBackground, 1 primary and 2 accent, and any other ordinal goes to
            // Errors.noWhenBranchMatched. The same mapping is repeated below for the initial and
            // target colors.
            int ordinal = transitionTarget.ordinal();
            long stateColor;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composer.startReplaceGroup(326942984);
                        composer.endGroup(false);
                        Errors.noWhenBranchMatched();
                        return;
                    }
                    composer.startReplaceGroup(326950848);
                    stateColor = Themes.colors(composer).accent;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(326948223);
                    stateColor = Themes.colors(composer).primary;
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(326945479);
                stateColor = Themes.colors(composer).iconBackground;
                composer.endGroup(false);
            }
            composer.endGroup(false);
            // The vector converter depends on the color space, so it is rebuilt when the state
            // color's color space changes.
            ColorSpec colorSpace = ColorValue.colorSpaceOf(stateColor);
            boolean colorSpaceChanged = composer.changed(colorSpace);
            Object converterValue = composer.rememberedValue();
            if (colorSpaceChanged || converterValue == empty) {
                SpecProvider conversion = new SpecProvider(colorSpace);
                converterValue = new ValueConverter(ColorConverters.TO_VECTOR, conversion);
                composer.updateRememberedValue(converterValue);
            }
            ValueConverter colorConverter = (ValueConverter) converterValue;
            Object initialColorStateValue;
            // When not seeking, the current state is read with the current snapshot made current
            // and then restored, and it is cached until the transition changes. While seeking, it
            // is read fresh on every pass.
            if (!transition.isSeeking()) {
                composer.startReplaceGroup(1666573488);
                boolean transitionChanged = composer.changed(transition);
                initialColorStateValue = composer.rememberedValue();
                if (transitionChanged || initialColorStateValue == empty) {
                    SnapshotRef snapshot = Snapshots.current();
                    Transform readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.readObserver();
                    } else {
                        readObserver = null;
                    }
                    SnapshotRef previous = Snapshots.makeCurrent(snapshot);
                    try {
                        initialColorStateValue = currentState.get();
                    } finally {
                        Snapshots.restore(snapshot, previous, readObserver);
                    }
                    composer.updateRememberedValue(initialColorStateValue);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1666827533);
                composer.endGroup(false);
                initialColorStateValue = currentState.get();
            }
            RecordingItemState initialColorState = (RecordingItemState) initialColorStateValue;
            composer.startReplaceGroup(-638765225);
            int initialOrdinal = initialColorState.ordinal();
            long initialColorValue;
            if (initialOrdinal != 0) {
                if (initialOrdinal != 1) {
                    if (initialOrdinal != 2) {
                        composer.startReplaceGroup(326942984);
                        composer.endGroup(false);
                        Errors.noWhenBranchMatched();
                        return;
                    }
                    composer.startReplaceGroup(326950848);
                    initialColorValue = Themes.colors(composer).accent;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(326948223);
                    initialColorValue = Themes.colors(composer).primary;
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(326945479);
                initialColorValue = Themes.colors(composer).iconBackground;
                composer.endGroup(false);
            }
            composer.endGroup(false);
            ColorValue initialColor = new ColorValue(initialColorValue);
            boolean transitionChangedForColor = composer.changed(transition);
            Object targetColorRead = composer.rememberedValue();
            if (transitionChangedForColor || targetColorRead == empty) {
                // The target state is read through a derived state over the transition, rebuilt
                // only when the transition object changes.
                targetColorRead = DerivedStates.derivedOf(new TargetColorStateRead(transition));
                composer.updateRememberedValue(targetColorRead);
            }
            RecordingItemState targetColorState = (RecordingItemState) ((ReadState) targetColorRead).getValue();
            composer.startReplaceGroup(-638765225);
            int targetOrdinal = targetColorState.ordinal();
            long targetColorValue;
            if (targetOrdinal != 0) {
                if (targetOrdinal != 1) {
                    if (targetOrdinal != 2) {
                        composer.startReplaceGroup(326942984);
                        composer.endGroup(false);
                        Errors.noWhenBranchMatched();
                        return;
                    }
                    composer.startReplaceGroup(326950848);
                    targetColorValue = Themes.colors(composer).accent;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(326948223);
                    targetColorValue = Themes.colors(composer).primary;
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(326945479);
                targetColorValue = Themes.colors(composer).iconBackground;
                composer.endGroup(false);
            }
            composer.endGroup(false);
            ColorValue targetColor = new ColorValue(targetColorValue);
            boolean transitionChangedForSegment = composer.changed(transition);
            Object colorSegmentRead = composer.rememberedValue();
            if (transitionChangedForSegment || colorSegmentRead == empty) {
                colorSegmentRead = DerivedStates.derivedOf(new ColorSegmentRead(transition));
                composer.updateRememberedValue(colorSegmentRead);
            }
            TransitionSegment colorSegment = (TransitionSegment) ((ReadState) colorSegmentRead).getValue();
            composer.startReplaceGroup(-1872330811);
            // When a segment leaves Selected and progress has reached 1, the color snaps instead
            // of tweening; every other segment uses a 220ms tween. For example, Selected to Open
            // with iconProgress 1.0 snaps.
            AnimSpec colorSpec = colorSegment.initialState() == selectedState && colorSegment.targetState() != selectedState
                    && finished ? new SnapSpec() : Specs.tween(220, 2, Easings.STANDARD);
            composer.endGroup(false);
            AnimatedValue animatedColor = Transitions.animate(transition, initialColor, targetColor, colorSpec,
                    colorConverter, composer, 196608);
            Object initialRadiusStateValue;
            if (!transition.isSeeking()) {
                composer.startReplaceGroup(1666573488);
                boolean transitionChanged = composer.changed(transition);
                initialRadiusStateValue = composer.rememberedValue();
                if (transitionChanged || initialRadiusStateValue == empty) {
                    SnapshotRef snapshot = Snapshots.current();
                    Transform readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.readObserver();
                    } else {
                        readObserver = null;
                    }
                    SnapshotRef previous = Snapshots.makeCurrent(snapshot);
                    try {
                        initialRadiusStateValue = currentState.get();
                    } finally {
                        Snapshots.restore(snapshot, previous, readObserver);
                    }
                    composer.updateRememberedValue(initialRadiusStateValue);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1666827533);
                composer.endGroup(false);
                initialRadiusStateValue = currentState.get();
            }
            RecordingItemState initialRadiusState = (RecordingItemState) initialRadiusStateValue;
            composer.startReplaceGroup(-1118354504);
            // Open gets 14dp corners and every other state 23dp. 23dp is half the 46dp icon box,
            // so those states draw a circle.
            float initialRadiusValue = initialRadiusState == openState ? 14.0F : 23.0F;
            composer.endGroup(false);
            DpValue initialRadius = new DpValue(initialRadiusValue);
            boolean transitionChangedForRadius = composer.changed(transition);
            Object targetRadiusRead = composer.rememberedValue();
            if (transitionChangedForRadius || targetRadiusRead == empty) {
                targetRadiusRead = DerivedStates.derivedOf(new TargetRadiusStateRead(transition));
                composer.updateRememberedValue(targetRadiusRead);
            }
            RecordingItemState targetRadiusState = (RecordingItemState) ((ReadState) targetRadiusRead).getValue();
            composer.startReplaceGroup(-1118354504);
            float targetRadiusValue = targetRadiusState == openState ? 14.0F : 23.0F;
            composer.endGroup(false);
            DpValue targetRadius = new DpValue(targetRadiusValue);
            boolean transitionChangedForRadiusSegment = composer.changed(transition);
            Object radiusSegmentRead = composer.rememberedValue();
            if (transitionChangedForRadiusSegment || radiusSegmentRead == empty) {
                radiusSegmentRead = DerivedStates.derivedOf(new RadiusSegmentRead(transition));
                composer.updateRememberedValue(radiusSegmentRead);
            }
            TransitionSegment radiusSegment = (TransitionSegment) ((ReadState) radiusSegmentRead).getValue();
            composer.startReplaceGroup(1447148525);
            // The radius follows the same rule as the color: a finished segment leaving Selected
            // snaps, and any other segment tweens over 220ms.
            AnimSpec radiusSpec = radiusSegment.initialState() == selectedState
                    && radiusSegment.targetState() != selectedState && finished ? new SnapSpec()
                    : Specs.tween(220, 2, Easings.STANDARD);
            composer.endGroup(false);
            AnimatedValue animatedRadius = Transitions.animate(transition, initialRadius, targetRadius, radiusSpec,
                    DpConverters.VECTOR, composer, 196608);
            long titleTarget;
            // The title color animates over 220ms toward primary while the row is open and toward
            // onSurface otherwise.
            if (open) {
                composer.startReplaceGroup(196446006);
                titleTarget = Themes.colors(composer).primary;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(196509463);
                titleTarget = Themes.colors(composer).onSurface;
                composer.endGroup(false);
            }
            ReadState titleColor = ColorAnimations.animate(titleTarget, Specs.tween(220, 2, Easings.STANDARD),
                    "Recording item title color", composer, 384, 8);
            // The stored fraction is refreshed only in a pass where the open flag changes. While
            // open, the live openFraction is used. The result is clamped to 0..1, so an
            // openFraction of 1.7 gives an expansion of 1.
            int openChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object fractionValue = composer.rememberedValue();
            if (openChanged != 0 || fractionValue == empty) {
                fractionValue = openFraction;
                composer.updateRememberedValue(fractionValue);
            }
            float storedFraction = ((Number) fractionValue).floatValue();
            float expansion = Ranges.coerceIn(open ? openFraction : storedFraction, 0.0F, 1.0F);
            long iconBackground = Themes.colors(composer).iconBackground;
            float openRadius;
            if (open) {
                openRadius = 14.0F;
            } else {
                openRadius = 23.0F;
            }
            long openColor;
            if (open) {
                composer.startReplaceGroup(197394110);
                openColor = Themes.colors(composer).primary;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(144916646);
                composer.endGroup(false);
                openColor = iconBackground;
            }
            int settleFromSelected;
            // Right after deselection, once progress has finished, the row skips the animated
            // values and uses the open radius and color directly, so the icon does not tween out
            // of Selected.
            if (!selected && finished && currentState.get() == selectedState) {
                settleFromSelected = 1;
            } else {
                settleFromSelected = 0;
            }
            float radius;
            if (settleFromSelected != 0) {
                radius = openRadius;
            } else {
                radius = ((DpValue) animatedRadius.getValue()).value;
            }
            // Linear interpolation toward the neutral circle: radius 14 with expansion 0.5 gives
            // 18.5, and expansion 1 always gives 23. The color blends toward iconBackground by the
            // same fraction.
            float cornerRadius = Lerps.lerp(radius, 23.0F, expansion);
            long currentColor;
            if (settleFromSelected != 0) {
                currentColor = openColor;
            } else {
                currentColor = ((ColorValue) animatedColor.getValue()).value;
            }
            long iconColor = ColorLerp.lerp(currentColor, iconBackground, expansion);
            String recoveryLabel = StringResources.getString(R.string.storage_recovery_badge, composer);
            // The semantics object is rebuilt when the accessError slot (changed value 131072) or
            // the resolved recovery label changes.
            boolean semanticsInvalid = (dirty & 0x70000) == 131072 | composer.changed(recoveryLabel);
            Object semantics = composer.rememberedValue();
            if (semanticsInvalid || semantics == empty) {
                semantics = new RecoveryBadgeSemantics(recoveryLabel, accessError);
                composer.updateRememberedValue(semantics);
            }
            // The row applies semantics first, then 16dp horizontal padding, then a 16dp rounded
            // clip, and finally the animated highlight background.
            Clip itemModifier = Clipping.clip(Paddings.symmetricDefault(Semantics.semantics(modifier, false,
                    (Transform) semantics), 16.0F, 0.0F, 2), RoundedShapes.rounded(16.0F));
            long highlightValue = ((ColorValue) highlightColor.getValue()).value;
            RectShape rectangle = Shapes.RECTANGLE;
            Clip itemBackground = Backgrounds.background(itemModifier, highlightValue, rectangle);
            BoxAlignment topStart = Alignments.TOP_START;
            LayoutPolicy itemPolicy = Boxes.policy(topStart, false);
            int itemKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap itemLocals = composer.currentCompositionLocals();
            Clip itemMaterialized = ModifierMaterializer.materialize(composer, itemBackground);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            PolicySetter setPolicy = NodeSetters.SET_POLICY;
            Updaters.set(setPolicy, composer, itemPolicy);
            LocalsSetter setLocals = NodeSetters.SET_LOCALS;
            Updaters.set(setLocals, composer, itemLocals);
            Integer itemKey = itemKeyHash;
            KeyHashSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            Updaters.set(setKeyHash, composer, itemKey);
            Updaters.reuse(composer);
            ModifierSetter setModifier = NodeSetters.SET_MODIFIER;
            Updaters.set(setModifier, composer, itemMaterialized);
            // The row fills the width with 8dp horizontal and 14dp vertical padding, and its
            // children are centred vertically.
            Clip rowModifier = Paddings.symmetric(Sizing.FILL_WIDTH, 8.0F, 14.0F);
            VAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy rowPolicy = Rows.policy(Arrangements.START, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap rowLocals = composer.currentCompositionLocals();
            Clip rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, rowPolicy);
            Updaters.set(setLocals, composer, rowLocals);
            NodeKeys.apply(rowKeyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, rowMaterialized);
            EmptyClip base = EmptyClip.INSTANCE;
            // The icon area is a fixed 46dp box. The ring, badge or animated icon and the error
            // badge are stacked inside it.
            Clip iconArea = Sizing.size(base, 46.0F);
            LayoutPolicy iconAreaPolicy = Boxes.policy(topStart, false);
            int iconAreaKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap iconAreaLocals = composer.currentCompositionLocals();
            Clip iconAreaMaterialized = ModifierMaterializer.materialize(composer, iconArea);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, iconAreaPolicy);
            Updaters.set(setLocals, composer, iconAreaLocals);
            NodeKeys.apply(iconAreaKeyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, iconAreaMaterialized);
            BoxAlignment center = Alignments.CENTER;
            // The progress ring is drawn only while the row is selected and progress is above
            // zero. Its corner radius and color interpolate toward the neutral circle by
            // expansion, and its scale layer is rebuilt when progress changes.
            if (selected && progress > 0.0F) {
                composer.startReplaceGroup(296799641);
                float ringRadius = Lerps.lerp(openRadius, 23.0F, expansion);
                long ringColor = ColorLerp.lerp(openColor, iconBackground, expansion);
                Clip ringArea = Sizing.size(base, 46.0F);
                int progressChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
                Object scaleLayer = composer.rememberedValue();
                if (progressChanged != 0 || scaleLayer == empty) {
                    scaleLayer = new ProgressScaleLayer(progress);
                    composer.updateRememberedValue(scaleLayer);
                }
                Clip ringModifier = Backgrounds.background(Clipping.clip(GraphicsLayers.layer(ringArea,
                        (Transform) scaleLayer), RoundedShapes.rounded(ringRadius)), ringColor, rectangle);
                LayoutPolicy ringPolicy = Boxes.policy(center, false);
                int ringKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValuesMap ringLocals = composer.currentCompositionLocals();
                Clip ringMaterialized = ModifierMaterializer.materialize(composer, ringModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, ringPolicy);
                Updaters.set(setLocals, composer, ringLocals);
                NodeKeys.apply(ringKeyHash, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, ringMaterialized);
                // Inside the ring, an open row shows PlaybackIndicatorIcon driven by expansion;
                // any other row shows the default recording icon.
                if (open) {
                    composer.startReplaceGroup(-112737207);
                    PlaybackIndicatorIcon(expansion, null, composer, 0, 2);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-112637697);
                    IconDrawing.draw(DefaultIcons.recordingIcon(), null, null, Themes.colors(composer).onSurfaceVariant,
                            composer, 48, 4);
                    composer.endGroup(false);
                }
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(297974944);
                composer.endGroup(false);
            }
            // When the row is fully expanded and Selected is neither its target nor its current
            // state, a static 46dp circle with the labelled recording icon replaces the animated
            // content.
            if (expansion == 1.0F && (targetState != selectedState && currentState.get() != selectedState)) {
                composer.startReplaceGroup(298188100);
                Clip badgeModifier = Backgrounds.background(Clipping.clip(Sizing.size(base, 46.0F),
                        RoundedShapes.rounded(23.0F)), iconBackground, rectangle);
                LayoutPolicy badgePolicy = Boxes.policy(center, false);
                int badgeKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValuesMap badgeLocals = composer.currentCompositionLocals();
                Clip badgeMaterialized = ModifierMaterializer.materialize(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, badgePolicy);
                Updaters.set(setLocals, composer, badgeLocals);
                NodeKeys.apply(badgeKeyHash, composer, setKeyHash, composer);
                Updaters.set(setModifier, composer, badgeMaterialized);
                IconDrawing.draw(DefaultIcons.recordingIcon(), StringResources.getString(R.string.library_recording, composer),
                        null, Themes.colors(composer).onSurfaceVariant, composer, 0, 4);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(299097795);
                boolean finishedChanged = composer.changedBoolean(finished);
                Object transitionSpec = composer.rememberedValue();
                if (finishedChanged || transitionSpec == empty) {
                    transitionSpec = new IconTransitionSpec(finished);
                    composer.updateRememberedValue(transitionSpec);
                }
                // The animated content switches on targetState. Its transition spec is rebuilt
                // when finished flips, and IconContent receives both the blended values and the
                // raw animated radius and color.
                AnimatedContents.animatedContent(targetState, null, (Transform) transitionSpec, null,
                        "Recording item icon", null,
                        ComposableLambdas.rememberLambda(1267539322, new IconContent(iconProgress, cornerRadius, iconColor,
                                animatedRadius, animatedColor, expansion), composer), composer, 1597440, 42);
                composer.endGroup(false);
            }
            // The error badge is an 18dp circle at the top end of the icon area, tinted with the
            // theme error color over the background color and tagged "library_access_error".
            if (accessError) {
                composer.startReplaceGroup(302517870);
                // The vector is built on first use and kept in ErrorIconCache.icon, so later rows
                // reuse the same image.
                VectorImage errorIcon = ErrorIconCache.icon;
                if (errorIcon == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.Error", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                            96);
                    int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                    SolidFill fill = new SolidFill(ColorValue.BLACK);
                    PathCommands path = new PathCommands();
                    path.moveTo(12.0F, 2.0F);
                    path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                    path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                    path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                    path.close();
                    path.moveTo(13.0F, 17.0F);
                    path.horizontalLineToRelative(-2.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.verticalLineToRelative(2.0F);
                    path.close();
                    path.moveTo(13.0F, 13.0F);
                    path.horizontalLineToRelative(-2.0F);
                    path.lineTo(11.0F, 7.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.verticalLineToRelative(6.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, fill);
                    errorIcon = builder.build();
                    ErrorIconCache.icon = errorIcon;
                }
                long errorTint = Themes.colors(composer).error;
                BoxAlignment topEnd = Alignments.TOP_END;
                IconDrawing.draw(errorIcon, null, Tags.testTag(Backgrounds.background(Sizing.size(
                        BoxArea.INSTANCE.align(base, topEnd), 18.0F), Themes.colors(composer).background,
                        RoundedShapes.CIRCLE), "library_access_error"),
                        errorTint, composer, 48, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(302952800);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // The text column takes the remaining row width (weight 1) and sits 16dp after the
            // icon.
            Clip textModifier = Paddings.sides(new WeightModifier(1.0F, true), 16.0F, 0.0F, 0.0F, 0.0F, 14);
            ColumnPolicy columnPolicy = Columns.policy(Arrangements.TOP, Alignments.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap columnLocals = composer.currentCompositionLocals();
            Clip columnMaterialized = ModifierMaterializer.materialize(composer, textModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, columnPolicy);
            Updaters.set(setLocals, composer, columnLocals);
            NodeKeys.apply(columnKeyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, columnMaterialized);
            String title = recording.title;
            // The title uses titleMedium with its size set to 17sp. Its color blends from the
            // animated title color toward onSurface by expansion.
            TypeStyle titleStyle = TypeStyle.copy(Themes.typography(composer).titleMedium, 0L, TextUnits.sp(17), null,
                    null, null, 0L, 0L, null, 16777213);
            long titleColorValue = ColorLerp.lerp(((ColorValue) titleColor.getValue()).value,
                    Themes.colors(composer).onSurface, expansion);
            Texts.text(title, Paddings.sides(base, 0.0F, 0.0F, 0.0F, 4.0F, 7), titleColorValue, 0L, null, 0L, null, 0L,
                    2, false, 2, 0, titleStyle, composer, 48,
                    24960, 110584);
            TypeStyle dateStyle = Themes.typography(composer).bodySmall;
            Texts.text(dateText, null, Themes.colors(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                    dateStyle, composer, 0, 24576, 114682);
            composer.endGroup(true);
            // A 10dp spacer separates the text column from the duration.
            Spacers.spacer(composer, Sizing.width(base, 10.0F));
            // DateUtils.formatElapsedTime takes a count of seconds, so a length of 125 shows two
            // minutes and five seconds.
            String durationText = DateUtils.formatElapsedTime(recording.length);
            TypeStyle durationStyle = TypeStyle.copy(Themes.typography(composer).bodySmall, 0L, 0L, null, null, null,
                    0L, 0L, null, 16777151);
            long durationColor = Themes.colors(composer).onSurfaceVariant;
            Texts.text(durationText, Paddings.sides(base, 0.0F, 0.0F, 16.0F, 0.0F, 11), durationColor, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, durationStyle, composer, 48,
                    0, 131064);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RecordingItemRestart(modifier, recording, selected, open, accessError, progress,
                    openFraction, i);
        }
    }

    /**
     * Draws the icon inside an open row's ring. Below the midpoint of progress it shows a 22dp
     * replay icon; from 0.5 upward, a 24dp recording icon. In both cases the tint blends from
     * secondary toward onSurfaceVariant. contentDescription defaults to null when bit 2 of i2 is
     * set.
     */
    public static final void PlaybackIndicatorIcon(float progress, String contentDescription, ComposeScope composer,
            int i, int i2) {
        composer.startRestartGroup(305655910);
        int dirty = (composer.changedFloat(progress) ? 4 : 2) | i;
        int descriptionDefault = i2 & 2;
        int dirtyAll;
        String description;
        // A defaulted description marks its slot with 0x30 instead of asking the composer.
        if (descriptionDefault != 0) {
            dirtyAll = dirty | 0x30;
            description = contentDescription;
        } else {
            description = contentDescription;
            dirtyAll = dirty | (composer.changed(contentDescription) ? 32 : 16);
        }
        // The mask 0x13 keeps bit 0 and the "unchanged" bits of both slots; 18 is that pattern
        // without bit 0, so the icon is skipped only when both progress and the description are
        // unchanged.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x13) != 18)) {
            description = descriptionDefault != 0 ? null : description;
            int showReplay;
            // At exactly 0.5 the recording icon is chosen, because only values strictly below 0.5
            // select replay.
            if (progress < 0.5F) {
                showReplay = 1;
            } else {
                showReplay = 0;
            }
            VectorImage icon;
            if (showReplay != 0) {
                // The replay vector is built on first use and kept in ReplayIconCache.icon, and
                // later calls reuse it.
                icon = ReplayIconCache.icon;
                if (icon == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.Replay", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                            false, 96);
                    int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                    SolidFill fill = new SolidFill(ColorValue.BLACK);
                    PathCommands path = new PathCommands();
                    path.moveTo(12.0F, 5.0F);
                    path.verticalLineTo(1.0F);
                    path.lineTo(7.0F, 6.0F);
                    path.lineToRelative(5.0F, 5.0F);
                    path.verticalLineTo(7.0F);
                    path.curveToRelative(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                    path.reflectiveCurveToRelative(-2.69F, 6.0F, -6.0F, 6.0F);
                    path.reflectiveCurveToRelative(-6.0F, -2.69F, -6.0F, -6.0F);
                    path.horizontalLineTo(4.0F);
                    path.curveToRelative(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                    path.reflectiveCurveToRelative(8.0F, -3.58F, 8.0F, -8.0F);
                    path.reflectiveCurveTo(16.42F, 5.0F, 12.0F, 5.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, fill);
                    icon = builder.build();
                    ReplayIconCache.icon = icon;
                }
            } else {
                icon = DefaultIcons.recordingIcon();
            }
            LocalKey colorsKey = ColorLocals.COLORS;
            // The tint is a linear blend: progress 0 gives secondary, and progress 0.3 gives a
            // color 30% of the way to onSurfaceVariant.
            long tint = ColorLerp.lerp(((AppColors) composer.consume(colorsKey)).secondary,
                    ((AppColors) composer.consume(colorsKey)).onSurfaceVariant, progress);
            float iconSize = showReplay != 0 ? 22.0F : 24.0F;
            Clip sizeModifier = Sizing.size(EmptyClip.INSTANCE, iconSize);
            // The scale layer is rebuilt only when the progress slot holds its changed value 4.
            int progressChanged = (dirtyAll & 0xe) == 4 ? 1 : 0;
            Object scaleLayer = composer.rememberedValue();
            if (progressChanged != 0 || scaleLayer == ComposerDefaults.EMPTY) {
                scaleLayer = new IconScaleLayer(progress);
                composer.updateRememberedValue(scaleLayer);
            }
            IconDrawing.draw(icon, description, GraphicsLayers.layer(sizeModifier, (Transform) scaleLayer), tint, composer,
                    dirtyAll & 0x70, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new IndicatorIconRestart(progress, description, i, i2);
        }
    }

    /**
     * Hosts the bottom overlay in a box. The box reports its placement to selectionHandler, is
     * shifted by headerOffset, and scrolls vertically with lastClickedIsSelection unless
     * scrollLocked is true. Its contents come from the listState lambda. The reset effect
     * relaunches whenever detailsOpen changes.
     */
    public static final void RecordingList(Clip modifier, float bottomPadding, boolean detailsOpen,
            EventSink selectionHandler, zs5 lastClickedIsSelection, boolean scrollLocked, float headerOffset,
            CoroutineScopeHolder listState, ComposeScope composer, int i) {
        composer.startRestartGroup(-41063257);
        int dirty;
        // As in LibraryContent, caller-filled slots are kept, and only empty slots are checked
        // here.
        if ((i & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changedFloat(bottomPadding) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changedBoolean(detailsOpen) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.changed(selectionHandler) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composer.changed(lastClickedIsSelection) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            dirty |= composer.changedBoolean(scrollLocked) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            dirty |= composer.changedFloat(headerOffset) ? 1048576 : 524288;
        }
        if ((0xc00000 & i) == 0) {
            dirty |= composer.changedInstance(listState) ? 8388608 : 4194304;
        }
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            Boolean detailsKey = detailsOpen;
            int listStateBits = dirty & 0x1c00;
            // The reset effect is rebuilt when the selectionHandler slot (changed value 2048) or
            // the detailsOpen slot (changed value 256) changes. It is launched with detailsOpen as
            // its key.
            int resetInvalid = (listStateBits == 2048 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object resetEffect = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (resetInvalid != 0 || resetEffect == empty) {
                resetEffect = new ListResetEffect(selectionHandler, detailsOpen, null);
                composer.updateRememberedValue(resetEffect);
            }
            Effects.launchedEffect((Transform2) resetEffect, composer, detailsKey);
            int listStateChanged = listStateBits == 2048 ? 1 : 0;
            Object tracker = composer.rememberedValue();
            if (listStateChanged != 0 || tracker == empty) {
                // ListPositionTracker is called through onPlaced with the box's placement, before
                // the bottom padding is applied, and it holds selectionHandler.
                tracker = new ListPositionTracker(1, selectionHandler);
                composer.updateRememberedValue(tracker);
            }
            Clip trackedModifier = Paddings.sides(UiDefaults.onPlaced(modifier, (Transform) tracker), 0.0F, 0.0F, 0.0F,
                    bottomPadding, 7);
            // The offset function captures selectionHandler and headerOffset, and is rebuilt when
            // either slot reports a change. LayoutOffsetModifier applies it during layout.
            int offsetInvalid = (listStateBits == 2048 ? 1 : 0) | ((0x380000 & dirty) == 1048576 ? 1 : 0);
            Object offsetFn = composer.rememberedValue();
            if (offsetInvalid != 0 || offsetFn == empty) {
                offsetFn = new ListOffsetFn(selectionHandler, headerOffset);
                composer.updateRememberedValue(offsetFn);
            }
            Transform offset = (Transform) offsetFn;
            // Scrolling is enabled only while scrollLocked is false. LibraryContent sets
            // scrollLocked while the header shows its details mode.
            Clip scrollModifier = Scrollables.scrollable(trackedModifier.then(new LayoutOffsetModifier(offset)),
                    selectionHandler, ScrollAxis.Vertical, !scrollLocked, lastClickedIsSelection, null, 48);
            LayoutPolicy boxPolicy = Boxes.policy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap locals = composer.currentCompositionLocals();
            Clip materialized = ModifierMaterializer.materialize(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.SET_POLICY, composer, boxPolicy);
            Updaters.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer key = keyHash;
            Updaters.set(NodeSetters.SET_KEY_HASH, composer, key);
            Updaters.reuse(composer);
            Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
            // The overlay's content lambda is rendered inside the box, with its change bits taken
            // from the listState slot (dirty >> 21 & 0xe).
            BoxContents.render(dirty >> 21 & 0xe, listState, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RecordingListRestart(modifier, bottomPadding, detailsOpen, selectionHandler,
                    lastClickedIsSelection, scrollLocked, headerOffset, listState, i);
        }
    }

    /**
     * Animates a float from `from` to `to` with a 160ms tween, calling updateVisibility through
     * AnimationFrameCallback on each frame. It follows the continuation convention:
     * COROUTINE_SUSPENDED is passed back while the animation suspends, and Unit is returned once
     * it completes without suspending.
     */
    public static final Object scrollToPosition(float from, float to, Transform updateVisibility,
            kotlin.coroutines.Continuation continuation) {
        Object result = Animations.animate(from, to, Specs.tween(160, 6, null), new AnimationFrameCallback(updateVisibility),
                continuation, 4);
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
