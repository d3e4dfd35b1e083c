package unnamed;

public final class SizeDefaults {

  /**
   * All four components are NaN. NaN never equals itself, so test them with Float.isNaN.
   */
  public static final AnnotatedTextValue unspecified = new AnnotatedTextValue(
          Float.NaN,
          Float.NaN,
          Float.NaN,
          Float.NaN
  );
}
