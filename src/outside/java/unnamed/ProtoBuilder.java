package unnamed;

public final class ProtoBuilder extends ProtoBuilderBase {
    public ProtoBuilder(ProtoMessageBase message) {
        super(message);
    }
}
