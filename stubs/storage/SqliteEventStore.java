package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.android.datatransport.runtime.util.PriorityMapping;
import metrics.PayloadCode;
import transportcontext.EventData;
import transportcontext.EventRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Stand-in for datatransport's SQLiteEventStore (its members are not public): events stored per transport
 * context, their metadata, and counts of dropped events.
 */
public final class SqliteEventStore extends SQLiteOpenHelper {
    public final EventConfig config;

    public SqliteEventStore(Context context, EventConfig config) {
        super(context, "com.google.android.datatransport.events", null, 1);
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        // The events table in this stub keeps only the context id and the payload, unlike
        // datatransport's, whose events table also stores each event's time, uptime, transport
        // name and attempt count.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, payload BLOB NOT NULL)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema.
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** The ids as an SQL list: 4, 7 and 9 give "(4,7,9)". */
    public static String toIdList(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    /** Up to limit events of the record's transport context, oldest first, without their metadata. */
    public ArrayList loadEvents(SQLiteDatabase db, EventRecord record, int limit) {
        ArrayList events = new ArrayList();
        String extras = record.extras == null ? null : Base64.encodeToString(record.extras, Base64.NO_WRAP);
        String where = "backend_name = ? AND priority = ? AND " + (extras == null ? "extras IS NULL" : "extras = ?");
        String[] args = extras == null
                ? new String[]{record.backendName, String.valueOf(PriorityMapping.toInt(record.priority))}
                : new String[]{record.backendName, String.valueOf(PriorityMapping.toInt(record.priority)), extras};
        Cursor contexts = db.query("transport_contexts", new String[]{"_id"}, where, args, null, null, null);
        try {
            if (!contexts.moveToNext()) {
                return events;
            }
            long contextId = contexts.getLong(0);
            Cursor rows = db.query("events", new String[]{"_id", "payload"}, "context_id = ?",
                    new String[]{String.valueOf(contextId)}, null, null, "_id", String.valueOf(limit));
            try {
                while (rows.moveToNext()) {
                    events.add(new PersistedEvent(rows.getLong(0), record, new EventData(rows.getBlob(1), new HashMap<>())));
                }
            } finally {
                rows.close();
            }
        } finally {
            contexts.close();
        }
        return events;
    }

    /** Adds count to the events dropped from the log source for the reason. */
    public void recordDroppedEvent(long count, PayloadCode reason, String logSource) {
        // The read and the update or insert run outside any transaction in this stub, unlike
        // datatransport, which does this count change inside one transaction.
        SQLiteDatabase db = getDatabase();
        String[] key = {logSource, String.valueOf(reason.ordinal())};
        Cursor cursor = db.query("log_event_dropped", new String[]{"events_dropped_count"}, "log_source = ? AND reason = ?", key, null, null, null);
        try {
            ContentValues values = new ContentValues();
            if (cursor.moveToNext()) {
                values.put("events_dropped_count", cursor.getLong(0) + count);
                db.update("log_event_dropped", values, "log_source = ? AND reason = ?", key);
            } else {
                values.put("log_source", logSource);
                values.put("reason", reason.ordinal());
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
        } finally {
            cursor.close();
        }
    }
}
