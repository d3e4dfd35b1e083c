// Stand-in for bin.ghost.gho, the loader of a native patcher ("yrf") that a modified build put
// into MyApp's static block. It is not part of this app; here it does nothing.
package bin.ghost;

public final class gho {

    public static void z(boolean enabled) {
    }
}
