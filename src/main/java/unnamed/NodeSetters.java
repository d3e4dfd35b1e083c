/*
 * Exposes Compose's ComposeUiNode companion, its node constructor (wrapped in an a64) and four
 * setters (each wrapped once in a ve1) as static fields. Every other field is another name for one
 * of those four wrappers, so all aliases of a setter are the same object.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * The layout node's constructor and setters (ComposeUiNode's; the setters take the real values,
 * see NodeUpdater), under the names the decompiled code reads them by.
 */
public final class NodeSetters {
    public static final Object COMPANION = ComposeUiNode.Companion;
    public static final a64 CONSTRUCTOR = new a64(ComposeUiNode.Companion.getConstructor());
    public static final ve1 SET_MEASURE_POLICY = new ve1(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final ve1 SET_LOCAL_MAP = new ve1(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final ve1 SET_KEY_HASH = new ve1(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final ve1 SET_MODIFIER = new ve1(ComposeUiNode.Companion.getSetModifier());
    /**
     * Aliases must stay below the field they copy: Java rejects a forward reference by simple name
     * in a static initializer. A new alias should reuse SET_MEASURE_POLICY rather than build
     * another ve1.
     */
    public static final ve1 MEASURE_POLICY = SET_MEASURE_POLICY, SET_POLICY = SET_MEASURE_POLICY, SET_LAYOUT_POLICY = SET_MEASURE_POLICY,
            policySetter = SET_MEASURE_POLICY, setMeasurePolicy = SET_MEASURE_POLICY;
    public static final ve1 LOCAL_MAP = SET_LOCAL_MAP, SET_LOCALS = SET_LOCAL_MAP, localsSetter = SET_LOCAL_MAP, setLocalValues = SET_LOCAL_MAP,
            setLocalMap = SET_LOCAL_MAP;
    public static final ve1 KEY_HASH = SET_KEY_HASH, SET_HASH = SET_KEY_HASH, SET_COMPOSITE_KEY = SET_KEY_HASH, keyHashSetter = SET_KEY_HASH,
            setCompositeKeyHash = SET_KEY_HASH, setCompositeKey = SET_KEY_HASH;
    public static final ve1 MODIFIER = SET_MODIFIER, modifierSetter = SET_MODIFIER, setModifier = SET_MODIFIER;
}
