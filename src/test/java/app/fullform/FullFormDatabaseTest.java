/*
 * Checks FullFormDatabase against its bundled asset under Robolectric. The first construction
 * copies fullform.db into the app's database folder, and the queries then read the categories, one
 * category's rows and every abbreviation in name order. The second test changes the copy through
 * plain SQLite to show when a later start keeps that copy and when the asset is copied again,
 * which depends on user_version and on onUpgrade.
 */
package app.fullform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.model.AbbreviationItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullFormDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static List<String> names(List<AbbreviationItem> items) {
        List<String> names = new ArrayList<>();
        for (AbbreviationItem item : items) {
            names.add(item.name);
        }
        return names;
    }

    /** Changes the app's copy behind its back: drops the Computer rows and sets user_version. */
    private void changeCopy(int version) {
        // Opens the copy read-write (flags 0) with Android's own SQLite, without going through
        // FullFormDatabase.
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(context.getDatabasePath("fullform.db").getPath(), null, 0);
        copy.execSQL("DELETE FROM Abbreviation WHERE Category = ?", new Object[] {"Computer"});
        copy.setVersion(version);
        copy.close();
    }

    @Test
    public void firstStartCopiesTheAssetAndQueriesReadIt() {
        // Robolectric gives each test a fresh app data folder, so no copy exists before the first
        // construction.
        assertFalse(context.getDatabasePath("fullform.db").exists());
        FullFormDatabase database = new FullFormDatabase(context);
        assertTrue(context.getDatabasePath("fullform.db").exists());

        List<String> categories = names(database.getCategories());
        assertEquals(16, categories.size());
        assertEquals(Arrays.asList("Computer", "Internet"), categories.subList(0, 2));

        List<AbbreviationItem> computer = database.getAbbreviationsByCategory("Computer");
        // The rows come back in name order, so index 2 below is CPU.
        assertEquals(Arrays.asList("ALU", "CD", "CPU", "RAM", "ROM"), names(computer));
        assertEquals("Central Processing Unit", computer.get(2).fullForm);
        assertTrue(database.getAbbreviationsByCategory("Unknown").isEmpty());

        List<String> all = names(database.getAbbreviations());
        List<String> sorted = new ArrayList<>(all);
        Collections.sort(sorted);
        assertEquals(65, all.size());
        assertEquals(sorted, all);
    }

    @Test
    public void laterStartKeepsTheCopyAndAnOldOrUpgradedCopyIsReset() {
        new FullFormDatabase(context);
        // A copy at version 1 is kept, so the deleted Computer rows stay gone; at version 0 it
        // counts as old, the asset is copied again, and the 5 rows and version 1 come back.
        changeCopy(1);
        assertTrue(new FullFormDatabase(context).getAbbreviationsByCategory("Computer").isEmpty());

        changeCopy(0);
        FullFormDatabase reset = new FullFormDatabase(context);
        assertEquals(5, reset.getAbbreviationsByCategory("Computer").size());
        assertEquals(1, reset.database.getVersion());

        changeCopy(1);
        // onUpgrade is called directly with a null database: with equal versions the changed copy
        // stays, and going from 1 to 2 brings the asset back.
        reset.onUpgrade(null, 1, 1);
        assertTrue(reset.getAbbreviationsByCategory("Computer").isEmpty());
        reset.onUpgrade(null, 1, 2);
        assertEquals(5, reset.getAbbreviationsByCategory("Computer").size());
    }
}
