/*
 * Gives compare-and-set and plain write access to fields of b9b and a9b objects through
 * sun.misc.Unsafe. The static initializer finds an Unsafe instance and resolves the field offsets
 * once, and every instance method relies on those offsets. The two create methods swap a field for
 * a shared constant in a retry loop and return the previous value. If no Unsafe is obtained, n60.a
 * gets the error and no offsets are set.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccess extends FloatComparisonBase {
    public static Unsafe unsafe;
    public static long headOffset;
    public static long nextOffset;
    public static long stateOffset;
    public static long threadOffset;
    public static long valueOffset;

    /**
     * Repeatedly reads state.g and tries to swap in a9b.c until a swap succeeds or a9b.c is
     * already there. Returns the value read last, which is a9b.c itself if it was already set.
     */
    @Override
    public final a9b createEntry(pab state) {
        a9b tombstone = a9b.c;
        a9b x;
        do {
            x = state.g;
        } while (tombstone != x && !compareAndSetNext(state, x, tombstone));
        return x;
    }

    @Override
    public final void linkEntries(a9b first, a9b second) {
        // putObject is a plain, non-volatile write of field b.
        unsafe.putObject(first, nextOffset, second);
    }

    @Override
    public final void setOwner(a9b entry, Thread thread) {
        unsafe.putObject(entry, threadOffset, thread);
    }

    /**
     * Same retry loop as createEntry, but on field f with w8b.d as the replacement.
     */
    @Override
    public final w8b createState(pab state) {
        w8b tombstone = w8b.d;
        w8b current;
        do {
            current = state.f;
        } while (tombstone != current && !compareAndSetState(state, current, tombstone));
        return current;
    }

    @Override
    public final boolean compareAndSetNext(b9b node, a9b expected, a9b update) {
        // mx5.a gets the Unsafe, target, offset, expected and new value. headOffset selects field
        // g of b9b.
        return mx5.a(unsafe, node, headOffset, expected, update);
    }

    @Override
    public final boolean compareAndSetState(pab node, w8b expected, w8b update) {
        return mx5.a(unsafe, node, stateOffset, expected, update);
    }

    @Override
    public final boolean compareAndSetValue(b9b node, Object expected, Object update) {
        return mx5.a(unsafe, node, valueOffset, expected, update);
    }

    /**
     * Scans Unsafe's declared fields reflectively for a static one holding an Unsafe instance, and
     * throws NoSuchFieldError when none does.
     */
    public static Unsafe findUnsafe() throws IllegalAccessException {
        for (Field f : Unsafe.class.getDeclaredFields()) {
            f.setAccessible(true);
            Object x = f.get(null);
            if (Unsafe.class.isInstance(x)) return Unsafe.class.cast(x);
        }
        throw new NoSuchFieldError("the Unsafe");
    }

    static {
        init: {
            Unsafe unsafe1;
            try {
                // Unsafe.getUnsafe throws SecurityException unless its caller was loaded by the
                // boot class loader, which sends control to the fallbacks.
                unsafe1 = Unsafe.getUnsafe();
            } catch (SecurityException securityException) {
                try {
                    Object[] actionArgs = {new PrivilegedSystemAction()};
                    try {
                        // Looked up reflectively. Any exception from this call falls back to the
                        // field scan in findUnsafe.
                        unsafe1 = (Unsafe) Class.forName("java.security.AccessController").getMethod("doPrivileged", PrivilegedExceptionAction.class).invoke(null, actionArgs);
                    } catch (Exception reflectionFailure) {
                        unsafe1 = findUnsafe();
                    }
                } catch (Exception e) {
                    n60.a("Could not initialize intrinsics", e);
                    // Leaving the labelled block skips the offset setup, so all static fields keep
                    // their defaults.
                    break init;
                }
            }
            try {
                // Offsets are looked up by field name, so renaming g, f, e, a or b makes class
                // initialization fail with a RuntimeException.
                headOffset = unsafe1.objectFieldOffset(b9b.class.getDeclaredField("g"));
                stateOffset = unsafe1.objectFieldOffset(b9b.class.getDeclaredField("f"));
                valueOffset = unsafe1.objectFieldOffset(b9b.class.getDeclaredField("e"));
                threadOffset = unsafe1.objectFieldOffset(a9b.class.getDeclaredField("a"));
                nextOffset = unsafe1.objectFieldOffset(a9b.class.getDeclaredField("b"));
                // unsafe is assigned only after all five offsets are resolved.
                unsafe = unsafe1;
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
