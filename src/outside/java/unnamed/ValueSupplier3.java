/*
 * Supplier with two modes picked by kind. Kind 0 returns the list held by a state holder. Any
 * other kind returns a text holder's paint.
 */
package unnamed;

import java.util.List;

public final class ValueSupplier3 implements pg3 {
  public final int kind;
  public final Object source;

  public ValueSupplier3(int kind, Object source) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object a() {
    int kind = this.kind;
    Object source = this.source;
    switch (kind) {
      case 0: {
        StateHolder transcription = (fu5) source;
        // A null holder yields null instead of failing; the stored value is cast to List.
        return transcription != null ? (List) transcription.getValue() : null;
      }
      default:
        TextHolder textHolder = (TextHolder) source;
        return textHolder.getTextPaint();
    }
  }
}
