package unnamed;

/** The switch map of RecordingMode (ua7) in the status bar: REGULAR is case 1. */
public final class bg7 {
    public static final int[] $SwitchMap$unnamed$ua7 = {1, 2, 3};
}
