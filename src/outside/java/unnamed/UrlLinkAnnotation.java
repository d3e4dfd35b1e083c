/*
 * Link annotation carrying a URL and an optional style, with value equality on both.
 */
package unnamed;

public final class UrlLinkAnnotation extends LinkAnnotationBase {
    public final String url;
    public final LinkStyle style;

    public UrlLinkAnnotation(String url, LinkStyle style) {
        this.url = url;
        this.style = style;
    }

    @Override
    public final LinkStyle getStyle() {
        return this.style;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlLinkAnnotation)) {
            return false;
        }
        UrlLinkAnnotation other = (UrlLinkAnnotation) obj;
        // Equal only when both url and style match.
        if (!Objects2.areEqual(this.url, other.url) || !Objects2.areEqual(this.style, other.style)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (url hash * 31 + style hash) * 31, with 0 for a null style. Example: url hash 1
        // and no style give 31 * 31 = 961.
        int hash = this.url.hashCode() * 31;
        LinkStyle linkStyle = this.style;
        return (hash + (linkStyle != null ? linkStyle.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // The text form includes only the url, not the style.
        return StringConcat.concat("LinkAnnotation.Url(url=", this.url, ")");
    }
}
