/*
 * Makes sure an encrypted SQLCipher database file sits at the app's database path, then serves
 * read-only lookups from it. The constructor does all setup: it loads the native libraries and
 * copies the asset file when no file exists yet. It then opens one direct connection into the
 * shared database field. openDatabase treats a stored user version below 1 as a stale file and,
 * once per instance, swaps it for a fresh asset copy through resetDatabase. The three query
 * methods read that field and map each row into an AbbreviationItem list.
 */
package app.fullform;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.model.AbbreviationItem;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Opens a prebuilt encrypted database that is copied from the app assets to the app's database path. The
 * query methods need openDatabase to have set database first.
 */
public class FullFormDatabase extends SQLiteOpenHelper {

    /**
     * Connection used by every query method; openDatabase replaces it, including when called from
     * resetDatabase.
     */
    public SQLiteDatabase database;
    public final Context context;
    /**
     * Limits the version-triggered reset to one per instance, so the openDatabase call inside
     * resetDatabase cannot reset again.
     */
    public boolean firstRun = true;

    private static final String DATABASE_NAME = "fullform.db";
    /**
     * Absolute path from getDatabasePath, used for the existence check, the asset copy target and
     * every direct open.
     */
    private final String DATABASE_PATH;

    public FullFormDatabase(Context context) {

        super(context, DATABASE_NAME, null, 1);
        this.context = context;
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getPath();
        // The native SQLCipher libraries must be loaded before any of the open calls below.
        SQLiteDatabase.loadLibs(context);

        if (databaseExists()) {
            System.out.println("Database exists");
            openDatabase();

        } else {
            System.out.println("Database doesn't exist");
            try {
                if (!databaseExists()) {
                    // Opening through the helper creates the file at DATABASE_PATH, and close
                    // releases it before the asset copy overwrites it.
                    this.getReadableDatabase("<database-password>");
                    try {
                        close();
                        copyDatabaseFromAssets();
                    } catch (IOException io) {
                        // Error is not an Exception, so the catch below does not wrap it and it
                        // leaves the constructor as is.
                        throw new Error("Error copying database");
                    }
                }
                openDatabase();

            } catch (Exception e) {
                // Other failures propagate too, so the helper is never used without a database.
                throw new Error("Error opening database", e);
            }

        }

    }

    /**
     * Only tests that a file is present at the path, not that it holds a readable database.
     */
    public final boolean databaseExists() {
        boolean exists = false;
        try {
            File database = new File(DATABASE_PATH);
            exists = database.exists();

        } catch (SQLiteException e) {
            // database does't exist yet.
        }
        return exists;
    }

    /**
     * Copies the asset byte for byte over DATABASE_PATH, replacing any file there; the asset is
     * opened before the try, so if that open fails the output file is never touched.
     */
    public final void copyDatabaseFromAssets() throws IOException {

        InputStream myInput = context.getAssets().open(DATABASE_NAME);

        OutputStream myOutput = null;
        try {
            // Open the empty db as the output stream
            myOutput = new FileOutputStream(DATABASE_PATH);

            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[2024];
            int length;
            // read returns -1 at end of stream, which ends the loop; each chunk is at most the
            // buffer length.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        } finally {
            // Close the streams, also when opening, reading or writing failed
            if (myOutput != null) {
                myOutput.close();
            }
            myInput.close();
        }

    }

    /**
     * Does nothing when no file exists, so the database field then keeps its current connection.
     */
    public void resetDatabase() {
        File database = new File(DATABASE_PATH);
        if (database.exists()) {
            database.delete();
            // delete's result is ignored, so this check is what skips the copy when the file could
            // not be removed.
            if (!databaseExists()) {
                try {
                    copyDatabaseFromAssets();
                    openDatabase();
                } catch (IOException io) {
                    throw new Error("Error copying database");
                }
            }
            System.out.println("delete database file.");

        }

    }

    /**
     * The direct connection from openDatabase is closed here too, because the helper only tracks
     * connections it opened itself.
     */
    @Override
    public synchronized void close() throws SQLException {
        if (database != null) {
            database.close();
        }
        super.close();
    }


    public List<AbbreviationItem> getAbbreviations() {
        List<AbbreviationItem> abbrList = new ArrayList<AbbreviationItem>();
        // Every row of Abbreviation, sorted by the Abbreviation column, with the name and full
        // form copied into each item.
        Cursor cursor = database.rawQuery("select * from Abbreviation order by Abbreviation", null);
        if (cursor.moveToFirst()) {
            do {
                AbbreviationItem item = new AbbreviationItem();
                item.name = cursor.getString(cursor.getColumnIndex("Abbreviation"));
                item.fullForm = cursor.getString(cursor.getColumnIndex("FullForm"));
                abbrList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return abbrList;
    }

    public List<AbbreviationItem> getCategories() {
        List<AbbreviationItem> categoryList = new ArrayList<AbbreviationItem>();
        // Only Categoryname is read, so each item's fullForm stays at its default.
        Cursor cursor = database.rawQuery("select * from Category ", null);
        if (cursor.moveToFirst()) {
            do {
                AbbreviationItem item = new AbbreviationItem();
                item.name = cursor.getString(cursor.getColumnIndex("Categoryname"));
                categoryList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return categoryList;
    }



    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A higher version replaces the file with the asset copy.
        if (newVersion > oldVersion)
            resetDatabase();
    }

    public boolean openDatabase() throws SQLException {

        // open read-write, creating the file if needed
        database = SQLiteDatabase.openDatabase(DATABASE_PATH, "<database-password>", null, SQLiteDatabase.CREATE_IF_NECESSARY);
        // Example: a file with user version 0 on the first call is closed and recopied, and the
        // nested openDatabase then keeps whatever version the copy has, because firstRun is
        // already false.
        int dbversion = database.getVersion();

        if (dbversion < 1 && firstRun) {
            firstRun = false;
            // resetDatabase opens a new connection in its place
            database.close();
            resetDatabase();
        }

        // openDatabase either throws or assigns database, so this returns true whenever it
        // returns.
        return database != null;
    }

    public List<AbbreviationItem> getAbbreviationsByCategory(String cat) {
        List<AbbreviationItem> abbrList = new ArrayList<AbbreviationItem>();
        String querySQL = "select * from Abbreviation WHERE Category=? order by Abbreviation";

        // String.valueOf turns a null cat into the text "null", so the query then matches that
        // literal category.
        Cursor cursor = database.rawQuery(querySQL, new String[]{String.valueOf(cat)});
        if (cursor.moveToFirst()) {
            do {
                AbbreviationItem item = new AbbreviationItem();
                item.name = cursor.getString(cursor.getColumnIndex("Abbreviation"));
                item.fullForm = cursor.getString(cursor.getColumnIndex("FullForm"));
                abbrList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return abbrList;
    }
}
