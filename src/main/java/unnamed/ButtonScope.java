package unnamed;

/** The project side of a button content's RowScope (see Lambdas). */
public final class ButtonScope {
}
