/*
 * Keeps a parameter as given plus a URL-fragment-escaped copy, both fixed at construction.
 */
package cli;

import com.google.common.net.UrlEscapers;

public class URIParam {

    private String raw;
    private String uriEncoded;

    public URIParam(final String param) {
        this.raw = param;
        // For example, "a b" becomes "a%20b".
        this.uriEncoded = UrlEscapers.urlFragmentEscaper().escape(this.raw);
    }

    public String getUriEncoded() {
        return uriEncoded;
    }

    public String getRaw() {
        return raw;
    }
}
