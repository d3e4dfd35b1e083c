/*
 * Dispatches pending focus events after a focus change, using the receiver's sets of invalidated
 * target and event nodes. With no active focus target, every pending event node gets Inactive.
 * With an attached target, invalidateFocus runs if the target is in targetNodes, then its
 * ancestors are walked up through the layout tree so each pending event node on the path gets the
 * target's state, or ActiveParent once a second focus target has been passed, and the rest get
 * Inactive. Afterwards owner focus may be cleared, both sets are emptied and the scheduled flag is
 * reset.
 */
package unnamed;

public final class ModifierNodeDetacher extends FunctionRef implements Supplier
{
    public ModifierNodeDetacher(final int n, final Object o, final Class clazz, final String s, final String s2, final int n2) {
        super(n, o, clazz, s, s2, n2);
    }
    
    @Override
    public final Object invoke() {
        final FocusInvalidator invalidator = (FocusInvalidator) this.receiver;
        final NodeScatterSet targetNodes = invalidator.targetNodes;
        final NodeScatterSet eventNodes = invalidator.eventNodes;
        final FocusOwner owner = invalidator.focusOwner;
        final FocusTargetNode active = owner.getActiveFocusTarget();
        final FocusState inactive = FocusState.Inactive;
        if (active == null) {
            // walk the occupied slots of the set, eight per metadata word
            final Object[] elements = eventNodes.elements;
            final long[] metadata = eventNodes.metadata;
            final int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
                int index = 0;
                while (true) {
                    long slots = metadata[index];
                    // The expression equals the all-high-bits mask only when each of the word's
                    // eight bytes is empty or deleted, so such groups are skipped whole.
                    if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                        // count is 8 for each word before lastIndex and 7 at lastIndex, because
                        // index-lastIndex stays negative until then; the walk stops after that
                        // partial group.
                        final int count = 8 - (~(index - lastIndex) >>> 31);
                        for (int j = 0; j < count; j++) {
                            // A metadata byte below 128 marks an occupied slot, whose element sits
                            // at index*8+j.
                            if ((slots & 0xFFL) < 128L) {
                                ((FocusEventNode) elements[(index << 3) + j]).onFocusEvent(inactive);
                            }
                            slots >>= 8;
                        }
                        if (count != 8) {
                            break;
                        }
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        else if (active.isAttached) {
            if (targetNodes.contains(active)) {
                active.invalidateFocus();
            }
            final FocusState focusState = active.getFocusState();
            if (!active.node.isAttached) {
                ComposeErrors.illegalState("visitAncestors called on an unattached node");
            }
            BaseRenderer node = active.node;
            ComposeNode layoutNode = DelegatableNodes.requireLayoutNode(active);
            int targetCount = 0;
            while (layoutNode != null) {
                // Layout nodes whose chain aggregates none of the 0x1400 kind bits are skipped
                // without visiting their nodes.
                if ((layoutNode.nodes.head.aggregateChildKindSet & 0x1400) != 0) {
                    for (; node != null; node = node.parent) {
                        final int kindSet = node.kindSet;
                        if ((kindSet & 0x1400) != 0) {
                            if ((kindSet & 0x400) != 0) {
                                // targetCount stays at most 1 until a second node with bit 0x400
                                // is passed, and event nodes reached after that receive
                                // ActiveParent.
                                targetCount++;
                            }
                            if (node instanceof FocusEventNode && eventNodes.contains(node)) {
                                if (targetCount <= 1) {
                                    ((FocusEventNode) node).onFocusEvent(focusState);
                                }
                                else {
                                    ((FocusEventNode) node).onFocusEvent(FocusState.ActiveParent);
                                }
                                // Removing each reached event node keeps it out of the Inactive
                                // pass below.
                                eventNodes.remove(node);
                            }
                        }
                    }
                }
                // Moving to the parent layout node restarts the walk at its chain tail, and a null
                // parent or chain ends the loop.
                layoutNode = layoutNode.getParent();
                if (layoutNode != null) {
                    final NodeChain chain = layoutNode.nodes;
                    if (chain != null) {
                        node = chain.tail;
                        continue;
                    }
                }
                node = null;
            }
            // every event node not reached above becomes inactive
            final Object[] elements = eventNodes.elements;
            final long[] metadata = eventNodes.metadata;
            final int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
                int index = 0;
                while (true) {
                    long slots = metadata[index];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                        final int count = 8 - (~(index - lastIndex) >>> 31);
                        for (int j = 0; j < count; j++) {
                            if ((slots & 0xFFL) < 128L) {
                                ((FocusEventNode) elements[(index << 3) + j]).onFocusEvent(inactive);
                            }
                            slots >>= 8;
                        }
                        if (count != 8) {
                            break;
                        }
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        // Owner focus is cleared when no target is active or the root focus node is Inactive.
        if (owner.getActiveFocusTarget() == null || owner.rootFocusNode.getFocusState() == inactive) {
            owner.clearOwnerFocus();
        }
        // Clearing both sets and the scheduled flag lets the next invalidation schedule a fresh
        // pass.
        targetNodes.clear();
        eventNodes.clear();
        invalidator.invalidationScheduled = false;
        return Unit.INSTANCE;
    }
}
