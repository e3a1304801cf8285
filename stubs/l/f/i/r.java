package l.f.i;

/**
 * Stand-in for the RxHttp client (not served): starts requests against the app's server.
 */
public class r {

    private static String baseUrl = "";

    /**
     * The server address that paths without a scheme are resolved against.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * A form POST to the path.
     */
    public static t q(String path) {
        return new t(resolve(path), true);
    }

    /**
     * A GET of the url.
     */
    public static t l(String url) {
        return new t(resolve(url), false);
    }

    private static String resolve(String url) {
        return url.startsWith("http") ? url : baseUrl + url;
    }
}
