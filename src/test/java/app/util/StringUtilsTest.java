/*
 * Pins the StringUtils helpers in one Robolectric test: string building and concatenation, a
 * remote exception with a null message, appending fragment and parser-position text to a builder,
 * reading a binder wrapper back from a Parcel, and the RecyclerView error label.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.util.Xml;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {
    @Test
    public void helpersReturnWhatTheySay() throws Exception {
        assertEquals(6, StringUtils.lengthPlus(null, 2));
        // The message argument is not expected to become the exception's message: getMessage gives
        // null.
        assertNull(StringUtils.toRemoteException("message", new Exception("cause")).getMessage());
        assertEquals("ab12", StringUtils.buildWithInt(1, "ab", 12));
        assertEquals("a1b2", StringUtils.buildWithInts(0, "a", 1, "b", 2));
        assertEquals("abc", StringUtils.buildWithStrings(1, "a", "b", "c"));
        assertEquals("ab", StringUtils.concat("a", "b"));
        assertEquals("abc", StringUtils.concatThree("a", "b", "c"));
        assertEquals("abcd", StringUtils.buildFourStrings(1, "a", "b", "c", "d").toString());
        assertEquals("ab", StringUtils.startBuilder("a").append("b").toString());

        Fragment fragment = new Fragment();
        assertEquals("<" + fragment + ">", StringUtils.concatWithFragment("<", fragment, ">"));
        StringBuilder logged = new StringBuilder("shown: ");
        // Only the fragment's text is expected in the builder; the tag argument adds nothing to
        // it.
        StringUtils.logFragment(logged, fragment, "test");
        assertEquals("shown: " + fragment, logged.toString());

        // A wrapped fragment's binder goes into the parcel, which is then rewound to position 0 so
        // readWrapper reads it back; unwrapping must give the very same object.
        Parcel reply = Parcel.obtain();
        reply.writeStrongBinder(ObjectWrapper.wrap(fragment).asBinder());
        reply.setDataPosition(0);
        assertSame(fragment, ObjectWrapper.unwrap(StringUtils.readWrapper(reply)));

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // Moves to the start tag so getPositionDescription reports that position.
        parser.next();
        StringBuilder position = new StringBuilder("at ");
        assertEquals("at " + parser.getPositionDescription() + "!", StringUtils.appendPositionDescription(parser, position, "!"));
        // Shows that the helper also appends into the builder it is given, besides returning the
        // text.
        assertEquals(position.toString(), "at " + parser.getPositionDescription() + "!");

        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager layout = new LinearLayoutManager(RuntimeEnvironment.getApplication());
        view.setLayoutManager(layout);
        StringBuilder builder = new StringBuilder("error");
        String label = StringUtils.appendExceptionLabel(view, builder);
        // Expected label: the builder text, a space, the view, then its adapter (null, since none
        // is set), its layout manager and its context.
        assertEquals("error " + view + ", adapter:null, layout:" + layout + ", context:" + view.getContext(), label);
        assertEquals(label, builder.toString());
    }
}
