/*
 * Draws the banner content for the captured banner size. It hands on the composer as given, with
 * change bits 0, and returns whatever the content returns.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The banner beside the header row, at its size. */
public class InlineBannerLambda implements Function2<Object, Object, Object> {
    public final BannerSize size;
    public final Function3 content;

    public InlineBannerLambda(BannerSize size, Function3 content) {
        this.size = size;
        this.content = content;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        return content.invoke(size, composer, 0);
    }
}
