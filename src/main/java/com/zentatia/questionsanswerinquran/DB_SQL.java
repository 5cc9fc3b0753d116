package com.zentatia.questionsanswerinquran;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Keeps the favorites: each row is a key "q<chapter>/<index>" with its chapter and index.
 */
public class DB_SQL extends SQLiteOpenHelper {

    public DB_SQL(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, so a key can be stored once; a second insert of it fails the
        // constraint and insertData returns false.
        db.execSQL("CREATE TABLE favorite (id TEXT PRIMARY KEY, chapter INTEGER, item INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // false when the key is already saved
    public boolean insertData(String key, int chapter, int index) {
        ContentValues values = new ContentValues();
        values.put("id", key);
        values.put("chapter", chapter);
        values.put("item", index);
        // insert returns -1 rather than throwing on a conflict, so a duplicate key gives false,
        // not an exception.
        return getWritableDatabase().insert("favorite", null, values) != -1;
    }

    // the saved (chapter, index) pairs as one flat list, in the order saved
    public ArrayList<Integer> getAllRecourd() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        // rowid grows with each insert, so rows come back in the order saved, not sorted by
        // chapter.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT chapter, item FROM favorite ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            // Chapter first, then index: saving (9,1) then (1,0) gives [9, 1, 1, 0].
            list.add(cursor.getInt(0));
            list.add(cursor.getInt(1));
        }
        cursor.close();
        return list;
    }

    // the number of rows deleted
    public int delete(String key) {
        return getWritableDatabase().delete("favorite", "id = ?", new String[]{key});
    }
}
