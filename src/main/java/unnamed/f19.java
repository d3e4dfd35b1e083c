package unnamed;

/** mutableStateOf under its obfuscated name. */
public final class f19 {
    public static StateHolderImpl a(Object value) {
        return States.mutable(value);
    }
}
