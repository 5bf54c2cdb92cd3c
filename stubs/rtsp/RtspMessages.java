package rtsp;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for exoplayer-rtsp's RtspMessageUtil: the status and request line patterns and the
 * header parsers the RTSP response handling calls. Method codes: 1 ANNOUNCE, 2 DESCRIBE,
 * 3 GET_PARAMETER, 4 OPTIONS, 5 PAUSE, 6 PLAY, 7 PLAY_NOTIFY, 8 RECORD, 9 REDIRECT, 10 SETUP,
 * 11 SET_PARAMETER, 12 TEARDOWN.
 */
public final class RtspMessages {
    private RtspMessages() {
    }

    /** An Authorization challenge: scheme 1 Basic, 2 Digest. */
    public static final class AuthInfo {
        public final int authScheme;
        public final String realm;
        public final String nonce;

        public AuthInfo(int authScheme, String realm, String nonce) {
            this.authScheme = authScheme;
            this.realm = realm;
            this.nonce = nonce;
        }
    }

    public static final String LINE_BREAK = "\r\n";
    public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern REQUEST_LINE = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE",
            "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};
    private static final Pattern AUTH = Pattern.compile("(\\w+) (.+)");
    private static final Pattern AUTH_PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    public static String methodName(int method) {
        if (method < 1 || method >= METHODS.length) {
            throw new IllegalArgumentException("Unknown method " + method);
        }
        return METHODS[method];
    }

    public static int parseMethod(String method) {
        for (int i = 1; i < METHODS.length; i++) {
            if (METHODS[i].equals(method)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unknown method " + method);
    }

    /** The method codes of a "Public" header; none when it is missing. */
    public static ImmutableList<Integer> parseSupportedMethods(String publicHeader) {
        if (publicHeader == null) {
            return ImmutableList.of();
        }
        ImmutableList.Builder<Integer> methods = ImmutableList.builder();
        for (String method : publicHeader.split(",\\s?")) {
            methods.add(parseMethod(method.trim()));
        }
        return methods.build();
    }

    /** The session id of a "Session: id;timeout=60" header. */
    public static String parseSessionHeader(String session) {
        // This gives only the id, while exoplayer-rtsp's parser also returns the timeout (60 s
        // when absent) and throws ParserException when the header does not match its pattern.
        int semicolon = session.indexOf(';');
        return (semicolon < 0 ? session : session.substring(0, semicolon)).trim();
    }

    public static AuthInfo parseAuthHeader(String header) {
        Matcher matcher = AUTH.matcher(header.trim());
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Invalid WWW-Authenticate header " + header);
        }
        // Here any scheme other than Digest becomes Basic, while exoplayer-rtsp throws
        // ParserException for an unknown scheme; an opaque value is not kept either.
        int scheme = matcher.group(1).equalsIgnoreCase("Digest") ? 2 : 1;
        String realm = "";
        String nonce = "";
        Matcher param = AUTH_PARAM.matcher(matcher.group(2));
        while (param.find()) {
            if (param.group(1).equals("realm")) {
                realm = param.group(2);
            } else if (param.group(1).equals("nonce")) {
                nonce = param.group(2);
            }
        }
        return new AuthInfo(scheme, realm, nonce);
    }

    /** The URI without its user info. */
    public static Uri normalizeUri(Uri uri) {
        String authority = uri.getEncodedAuthority();
        if (authority == null || !authority.contains("@")) {
            return uri;
        }
        return uri.buildUpon().encodedAuthority(authority.substring(authority.indexOf('@') + 1)).build();
    }

    /** "user:password" of the URI, or null. */
    public static String parseUserInfo(Uri uri) {
        String userInfo = uri.getUserInfo();
        // This returns the raw "user:password" string, while exoplayer-rtsp returns a username and
        // password pair.
        return userInfo != null && userInfo.contains(":") ? userInfo : null;
    }
}
