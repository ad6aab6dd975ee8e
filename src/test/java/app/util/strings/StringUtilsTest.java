package app.util.strings;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import android.util.Xml;

import b.p.a.D;

import c.c.e.a.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void joinsWriteNullAsText() {
        assertEquals("file:/a", StringUtils.newBuilder("file:").append("/a").toString());
        assertEquals("anull", StringUtils.concat("a", null));
        assertEquals("a1b", StringUtils.concatWith("a", 1, "b"));
        assertEquals("n7", StringUtils.concatInt("n", 7));
        assertEquals("abc", StringUtils.appendWith(new StringBuilder("a"), "b", "c"));
        assertEquals("ab", StringUtils.concatStrings("a", "b"));
    }

    @Test
    public void appendsLibraryValuesToTheBuilder() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        parser.next();
        StringBuilder builder = new StringBuilder("at ");
        String position = StringUtils.appendParserPosition(parser, builder, "!");
        assertEquals("at " + parser.getPositionDescription() + "!", position);
        assertEquals(position, builder.toString());

        assertEquals("p:body", StringUtils.appendPayload(new D("body"), new StringBuilder("p:")));
        assertEquals("k=v", StringUtils.appendPair(new a_2("k=", "v"), new StringBuilder()));
    }

    @Test
    public void logVerboseTakesTheTagLast() {
        StringUtils.logVerbose("count ", 3, "Frag");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Frag").get(0);
        assertEquals(Log.VERBOSE, item.type);
        assertEquals("count 3", item.msg);
    }
}
