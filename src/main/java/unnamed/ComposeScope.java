package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;

/**
 * The composer as the decompiled composables call it (also UiComposer, unnamed.Composer and ei3,
 * which extend it): each call goes to the real Compose composer it wraps. Project code never hands
 * this object to the runtime; bridges pass {@link #real}. The short names are the obfuscated
 * ones of the same members. The fields mirror the real composer and are refreshed after each
 * group or node call.
 */
public abstract class ComposeScope {
    public final androidx.compose.runtime.Composer real;
    /** getInserting(), also named S. */
    public boolean inserting, S;
    /** The composite key hash, under its other names. */
    public long compoundKeyHash, compositionKey, compoundKey, keyHash, T;

    ComposeScope(androidx.compose.runtime.Composer real) {
        this.real = real;
        sync();
    }

    /** The project composer for a composer the runtime hands over. */
    public static ei3 wrap(Object composer) {
        return composer instanceof ei3 ? (ei3) composer : new ei3((androidx.compose.runtime.Composer) composer);
    }

    final void sync() {
        inserting = S = real.getInserting();
        compoundKeyHash = compositionKey = compoundKey = keyHash = T = real.getCompositeKeyHashCode();
    }

    // Groups

    public void startRestartGroup(int key) {
        real.startRestartGroup(key);
        sync();
    }

    /** The restart group under other names (closed by endScope or endGroup()). */
    public void startGroup(int key) {
        startRestartGroup(key);
    }

    public void c0(int key) {
        startRestartGroup(key);
    }

    public m37 endRestartGroup() {
        ScopeUpdateScope scope = real.endRestartGroup();
        sync();
        return scope == null ? null : new m37(scope);
    }

    public m37 endScope() {
        return endRestartGroup();
    }

    public m37 endGroup() {
        return endRestartGroup();
    }

    public m37 t() {
        return endRestartGroup();
    }

    public void startReplaceGroup(int key) {
        real.startReplaceGroup(key);
        sync();
    }

    public void b0(int key) {
        startReplaceGroup(key);
    }

    public void startReplaceableGroup(int key) {
        real.startReplaceableGroup(key);
        sync();
    }

    /** A movable group keyed on the value; closed by endGroup(false). */
    public void startGroupWith(int key, boolean dataKey) {
        real.startMovableGroup(key, dataKey);
        sync();
    }

    /** Closes a node (true) or a replace, replaceable or movable group (false). */
    public void end(boolean node) {
        if (node) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
        sync();
    }

    public void endGroup(boolean node) {
        end(node);
    }

    public void p(boolean node) {
        end(node);
    }

    public void endReplaceGroup() {
        end(false);
    }

    public void endNode() {
        end(true);
    }

    public void endNode(boolean node) {
        end(node);
    }

    public void startDefaults() {
        real.startDefaults();
    }

    public void X() {
        startDefaults();
    }

    public void endDefaults() {
        real.endDefaults();
    }

    public void q() {
        endDefaults();
    }

    public boolean getDefaultsInvalid() {
        return real.getDefaultsInvalid();
    }

    public boolean defaultsInvalid() {
        return getDefaultsInvalid();
    }

    public boolean A() {
        return getDefaultsInvalid();
    }

    /** The real shouldExecute(changed, flags), with its arguments the other way round. */
    public boolean shouldExecute(int flags, boolean changed) {
        return real.shouldExecute(changed, flags);
    }

    public boolean S(int flags, boolean changed) {
        return shouldExecute(flags, changed);
    }

    public boolean shouldRun(int flags, boolean changed) {
        return shouldExecute(flags, changed);
    }

    public boolean shouldCompose(int flags, boolean changed) {
        return shouldExecute(flags, changed);
    }

    public void skipToGroupEnd() {
        real.skipToGroupEnd();
        sync();
    }

    public void V() {
        skipToGroupEnd();
    }

    public void skipGroup() {
        skipToGroupEnd();
    }

    public void skipRemaining() {
        skipToGroupEnd();
    }

    // Nodes

    public void startReusableNode() {
        real.startReusableNode();
        sync();
    }

    public void e0() {
        startReusableNode();
    }

    public void startNode() {
        real.startNode();
        sync();
    }

    /** Creates the node with a constructor, a Function0 (ComposeNode and its other names). */
    public void createNode(Object constructor) {
        real.createNode((Function0<?>) constructor);
        sync();
    }

    public void k(Object constructor) {
        createNode(constructor);
    }

    public void useNode() {
        real.useNode();
        sync();
    }

    public void reuseNode() {
        useNode();
    }

    public void o0() {
        useNode();
    }

    public boolean isInserting() {
        return real.getInserting();
    }

    // Remembered values

    /** The remembered value; the runtime's empty marker becomes the project's. */
    public Object rememberedValue() {
        Object value = real.rememberedValue();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? ComposerEmptySlot.EMPTY : value;
    }

    public Object readSlot() {
        return rememberedValue();
    }

    public Object peekSlot() {
        return rememberedValue();
    }

    public Object P() {
        return rememberedValue();
    }

    public void updateRememberedValue(Object value) {
        real.updateRememberedValue(value);
    }

    public void updateRemembered(Object value) {
        updateRememberedValue(value);
    }

    public void writeSlot(Object value) {
        updateRememberedValue(value);
    }

    public void putSlot(Object value) {
        updateRememberedValue(value);
    }

    public void l0(Object value) {
        updateRememberedValue(value);
    }

    // Changes (only Object and primitive overloads, so that changed(null) stays unambiguous)

    public boolean changed(Object value) {
        return real.changed(value);
    }

    public boolean changed(boolean value) {
        return real.changed(value);
    }

    public boolean changed(int value) {
        return real.changed(value);
    }

    public boolean changed(float value) {
        return real.changed(value);
    }

    public boolean changed(long value) {
        return real.changed(value);
    }

    public boolean changed(double value) {
        return real.changed(value);
    }

    public boolean changedObject(Object value) {
        return real.changed(value);
    }

    public boolean hasChanged(Object value) {
        return real.changed(value);
    }

    public boolean f(Object value) {
        return real.changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return real.changed(value);
    }

    public boolean g(boolean value) {
        return real.changed(value);
    }

    public boolean changedInt(int value) {
        return real.changed(value);
    }

    public boolean changedFloat(float value) {
        return real.changed(value);
    }

    public boolean c(float value) {
        return real.changed(value);
    }

    public boolean changedLong(long value) {
        return real.changed(value);
    }

    public boolean e(long value) {
        return real.changed(value);
    }

    public boolean changedInstance(Object value) {
        return real.changedInstance(value);
    }

    public boolean h(Object value) {
        return real.changedInstance(value);
    }

    // Composition locals

    /** The value of a composition local, as the project type its key gives. */
    @SuppressWarnings("unchecked")
    public Object consume(LocalKey key) {
        return key.wrap.invoke(real.consume((CompositionLocal<Object>) key.real));
    }

    public Object read(LocalKey key) {
        return consume(key);
    }

    public Object j(LocalKey key) {
        return consume(key);
    }

    public ng6 currentLocalMap() {
        return new ng6(real.getCurrentCompositionLocalMap());
    }

    public ng6 currentCompositionLocalMap() {
        return currentLocalMap();
    }

    public ng6 currentCompositionLocals() {
        return currentLocalMap();
    }

    public ng6 currentLocals() {
        return currentLocalMap();
    }

    public ng6 currentLocalValues() {
        return currentLocalMap();
    }

    public ng6 l() {
        return currentLocalMap();
    }
}
