/*
 * Keeps log events in SQLite until they are uploaded, counts dropped events per log source and
 * reason, and stores when each backend and priority may be asked again. Events and transport
 * contexts are keyed by backend name plus priority ordinal, and drop counts by log source plus
 * reason ordinal. Reordering Priority or DropReason would therefore change what stored rows mean.
 * The db field must be set before these methods run, except loadEvents, which uses the database
 * passed to it.
 */
package com.welsavex.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The SQLite store of log events waiting for upload and of the counts of dropped ones.
 */
public final class EventStore implements MetricsRecorder {
    public SQLiteDatabase db;
    public StoreConfig config;

    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * The ids as an SQL list, for example "(1,2)".
     */
    public static String toIdList(Iterable events) {
        // The comma is added only once something follows the opening bracket. For ids 1 and 2 the
        // text grows from "(" to "(1" to "(1,2", and then ')' closes it; with no events the result
        // is "()".
        StringBuilder ids = new StringBuilder("(");
        for (Object event : events) {
            ids.append(ids.length() > 1 ? "," : "").append(((PersistedEvent) event).id);
        }
        return ids.append(')').toString();
    }

    @Override
    public void recordDropped(long count, DropReason reason, String logSource) {
        // The reason is stored by its ordinal, so MAX_RETRIES_REACHED is saved as 1.
        String[] args = {logSource, String.valueOf(reason.ordinal())};
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)) {
            // A row for this source and reason already exists, so its count is raised in place
            // instead of a second row being added.
            if (cursor.moveToFirst()) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, reason.ordinal()});
                return;
            }
        }
        ContentValues values = new ContentValues();
        values.put("log_source", logSource);
        values.put("reason", reason.ordinal());
        values.put("events_dropped_count", count);
        db.insert("log_event_dropped", null, values);
    }

    /**
     * Stores when the context's backend may be asked again.
     */
    public void saveNextRequestTime(NextRequestTime next) {
        ContentValues values = new ContentValues();
        values.put("backend_name", next.context.backendName);
        values.put("priority", next.context.priority.ordinal());
        values.put("next_request_ms", next.time);
        // CONFLICT_REPLACE removes any row that clashes with a unique constraint before inserting,
        // so saving the same context again overwrites it rather than failing.
        db.insertWithOnConflict("transport_contexts", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Up to limit events of the context's backend and priority, oldest first.
     */
    public ArrayList loadEvents(SQLiteDatabase db, EventContext context, int limit) {
        ArrayList events = new ArrayList();
        String[] args = {context.backendName, String.valueOf(context.priority.ordinal())};
        // Rows are ordered by ascending _id and capped with SQL LIMIT. With rows 5, 7 and 9 and a
        // limit of 2, the result is 5 and 7.
        try (Cursor cursor = db.query("events", new String[]{"_id", "payload"}, "backend_name = ? AND priority = ?", args,
                null, null, "_id", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                // Only the id and payload are read back, so each loaded event carries an empty
                // metadata map.
                events.add(new PersistedEvent(cursor.getLong(0), context, new EventData(cursor.getBlob(1), new HashMap<>())));
            }
        }
        return events;
    }
}
