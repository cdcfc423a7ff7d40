/*
 * Checks that HistoryParser's text form of a list decodes back equal, whether made by encodeList
 * or encodeObject. It also checks that unreadable text decodes to an empty list and that an
 * unserializable object encodes to null. Last, it checks that app strings load by numeric resource
 * id.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.prefs.HistoryParser;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HistoryParserTest {

    @Test
    public void listKeptAsTextComesBackWhole() {
        ArrayList<String> skins = new ArrayList<>(Arrays.asList("1.png", "2.png"));
        String text = new HistoryParser().encodeList(skins);
        assertEquals(skins, HistoryParser.decodeObjectList(text));
        assertEquals(skins, HistoryParser.decodeObjectList(HistoryParser.encodeObject(skins)));
    }

    @Test
    public void badTextGivesEmptyListAndUnserializableGivesNull() {
        // Text that does not decode to a stored list must give an empty list, not null or an
        // exception.
        assertTrue(HistoryParser.decodeObjectList("bm90IGEgbGlzdA==").isEmpty());
        // A plain Object does not implement Serializable, and encodeObject must return null for
        // it.
        assertNull(HistoryParser.encodeObject(new Object()));
    }

    @Test
    public void appStringsLoadByTheCodesIds() {
        Context context = RuntimeEnvironment.getApplication();
        // The numeric ids must keep resolving to the named resource and to the literal text.
        assertEquals(context.getString(R.string.update_app_success), context.getString(2131886651));
        assertEquals("The app was not updated", context.getString(2131886650));
    }
}
