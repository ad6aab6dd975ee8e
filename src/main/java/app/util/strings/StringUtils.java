package app.util.strings;

import android.util.Log;

import b.p.a.D;

import c.c.e.a.a_2;

import org.xmlpull.v1.XmlPullParser;

/**
 * Joining helpers. Java string concatenation writes a null argument as the text "null" rather than
 * failing.
 */
public class StringUtils {

    public static StringBuilder newBuilder(String message) {
        return new StringBuilder().append(message);
    }

    public static String concat(String str, Object o2) {
        return str + o2;
    }

    public static String concatWith(String str, Object o2, String str2) {
        return str + o2 + str2;
    }

    public static String concatInt(String str, int i) {
        return str + i;
    }

    /**
     * The builder is changed in place: the position description and then the suffix stay appended
     * after the call.
     */
    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static String appendWith(StringBuilder sb, Object o2, String str) {
        sb.append(o2);
        sb.append(str);
        return sb.toString();
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    /**
     * The third argument is the log tag, and the first two are joined to form the message.
     */
    public static void logVerbose(String tag, Object message, String fragTag) {
        Log.v(fragTag, tag + message);
    }

    public static String appendPayload(D request, StringBuilder builder) {
        builder.append(request.i());
        return builder.toString();
    }

    public static String appendPair(a_2 obfuscated, StringBuilder builder) {
        builder.append(obfuscated.l());
        builder.append(obfuscated.j());
        return builder.toString();
    }
}
