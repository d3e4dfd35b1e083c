/*
 * Composable body that always renders the wrapped content, then draws a pair of selection handles
 * when the toggle state has a visible, non-collapsed selection. For each handle, start first and
 * then end, it remembers a toggle action, a position provider and a pointer handler in composer
 * slots. It then computes a horizontal offset from the anchor's text layout and calls
 * ToggleButtons.draw. Each branch opens and closes replaceable groups with fixed keys, so the
 * group structure balances on every path.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

public final class ToggleButtonGroupContent implements Function2 {
    public final ComposableBlock content;
    public final ToggleState state;

    public ToggleButtonGroupContent(ComposableBlock content, ToggleState state) {
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        int changed = ((Integer) obj2).intValue();
        // Runs when bit 0 is set, or unless the two low flag bits read exactly 2; otherwise the
        // whole body is skipped.
        if (composeScope.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Integer num = 0;
            // The wrapped content is composed first, with changed flags 0, before any handle.
            this.content.invoke(composeScope, num);
            ToggleState toggleState = this.state;
            // Handles need both a selection and a visible state of true; otherwise an empty group
            // is emitted.
            if (toggleState.hasSelection() && ((Boolean) toggleState.visibleState.getValue()).booleanValue()) {
                TextSelection selection = toggleState.currentSelection();
                // A null selection, or one whose start equals its end, counts as collapsed and
                // takes the empty-group branch.
                if (selection != null ? !ObjectUtils.equal(selection.start, selection.end) : false) {
                    composeScope.startReplaceableGroup(1202520707);
                    TextSelection handles = toggleState.currentSelection();
                    // The selection is read again here; if it has become null, an empty group with
                    // its own key keeps the structure balanced.
                    if (handles == null) {
                        composeScope.startReplaceableGroup(-1376563746);
                        composeScope.endGroup(false);
                    } else {
                        composeScope.startReplaceableGroup(-1376563745);
                        composeScope.startReplaceableGroup(1202522235);
                        // The list drives two iterations: true for the start handle, then false
                        // for the end handle.
                        List listListOf = ListFactory.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
                        int size = listListOf.size();
                        for (int i = 0; i < size; i++) {
                            boolean isStart = ((Boolean) listListOf.get(i)).booleanValue();
                            // Remembered values are read in call order, so each iteration uses its
                            // own slots. A value is rebuilt when isStart differs from the last
                            // composition or the slot is still empty.
                            boolean startChanged = composeScope.changed(isStart);
                            Object objRememberedValue = composeScope.rememberedValue();
                            EmptyMarker emptyMarker = ComposerDefaults.Empty;
                            if (startChanged || objRememberedValue == emptyMarker) {
                                objRememberedValue = new ToggleOnChange(isStart, toggleState);
                                composeScope.updateRememberedValue(objRememberedValue);
                            }
                            ToggleAction toggleAction = (ToggleAction) objRememberedValue;
                            boolean startChanged2 = composeScope.changed(isStart);
                            Object objRememberedValue2 = composeScope.rememberedValue();
                            if (startChanged2 || objRememberedValue2 == emptyMarker) {
                                // The start handle gets a ToggleOn provider and the end handle a
                                // ToggleOff provider.
                                objRememberedValue2 = isStart ? new ToggleOn(toggleState) : new ToggleOff(toggleState);
                                composeScope.updateRememberedValue(objRememberedValue2);
                            }
                            Supplier positionProvider = (Supplier) objRememberedValue2;
                            ResolvedDirection layoutDirection = isStart ? handles.start.direction : handles.end.direction;
                            // The offset stays 0 when there is no current selection, no layout for
                            // the anchor, or no computed lines.
                            float offset = 0.0f;
                            if (isStart) {
                                TextSelection current = toggleState.currentSelection();
                                if (current != null) {
                                    SelectionAnchor anchor = current.start;
                                    LayoutResult textLayout = toggleState.layoutFor(anchor);
                                    if (textLayout != null) {
                                        int anchorOffset = anchor.offset;
                                        // Layout lines are produced on demand and may be null,
                                        // which leaves the offset at 0.
                                        TextLayoutLines textLayoutLines = (TextLayoutLines) textLayout.layout.invoke();
                                        if (textLayoutLines != null) {
                                            offset = TextMeasure.offsetAt(textLayoutLines, anchorOffset);
                                        }
                                    }
                                }
                            } else {
                                // Same lookup as the start branch, but for the end anchor.
                                TextSelection current = toggleState.currentSelection();
                                if (current != null) {
                                    SelectionAnchor anchor = current.end;
                                    LayoutResult textLayout = toggleState.layoutFor(anchor);
                                    if (textLayout != null) {
                                        int anchorOffset = anchor.offset;
                                        TextLayoutLines textLayoutLines = (TextLayoutLines) textLayout.layout.invoke();
                                        if (textLayoutLines != null) {
                                            offset = TextMeasure.offsetAt(textLayoutLines, anchorOffset);
                                        }
                                    }
                                }
                            }
                            ToggleProxy contentScope = new ToggleProxy(positionProvider);
                            boolean handlesCrossed = handles.handlesCrossed;
                            // The pointer handler is recreated only when the toggle action
                            // instance changes.
                            boolean actionChanged = composeScope.changedInstance(toggleAction);
                            Object objRememberedValue3 = composeScope.rememberedValue();
                            if (actionChanged || objRememberedValue3 == emptyMarker) {
                                objRememberedValue3 = new ToggleClickHandler(toggleAction);
                                composeScope.updateRememberedValue(objRememberedValue3);
                            }
                            PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) objRememberedValue3;
                            // Draws the handle with its own direction, the crossed flag of the
                            // whole selection, and the computed offset; the pointer modifier wraps
                            // the shared base modifier.
                            ToggleButtons.draw(contentScope, isStart, layoutDirection, handlesCrossed, 0L, offset,
                                    PointerInput.pointerInput(ModifierHolder.INSTANCE, toggleAction, pointerInputEventHandler),
                                    composeScope, 0);
                        }
                        // Closes the two groups opened for the non-null branch and the handle
                        // loop.
                        composeScope.endGroup(false);
                        composeScope.endGroup(false);
                    }
                    // Closes the outer group opened for a non-collapsed selection.
                    composeScope.endGroup(false);
                } else {
                    composeScope.startReplaceableGroup(-1374590254);
                    composeScope.endGroup(false);
                }
            } else {
                // Uses the same key as the collapsed case, so both no-handle paths emit an
                // identical empty group.
                composeScope.startReplaceableGroup(-1374590254);
                composeScope.endGroup(false);
            }
        } else {
            composeScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
