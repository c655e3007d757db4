package digital.neobank.core.util;

import okhttp3.HttpUrl;

public abstract class HostExtractor {

    public static final String hostOf(String url){
        return parseHost(url);
    }

    // Falls back to the input when it cannot be parsed as a URL
    private static final String parseHost(String url){
        // HttpUrl.parse returns null for text that is not a valid http or https URL, such as "not
        // a url".
        HttpUrl httpUrl = HttpUrl.Companion.parse(url);
        if (httpUrl != null) {
            String host = httpUrl.host();
            if (host != null) {
                return host;
            }
        }
        // On a parse failure the original string comes back unchanged, so the caller never gets
        // null for a non-null input.
        return url;
    }
}
