/*
 * Exposes a small SQLite database through a content provider with two tables, sms and category,
 * each addressed by one exact content URI. onCreate only builds the helper; the database file is
 * opened on the first query or insert, and that is when both tables are created at version 1.
 * Query and insert turn the URI into a table name and pass straight through to SQLite. Update and
 * delete are refused, so rows can only be added through this provider.
 */
package com.briveRio.voltesupporter.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stores the bundled model list: the "sms" table (sms_content = model, cat_id = its maker) and the
 * "category" table of makers.
 */
public class DatabaseProvider extends ContentProvider {
    /**
     * Resolver calls on the two URIs below reach this class only if this authority matches the
     * provider the app declares.
     */
    public static final String AUTHORITY = "com.briveRio.voltesupporter.provider";
    public static final Uri SMS_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/sms");
    public static final Uri CATEGORY_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/category");

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        // The version is 1 and onUpgrade is empty, so raising the version without filling
        // onUpgrade would leave the old tables as they are.
        mHelper = new SQLiteOpenHelper(getContext(), "voltesupporter.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // cat_id is TEXT because it holds the maker's name as read from the sheet, not the
                // _id of a category row.
                db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, sms_content TEXT, cat_id TEXT)");
                db.execSQL("CREATE TABLE category (_id INTEGER PRIMARY KEY AUTOINCREMENT, cat_name TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /**
     * The whole URI is compared with equals, so an item URI such as .../sms/5 (the kind insert
     * returns) throws IllegalArgumentException instead of being mapped to its table.
     */
    private static String getTable(Uri uri) {
        if (SMS_CONTENT_URI.equals(uri)) {
            return "sms";
        } else if (CATEGORY_CONTENT_URI.equals(uri)) {
            return "category";
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The caller owns the returned cursor and must close it.
        return mHelper.getReadableDatabase().query(getTable(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure, and that value is appended as the id,
        // giving .../sms/-1.
        return ContentUris.withAppendedId(uri, mHelper.getWritableDatabase().insert(getTable(uri), null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
