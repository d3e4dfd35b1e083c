package unnamed;

/**
 * A function of one argument whose implementors override b (an ActionCallback).
 */
public interface rg3 extends ActionCallback {
    Object b(Object obj);

    @Override
    default Object invoke(Object obj) {
        return b(obj);
    }
}
