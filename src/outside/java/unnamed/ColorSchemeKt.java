/*
 * Maps a color role to one color slot of the scheme currently provided through colorLocal. The
 * scheme is read via the composer, then the role's ordinal picks the slot, so the enum's
 * declaration order decides which slot each role gets.
 */
package unnamed;

public abstract class ColorSchemeKt {
    /**
     * Composition local whose default is built from a new y8a. colorFor casts whatever value it
     * yields to w8a.
     */
    public static final d79 colorLocal = new d79(new y8a());

    public static final gw9 colorFor(x8a role, ComposeScope composer) {
        // Reading through the composer returns the scheme provided nearest in the composition, or
        // colorLocal's default when none is provided.
        w8a colorScheme = (w8a) composer.j(colorLocal);
        // Ordinals do not follow the scheme's field order: ordinal 0 returns j, while ordinal 3
        // returns a. Reordering the enum's constants therefore changes the lookups.
        switch (role.ordinal()) {
            case 0 -> {
                return colorScheme.j;
            }
            case 1 -> {
                return colorScheme.k;
            }
            case 2 -> {
                return colorScheme.l;
            }
            case 3 -> {
                return colorScheme.a;
            }
            case 4 -> {
                return colorScheme.b;
            }
            case 5 -> {
                return colorScheme.c;
            }
            case 6 -> {
                return colorScheme.d;
            }
            case 7 -> {
                return colorScheme.e;
            }
            case 8 -> {
                return colorScheme.f;
            }
            case 9 -> {
                return colorScheme.m;
            }
            case 10 -> {
                return colorScheme.n;
            }
            case 11 -> {
                return colorScheme.o;
            }
            case 12 -> {
                return colorScheme.g;
            }
            case 13 -> {
                return colorScheme.h;
            }
            case 14 -> {
                return colorScheme.i;
            }
            case 15 -> {
                return colorScheme.y;
            }
            case 16 -> {
                return colorScheme.z;
            }
            case 17 -> {
                return colorScheme.A;
            }
            case 18 -> {
                return colorScheme.p;
            }
            case 19 -> {
                return colorScheme.q;
            }
            case 20 -> {
                return colorScheme.r;
            }
            case 21 -> {
                return colorScheme.s;
            }
            case 22 -> {
                return colorScheme.t;
            }
            case 23 -> {
                return colorScheme.u;
            }
            case 24 -> {
                return colorScheme.B;
            }
            case 25 -> {
                return colorScheme.C;
            }
            case 26 -> {
                return colorScheme.D;
            }
            case 27 -> {
                return colorScheme.v;
            }
            case 28 -> {
                return colorScheme.w;
            }
            case 29 -> {
                return colorScheme.x;
            }
            default -> {
                // Ordinals above 29 reach p74.a, and null is returned if that call returns.
                p74.a();
                return null;
            }
        }
    }
}
