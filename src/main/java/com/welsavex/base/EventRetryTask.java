/*
 * Runs as a guarded section and always returns null. Inside one database transaction it adds one
 * attempt to each given event. For each transport it records the events that reached 16 attempts
 * as dropped, then deletes them. It then saves a next-request time of clock time plus backoffDelay
 * for the transport context.
 */
package com.welsavex.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventRetryTask implements GuardedSection {
    public final EventUploader eventStore;
    public final Iterable events;
    public final EventContext transportContext;
    public final long backoffDelay;

    public EventRetryTask(
            EventUploader eventStore,
            Iterable events,
            EventContext transportContext,
            long backoffDelay) {
        this.eventStore = eventStore;
        this.events = events;
        this.transportContext = transportContext;
        this.backoffDelay = backoffDelay;
    }

    @Override
    public final Object execute() {
        EventUploader store = eventStore;
        EventStore eventDb = store.store;

        // An empty events iterable skips all database work, but the backoff time below is still
        // saved.
        if (events.iterator().hasNext()) {
            String query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.toIdList(events);
            SQLiteDatabase db = eventDb.getDb();
            db.beginTransaction();

            try {
                db.compileStatement(query).execute();
                // Counts are taken per transport before the DELETE, so the recorded drops match
                // the rows that are then removed.
                Cursor countCursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", (String[]) null);

                try {
                    while (countCursor.moveToNext()) {
                        int count = countCursor.getInt(0);
                        String transportName = countCursor.getString(1);
                        eventDb.recordDropped(count, DropReason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    // The cursor is closed in finally, even if recordDropped throws.
                    countCursor.close();
                }

                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                // The transaction commits only when every step succeeds; if anything throws,
                // endTransaction rolls it back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        // Example: a clock time of 1000 and a backoffDelay of 30000 store 31000.
        long backoffTimestamp = store.clock.getTime() + backoffDelay;
        eventDb.saveNextRequestTime(new NextRequestTime(backoffTimestamp, this.transportContext));
        return null;
    }
}
