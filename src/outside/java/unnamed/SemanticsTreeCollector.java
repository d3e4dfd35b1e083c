/*
 * Collects semantics nodes keyed by id, with the root stored under -1, each paired with the part
 * of its touch bounds not already claimed by nodes visited before it. collectUncoveredNodes seeds
 * a shared unaccounted region with the root's bounds and walks the tree. Children are visited last
 * to first, each node's rectangle is intersected with what remains, and nodes that
 * hasSpecialChildren accepts subtract their rectangle afterwards. Children for which transform
 * returns true are skipped along with their subtrees. Fake nodes that end up with no area are
 * given their parent's bounds instead.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.Region;
import android.os.Trace;

import java.util.List;

public abstract class SemanticsTreeCollector {
	/**
	 * These are the fallback bounds for a node that has no parent or whose parent is not placed.
	 */
	public static final AnnotatedTextValue DEFAULT_BOUNDS = new AnnotatedTextValue(0.0F, 0.0F, 10.0F, 10.0F);

	public static final IntKeyedMap collectUncoveredNodes(SemanticsTreeOwner owner, Transform transform) {
		// The trace section is closed in finally, so the early return of the filled map also ends
		// it.
		Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap");
		IntKeyedMap result;
		try {
			SemanticsTreeNode root = owner.getRootNode();
			ComposeNode nodeCoordinator = root.layoutNode;
			// A root that is not both placed and attached yields the shared empty map rather than
			// a new one.
			if (nodeCoordinator.isPlaced() && nodeCoordinator.isAttached()) {
				AnnotatedTextValue value = root.getBoundsInRoot();
				IntKeyedMap nodes = new IntKeyedMap(48);
				RegionHolder unaccounted = new RegionHolder();
				unaccounted.set(RectConversions.roundToIntRect(value));
				// One result map and one unaccounted region are shared by the whole walk, while
				// the current holder is scratch space overwritten at each node.
				collectNodesRecursively(transform, nodes, new RegionHolder(), unaccounted, root, root);
				return nodes;
			}
			result = EmptyMaps.EMPTY_INT_OBJECT_MAP;
			result.getClass();
		} finally {
			Trace.endSection();
		}
		return result;
	}

	/**
	 * Handles the children of a merging node that sticks out of its scrollable ancestor. Here,
	 * unaccounted is that node's own clip region, so subtractions stay local and the shared region
	 * is left untouched.
	 */
	public static final void collectNodesInRegion(Transform transform, IntKeyedMap nodes, RegionHolder current, RegionHolder unaccounted, SemanticsTreeNode root, SemanticsTreeNode node) {
		AnnotatedTextValue value;
		Region region = current.region;
		Region region2 = unaccounted.region;
		ComposeNode nodeCoordinator = node.layoutNode;
		// Work stops once the region is used up; a node that is not placed and attached, or that
		// meets an empty region, is recorded only if it is fake.
		if ((nodeCoordinator.isPlaced() && nodeCoordinator.isAttached()) && !region2.isEmpty()) {
			value = node.getTouchBoundsInRoot();
			// Empty touch bounds fall back to the outer coordinator's box in root coordinates.
			// When an outer semantics node exists, they fall back instead to TouchBounds.compute,
			// told whether the node has an on-click action.
			boolean geometry = value.isEmpty();
			if (geometry) {
				OuterSemanticsNode outerNode = node.getOuterSemanticsNode();
				if (outerNode == null) {
					CoordinatorBase coordinator = nodeCoordinator.nodes.outerCoordinator;
					value = CoordinateUtils.findRootCoordinates(coordinator).localBoundingBoxOf(coordinator, false);
				} else {
					ModifierNode modifierNode = ((ModifierNode) outerNode).node;
					SemanticsConfig config = node.config;
					SemanticsKey semanticsPropertyKey = SemanticsActionKeys.ON_CLICK;
					Object getR = config.props.get(semanticsPropertyKey);
					value = TouchBounds.compute(modifierNode, getR != null, false);
				}
			}
			IntRectBounds rect = RectConversions.roundToIntRect(value);

			current.set(rect);

			// Region.op replaces current with its intersection with unaccounted and returns true
			// only when something remains, so a fully covered node is dropped together with its
			// subtree.
			if (region.op(region2, Region.Op.INTERSECT)) {
				int childId = node.id;
				if (childId == root.id) {
					childId = -1;
				}
				Rect bounds = region.getBounds();
				int left = bounds.left;
				int top = bounds.top;
				int right = bounds.right;
				int bottom = bounds.bottom;
				IntRectBounds rect2 = new IntRectBounds(left, top, right, bottom);

				nodes.put(childId, new NodeWithBounds(node, rect2));

				List children = SemanticsTreeNode.getChildren(4, node);
				// Children go from last to first, so later children claim area before earlier ones
				// do.
				for (int i = children.size() - 1; -1 < i; i--) {
					if (!(Boolean) transform.invoke(children.get(i))) {
						collectNodesInRegion(transform, nodes, current, unaccounted, root, (SemanticsTreeNode) children.get(i));
					}
				}

				if (hasSpecialChildren(node)) {
					// Remove this node's bounds from the space that is still uncovered
					region2.op(rect.left, rect.top, rect.right, rect.bottom, Region.Op.DIFFERENCE);
				}
			}
		} else if (node.isFake()) {
			addUncoveredNode(nodes, root, node);
		}
	}

	/**
	 * Records a node under its parent's bounds in root, or under DEFAULT_BOUNDS when there is no
	 * placed parent; as with every entry, the root's id is replaced by -1.
	 */
	public static final void addUncoveredNode(IntKeyedMap nodes, SemanticsTreeNode root, SemanticsTreeNode node) {
		AnnotatedTextValue rect;
		SemanticsTreeNode parent = node.getParent();
		if (parent == null) {
			rect = DEFAULT_BOUNDS;
		} else {
			ComposeNode nodeCoordinator = parent.layoutNode;
			if (nodeCoordinator == null || !nodeCoordinator.isPlaced()) {
				rect = DEFAULT_BOUNDS;
			} else {
				rect = parent.getBoundsInRoot();
			}
		}
		int id = node.id;
		if (id == root.id) {
			id = -1;
		}
		nodes.put(id, new NodeWithBounds(node, RectConversions.roundToIntRect(rect)));
	}

	public static final void collectNodesRecursively(Transform transform, IntKeyedMap nodes, RegionHolder current, RegionHolder unaccounted, SemanticsTreeNode root, SemanticsTreeNode node) {
		int rootId = root.id;
		Region region = current.region;
		Region region2 = unaccounted.region;
		ComposeNode nodeCoordinator = node.layoutNode;
		SemanticsConfig config = node.config;
		int id = node.id;
		// skipRoot is 0 when the node is placed and attached; otherwise, only fake nodes continue.
		int skipRoot = (nodeCoordinator.isPlaced() && nodeCoordinator.isAttached() ? 0 : 1);
		// The root passes this test even when the region is empty, and every branch below records
		// it, so the root always gets an entry.
		if ((!region2.isEmpty() || id == rootId) && (skipRoot == 0 || node.isFake())) {
			IntRectBounds rect = RectConversions.roundToIntRect(node.getTouchBoundsInRoot());
			current.set(rect);
			if (id == rootId) {
				id = -1;
			}
			if (region.op(region2, Region.Op.INTERSECT)) {
				Rect bounds = region.getBounds();
				int left = bounds.left;
				int top = bounds.top;
				int right = bounds.right;
				int bottom = bounds.bottom;
				IntRectBounds rect2 = new IntRectBounds(left, top, right, bottom);
				nodes.put(id, new NodeWithBounds(node, rect2));
				List children = SemanticsTreeNode.getChildren(4, node);

				traverse: {
					// For a merging node, this walks up to the nearest ancestor that has a
					// vertical or horizontal scroll range.
					if (config.mergeDescendants) {
						SemanticsTreeNode ancestor = node.getParent();
						while (ancestor != null) {
							PropertyMap props = ancestor.config.props;
							if (props.containsKey(SemanticsPropertyKeys.VERTICAL_SCROLL_RANGE) || props.containsKey(SemanticsPropertyKeys.HORIZONTAL_SCROLL_RANGE)) {
								break;
							}
							ancestor = ancestor.getParent();
						}

						boolean outOfBounds = false;
						if (ancestor != null) {
							LayoutCoordinator coordinator = node.findCoordinator();
							if (coordinator != null) {
								// A coordinator whose tail is detached is treated as missing,
								// which leaves outOfBounds false.
								if (!coordinator.getTail().isAttached) {
									coordinator = null;
								}
							} else {
								coordinator = null;
							}
							LayoutCoordinator ancestorCoordinator = ancestor.findCoordinator();
							if (ancestorCoordinator != null) {
								if (!ancestorCoordinator.getTail().isAttached) {
									ancestorCoordinator = null;
								}
							} else {
								ancestorCoordinator = null;
							}

							if (coordinator != null && ancestorCoordinator != null) {
								AnnotatedTextValue box = ancestorCoordinator.localBoundingBoxOf(coordinator, false);
								// outOfBounds is true when the node's box in the ancestor's
								// coordinates differs from its clip to the ancestor's rectangle at
								// origin with the ancestor's size, meaning part of the node lies
								// outside.
								outOfBounds = !box.equals(box.intersect(RectFactory.fromOffsetAndSize(0L, IntSizes.toSize(ancestorCoordinator.size))));
							}
						}
						// A node that is not fully inside its scrollable ancestor checks its children against its own bounds only
						if (outOfBounds) {
							RegionHolder clipRegion = new RegionHolder();
							OuterSemanticsNode outerNode = node.getOuterSemanticsNode();
							AnnotatedTextValue value;
							if (outerNode == null) {
								CoordinatorBase outerCoordinator = nodeCoordinator.nodes.outerCoordinator;
								value = CoordinateUtils.findRootCoordinates(outerCoordinator).localBoundingBoxOf(outerCoordinator, false);
							} else {
								ModifierNode modifierNode = ((ModifierNode) outerNode).node;
								SemanticsKey semanticsPropertyKey = SemanticsActionKeys.ON_CLICK;
								Object getR = config.props.get(semanticsPropertyKey);
								value = TouchBounds.compute(modifierNode, getR != null, false);
							}
							clipRegion.set(RectConversions.roundToIntRect(value));
							for (int i = children.size() - 1; -1 < i; i--) {
								if (!(Boolean) transform.invoke(children.get(i))) {
									SemanticsTreeNode child = (SemanticsTreeNode) children.get(i);
									// Each child gets a fresh current holder and shares clipRegion
									// as its unaccounted area.
									collectNodesInRegion(transform, nodes, new RegionHolder(), clipRegion, root, child);
								}
							}
							// Skips the regular child walk below, so these children never take
							// area from the shared region.
							break traverse;
						}
					}
					for (int i = children.size() - 1; -1 < i; i--) {
						if (!(Boolean) transform.invoke(children.get(i))) {
							collectNodesRecursively(transform, nodes, current, unaccounted, root, (SemanticsTreeNode) children.get(i));
						}
					}
				}
				// The subtraction comes after the children are visited, so a node's own
				// descendants still see its area.
				if (hasSpecialChildren(node)) {
					region2.op(rect.left, rect.top, rect.right, rect.bottom, Region.Op.DIFFERENCE);
					return;
				}
			} else if (node.isFake()) {
				// A fake node that meets a fully covered region is still recorded, under its
				// parent's bounds.
				addUncoveredNode(nodes, root, node);
				return;
			} else if (id == -1) {
				// When nothing is left after the intersection, the root is still recorded, using
				// the bounds of the now-empty intersected region.
				Rect bounds = region.getBounds();
				int left = bounds.left;
				int top = bounds.top;
				int right = bounds.right;
				int bottom = bounds.bottom;

				IntRectBounds rect2 = new IntRectBounds(left, top, right, bottom);
				nodes.put(id, new NodeWithBounds(node, rect2));
			}
		}
	}

	public static final boolean isInteractiveOrRole(SemanticsTreeNode node) {
		LayoutCoordinator coordinator = node.findCoordinator();
		PropertyMap props = node.config.props;
		// Returns true when the node's coordinator is transparent, or when its properties include
		// HIDE_FROM_ACCESSIBILITY or INVISIBLE_TO_USER; a missing coordinator counts as not
		// transparent.
		return (coordinator != null ? coordinator.isTransparent() : false) || props.containsKey(SemanticsPropertyKeys.HIDE_FROM_ACCESSIBILITY) || props.containsKey(SemanticsPropertyKeys.INVISIBLE_TO_USER);
	}

	/**
	 * Decides whether a node's rectangle is removed from the uncovered region: never for nodes
	 * that isInteractiveOrRole accepts, always for merging nodes, and otherwise only if some
	 * property key is marked importantForAccessibility.
	 */
	public static final boolean hasSpecialChildren(SemanticsTreeNode node) {
		if (!isInteractiveOrRole(node)) {
			SemanticsConfig config = node.config;
			if (!config.mergeDescendants) {
				PropertyMap props = config.props;
				Object[] keys = props.keys;
				Object[] values = props.values;
				long[] metadata = props.metadata;
				int lastGroup = metadata.length - 2;
				// Walks the occupied slots of the property map's hash table
				if (lastGroup >= 0) {
					int group = 0;
					while (true) {
						long slots = metadata[group];
						// Each long holds the metadata for a group of eight slots; a group that
						// matches the constant test is passed over without checking its slots, and
						// a slot byte below 128 marks an occupied entry.
						if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
							// count is 8 for every group before lastGroup and 7 for lastGroup
							// itself; with lastGroup 2, group 2 gives 8 - 1 = 7.
							int count = 8 - (~(group - lastGroup) >>> 31);
							for (int j = 0; j < count; j++) {
								if ((0xffL & slots) < 128L) {
									int index = (group << 3) + j;
									Object key = keys[index];
									Object value = values[index];
									if (((SemanticsKey) key).importantForAccessibility) {
										return true;
									}
								}
								slots >>= 8;
							}
							// A short group is always the final one, so the scan ends without
							// having found a marked key.
							if (count != 8) {
								return false;
							}
						}
						if (group == lastGroup) {
							return false;
						}
						group++;
					}
				}
				return false;
			}
			return true;
		}
		return false;
	}
}
