/*
 * Keeps one SQLiteOpenHelper for the whole process over call_master.db and wraps the inserts,
 * updates, reads and deletes on its call_master table. A row starts with only the call's ids,
 * channel and reference number. updateTableCallMaster later fills the other columns by
 * call_master_id, getAllCallMasterDataBy reads rows into CallMasterModel objects, and
 * removeCallMasterData drops them. Every method opens the database through getWritableDatabase or
 * getReadableDatabase, so whichever call comes first on a new file runs onCreate.
 */
package com.edu.callmatez.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.edu.callmatez.Model.CallMasterModel;
import com.edu.callmatez.Utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Local SQLite store of the calls made on this device. A row is written when a call starts, updated
 * by CallerUtils as the call ends, and deleted once DataUploadingService has synced it
 * (sync_status stays 0 until then).
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String LOG_TAG = "DatabaseHandler";
    private static final String DATABASE_NAME = "call_master.db";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_CALL_MASTER = "call_master";

    private static DatabaseHandler _self;

    /**
     * synchronized so callers racing on the first call share one helper. The application context
     * is kept instead of the one passed in, so the singleton never holds an Activity alive.
     */
    public static synchronized DatabaseHandler getInstance(Context context) {
        if (_self == null) {
            _self = new DatabaseHandler(context.getApplicationContext());
        }
        return _self;
    }

    private DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file does not exist yet, from the first getWritableDatabase or
        // getReadableDatabase. call_master_id has no UNIQUE constraint, so two rows can share it,
        // and an update or delete by that id then affects both.
        db.execSQL("CREATE TABLE " + TABLE_CALL_MASTER + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "call_master_id INTEGER, "
                + "counselor_id INTEGER, "
                + "customer_id INTEGER, "
                + "channel_name TEXT, "
                + "customer_ref_no TEXT, "
                + "call_duration TEXT, "
                + "used_silver_coin INTEGER DEFAULT 0, "
                + "used_gold_coin INTEGER DEFAULT 0, "
                + "used_browns_coin INTEGER DEFAULT 0, "
                + "call_status INTEGER, "
                + "call_start_time TEXT, "
                + "call_end_time TEXT, "
                + "sync_status INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens the database, creating the table on first use.
     */
    public void init() {
        // Opening the database here makes onCreate run at start-up instead of on the first insert.
        getWritableDatabase();
        AppLogger.log(LOG_TAG, Log.INFO, "Local database ready");
    }

    /**
     * Returns the id of the new row, or -1 when the insert fails.
     */
    public long initTheCallDataToLocalDB(long counselorId, long customerId, String channelName, long callMasterId, String customerRefNo) {
        // Columns not put here (duration, coins, status, times) start as NULL or as their DEFAULT
        // 0 until updateTableCallMaster sets them.
        ContentValues values = new ContentValues();
        values.put("call_master_id", callMasterId);
        values.put("counselor_id", counselorId);
        values.put("customer_id", customerId);
        values.put("channel_name", channelName);
        values.put("customer_ref_no", customerRefNo);
        // 0 marks the row as not yet synced, the same as the column default.
        values.put("sync_status", 0);
        return getWritableDatabase().insert(TABLE_CALL_MASTER, null, values);
    }

    /**
     * setClause is the "SET ..." part of the statement, as callers build it; the row is chosen by
     * callMasterId.
     */
    public void updateTableCallMaster(String setClause, long callMasterId) {
        // Only callMasterId is bound as a parameter; setClause goes into the SQL text as written.
        // For example, "SET call_status = 2" gives UPDATE call_master SET call_status = 2 WHERE
        // call_master_id = ?. Every row with that call_master_id changes.
        getWritableDatabase().execSQL("UPDATE " + TABLE_CALL_MASTER + " " + setClause + " WHERE call_master_id = ?",
                new Object[]{callMasterId});
    }

    /**
     * where is appended as given (for example " WHERE sync_status = 0"); null reads every row.
     */
    public List<CallMasterModel> getAllCallMasterDataBy(String where) {
        List<CallMasterModel> list = new ArrayList<>();
        // where is joined straight onto the table name, so it must begin with a space. " WHERE
        // sync_status = 0" reads the unsynced rows, while "WHERE sync_status = 0" would produce
        // call_masterWHERE.
        String query = "SELECT * FROM " + TABLE_CALL_MASTER + (where != null ? where : "");
        // try-with-resources closes the cursor even when getColumnIndexOrThrow throws
        // IllegalArgumentException for a column that is not there.
        try (Cursor cursor = getReadableDatabase().rawQuery(query, null)) {
            while (cursor.moveToNext()) {
                CallMasterModel model = new CallMasterModel();
                model.callMasterId = cursor.getLong(cursor.getColumnIndexOrThrow("call_master_id"));
                model.counselorId = cursor.getLong(cursor.getColumnIndexOrThrow("counselor_id"));
                model.customerId = cursor.getLong(cursor.getColumnIndexOrThrow("customer_id"));
                model.channelName = cursor.getString(cursor.getColumnIndexOrThrow("channel_name"));
                // The customer's reference number is who the row is synced by.
                model.syncedBy = cursor.getString(cursor.getColumnIndexOrThrow("customer_ref_no"));
                model.callDuration = cursor.getString(cursor.getColumnIndexOrThrow("call_duration"));
                // The coin columns are INTEGER but are read as text, so a default 0 comes back as
                // "0". NULL text columns such as call_end_time come back as null.
                model.usedSilverCoin = cursor.getString(cursor.getColumnIndexOrThrow("used_silver_coin"));
                model.usedGoldCoin = cursor.getString(cursor.getColumnIndexOrThrow("used_gold_coin"));
                model.callStatus = cursor.getString(cursor.getColumnIndexOrThrow("call_status"));
                model.callStartTime = cursor.getString(cursor.getColumnIndexOrThrow("call_start_time"));
                model.callEndTime = cursor.getString(cursor.getColumnIndexOrThrow("call_end_time"));
                // A NULL sync_status reads as 0 here.
                model.syncStatus = cursor.getInt(cursor.getColumnIndexOrThrow("sync_status"));
                list.add(model);
            }
        }
        return list;
    }

    /**
     * where is the condition as given, for example "call_master_id = 12".
     */
    public void removeCallMasterData(String where) {
        // No bind arguments are passed, so every value must be written into where itself. A null
        // where deletes every row of the table.
        getWritableDatabase().delete(TABLE_CALL_MASTER, where, null);
    }
}
