/*
 * Wraps a ProtoMessage held in the base class's instance field and writes to it through
 * ProtoMessage's static helpers. Every method calls the base class's ensureMutable before its
 * write. setSequence and setAction take no value and clear a field instead of setting one.
 */
package unnamed;

public final class ProtoBuilder extends ProtoBuilderBase {
    public ProtoBuilder(ProtoMessageBase message) {
        super(message);
    }

    public final void setTimestamp(long j) {
        ensureMutable();
        ProtoMessage.setCount((ProtoMessage) this.instance, j);
    }

    public final void setLabel(int i) {
        ensureMutable();
        ProtoMessage.setOffset((ProtoMessage) this.instance, i);
    }

    public final void setCount(int i) {
        ensureMutable();
        ProtoMessage.setTimestamp((ProtoMessage) this.instance, i);
    }

    public final void setSequence() {
        ensureMutable();
        ProtoMessage.clearValue((ProtoMessage) this.instance);
    }

    public final void setValue(String str) {
        ensureMutable();
        ProtoMessage.setName((ProtoMessage) this.instance, str);
    }

    public final void setAction() {
        ensureMutable();
        ProtoMessage.clearLabel((ProtoMessage) this.instance);
    }
}
