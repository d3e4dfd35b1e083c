/*
 * Helpers for focus targets in a node tree. They find the owner's active focus target while it is
 * attached, and compute a focus rectangle only when the node, its coordinator and its coordinates
 * are all attached. findActiveChild searches a target's descendants depth-first for the first
 * attached target whose focus state ordinal is 0, 1 or 2. Another helper checks that a target's
 * layout node is both placed and attached. The search uses kind bit 1024 on kinds and
 * aggregateKinds to decide which nodes to inspect and which to only expand.
 */
package unnamed;

public abstract class FocusUtils {
    /**
     * A target that has become detached is treated as no active target, so callers never receive a
     * detached node.
     */
    public static final FocusTargetEntry findActiveFocusTarget(FocusTargetEntry focusTargetNode) {
        NodeOwner delegateNode = (NodeOwner) NodeChainUtils.requireOwner(focusTargetNode);

        FocusTargetEntry hasFocus = ((FocusOwnerState) delegateNode.getFocusOwner()).activeFocusTarget();
        if (hasFocus != null && (hasFocus.attached)) {
            return hasFocus;
        }
        return null;
    }

    /**
     * Returns AnnotatedTextValue.EMPTY when the target is detached, has no coordinator, or has
     * coordinates that are not attached. focusRect is asked only when all three checks pass.
     */
    public static final AnnotatedTextValue focusRectOf(FocusTargetEntry focusTargetNode) {
        if (!focusTargetNode.attached) {
            return AnnotatedTextValue.EMPTY;
        }
        LayoutLayer layoutNode = focusTargetNode.coordinator;
        if (layoutNode == null) {
            return AnnotatedTextValue.EMPTY;
        }
        LayoutNodeCoords coordinates = CoordinatesHelper.coordinatesOf(layoutNode);
        if (!coordinates.isAttached()) {
            return AnnotatedTextValue.EMPTY;
        }

        return focusTargetNode.focusRect(coordinates);
    }

    /**
     * Returns null at once for a detached target. Otherwise it runs an iterative depth-first
     * search and never recurses.
     */
    public static final FocusTargetEntry findActiveChild(FocusTargetEntry focusTargetNode) {
        if (!focusTargetNode.node.attached) {
            return null;
        }
        if (!focusTargetNode.node.attached) {
            Check.fail("visitChildren called on an unattached node");
        }
        // The search begins from the node's child if there is one, otherwise from the children
        // added by addChildren. The vector is used as a stack, popping from the end.
        NodeVector nodeVector = new NodeVector(new ModifierNode[16]);
        ModifierNode modifierNode = focusTargetNode.node;
        ModifierNode firstChild = modifierNode.child;
        if (firstChild == null) {
            NodeChainUtils.addChildren(nodeVector, modifierNode);
        } else {
            nodeVector.add(firstChild);
        }

        while (nodeVector.size != 0) {
            int i = nodeVector.size - 1;
            ModifierNode modifierNode2 = (ModifierNode) nodeVector.removeAt(i);
            // A node whose aggregateKinds lack bit 1024 is not examined; only its children are
            // pushed to continue the search below it.
            if ((modifierNode2.aggregateKinds & 1024) == 0) {
                NodeChainUtils.addChildren(nodeVector, modifierNode2);
                continue;
            }
            // Walk the sibling chain up to the first node that is a focus target kind.
            for (; modifierNode2 != null; modifierNode2 = modifierNode2.child) {
                if ((modifierNode2.kinds & 1024) != 0) {
                    NodeVector pending = null;

                    // Visits the current node and, for a delegating node, its delegates that carry
                    // bit 1024. pending serves as a second stack when more than one such delegate
                    // exists.
                    while (modifierNode2 != null) {
                        if (modifierNode2 instanceof FocusTargetEntry) {
                            FocusTargetEntry focusTargetNode2 = (FocusTargetEntry) modifierNode2;
                            if (focusTargetNode2.node.attached) {
                                int ordinal = focusTargetNode2.focusState().ordinal();
                                // Ordinals 0, 1 and 2 end the search with this target. Ordinal 3
                                // moves on to the next pending node. Any other ordinal calls
                                // FocusDebug.unexpectedState and returns null. Detached targets
                                // are passed over.
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return focusTargetNode2;
                                }
                                if (ordinal != 3) {
                                    FocusDebug.unexpectedState();
                                    return null;
                                }
                            }
                        } else if ((modifierNode2.kinds & 1024) != 0 && (modifierNode2 instanceof DelegateNode)) {
                            DelegateNode delegatingNode = (DelegateNode) modifierNode2;
                            ModifierNode child = delegatingNode.firstDelegate;
                            int element = 0;
                            while (child != null) {
                                if ((child.kinds & 1024) != 0) {
                                    element++;
                                    // With exactly one matching delegate, that delegate becomes
                                    // the current node and no stack is allocated. With two or
                                    // more, the first and every later match are pushed onto
                                    // pending, and the current node is cleared.
                                    if (element == 1) {
                                        modifierNode2 = child;
                                    } else {
                                        if (pending == null) {
                                            pending = new NodeVector(new ModifierNode[16]);
                                        }
                                        if (modifierNode2 != null) {
                                            pending.add(modifierNode2);
                                            modifierNode2 = null;
                                        }
                                        pending.add(child);
                                    }
                                }
                                child = child.child;
                            }
                            // After a single delegate, the loop goes straight on with it.
                            // Otherwise the most recently pushed pending node is taken next, or
                            // null when pending is empty or was never created.
                            if (element == 1) {
                                continue;
                            }
                        }
                        modifierNode2 = NodeChainUtils.popOrNull(pending);
                    }
                    // Only the first node with bit 1024 in the chain is processed; after it, the
                    // search returns to the outer stack.
                    break;
                }
            }
        }
        // Reached when no attached descendant is in an accepted state.
        return null;
    }

    /**
     * True only when the coordinator's tree node is both placed and attached. The coordinator is
     * read twice, and each read is null-checked.
     */
    public static final boolean isPlacedAndAttached(FocusTargetEntry focusTargetNode) {
        LayoutLayer layoutNode = focusTargetNode.coordinator;
        if (layoutNode == null) {
            return false;
        }
        ComposeNode composeNode = layoutNode.treeNode;
        if (composeNode == null || !composeNode.isPlaced()) {
            return false;
        }
        LayoutLayer layoutNode2 = focusTargetNode.coordinator;
        if (layoutNode2 == null) {
            return false;
        }
        ComposeNode composeNode2 = layoutNode2.treeNode;
        return composeNode2 != null && composeNode2.isAttached();
    }
}
