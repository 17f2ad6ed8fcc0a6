/*
 * Runs the app's database singleton under Robolectric and checks three things: saving, listing and
 * deleting text; inserting a font while an observable on the font list watches; and opening a
 * database file left at schema version 1. Each test clears AppDatabase.INSTANCE before it starts.
 * Afterwards it closes that instance's open helper and clears the field again, so no database
 * object carries over from one test to the next.
 */
package com.welsavex.texttoimage.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welsavex.base.BaseObserver;
import com.welsavex.base.Errors;
import com.welsavex.base.FontDao;
import com.welsavex.base.FontExistsQuery;
import com.welsavex.base.FontInfo;
import com.welsavex.base.FontInsertAction;
import com.welsavex.base.FontRecord;
import com.welsavex.base.RoomRx;
import com.welsavex.base.TextContent;
import com.welsavex.base.TextContentDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Drops any instance an earlier test left in the shared static field.
     */
    @Before
    public void setUp() {
        AppDatabase.INSTANCE = null;
    }

    @After
    public void tearDown() {
        // The helper is closed before the reference is dropped, because once the field is cleared
        // nothing in the test still holds it to close.
        AppDatabase.getInstance().openHelper.close();
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void savedTextIsListedThenDeleted() {
        TextContentDao dao = AppDatabase.getInstance().getTextContentDao();
        TextContent content = new TextContent();
        content.text = "hello";
        dao.insert(content);
        List<TextContent> list = dao.queryAll();
        assertEquals(1, list.size());
        assertEquals("hello", list.get(0).text);
        dao.delete(list.get(0).id);
        assertTrue(dao.queryAll().isEmpty());
    }

    @Test
    public void insertedFontIsFoundByIdAndObserved() {
        FontDao dao = AppDatabase.getInstance().getFontDao();
        List<Object> emitted = new ArrayList<>();
        // The subscription is made before the insert. The two emissions expected below are
        // therefore the empty list at subscription and the list again after the insert.
        RoomRx.createObservable(dao.database, dao::getAll).subscribe(new BaseObserver() {
            @Override
            public void onNext(Object value) {
                emitted.add(value);
            }
        });
        FontRecord record = new FontRecord();
        record.id = 42;
        record.name = "Downloaded";
        // The record goes in through FontInsertAction and performBlocking rather than dao.insert,
        // so the observable has to notice a change made on this path.
        Errors.performBlocking(dao.database, false, true, new FontInsertAction(dao, 0, record));

        // The exists query for id 42, the record just inserted, is expected to come back as a
        // Boolean true.
        assertTrue((Boolean) Errors.performBlocking(dao.database, true, false, new FontExistsQuery(42)));
        assertEquals(2, emitted.size());
        assertTrue(((List) emitted.get(0)).isEmpty());
        assertEquals("Downloaded", ((List<FontInfo>) emitted.get(1)).get(0).name);
    }

    @Test
    public void versionOneDatabaseOpensAtVersionThree() {
        Context context = RuntimeEnvironment.getApplication();
        // Writes a database named toolbox at version 1 with only the TextContent table and one
        // row. onUpgrade is empty because this helper is only ever opened at version 1.
        SQLiteOpenHelper old = new SQLiteOpenHelper(context, "toolbox", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE `TextContent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT)");
                ContentValues values = new ContentValues();
                values.put("text", "old");
                db.insert("TextContent", null, values);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening it for writing runs onCreate and creates the file. Closing it afterwards leaves
        // the file free for AppDatabase to open.
        old.getWritableDatabase();
        old.close();

        // AppDatabase is expected to find version 1 on disk and end at version 3 with the old text
        // row intact. It must also have a font table whose isProFeature value reads back true.
        AppDatabase database = AppDatabase.getInstance();
        assertEquals(3, database.openHelper.getReadableDatabase().getVersion());
        assertEquals("old", database.getTextContentDao().queryAll().get(0).text);
        FontRecord record = new FontRecord();
        record.id = 7;
        record.name = "Font";
        record.isProFeature = true;
        database.getFontDao().insert(record);
        assertTrue(database.getFontDao().getAll().get(0).isProFeature);
    }
}
