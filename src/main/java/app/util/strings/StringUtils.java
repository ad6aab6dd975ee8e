/*
 * Static helpers that build strings by plain concatenation or by appending to a StringBuilder,
 * plus one that logs a prefixed message at verbose level.
 */
package app.util.strings;

import android.util.Log;

import b.p.a.D;

import c.c.e.a.a_2;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {

    public static StringBuilder newBuilder(String message) {
        return new StringBuilder().append(message);
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatWith(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * The caller's builder is changed in place: the parser's position description, then the
     * suffix, is appended and the whole builder text returned.
     */
    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String suffix) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendWith(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatStrings(String prefix, String suffix) {
        return prefix + suffix;
    }

    /**
     * The tag is the last parameter; the logged text is the prefix followed by the message's
     * string form.
     */
    public static void logVerbose(String prefix, Object message, String tag) {
        Log.v(tag, prefix + message);
    }

    /**
     * Appends to the caller's builder and returns its full text, not only the appended part.
     */
    public static String appendPayload(D request, StringBuilder builder) {
        builder.append(request.i());
        return builder.toString();
    }

    public static String appendPair(a_2 pair, StringBuilder builder) {
        builder.append(pair.l());
        builder.append(pair.j());
        return builder.toString();
    }
}
