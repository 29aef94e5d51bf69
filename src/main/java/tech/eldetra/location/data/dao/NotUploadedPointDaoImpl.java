/*
 * Data access for not-yet-uploaded location points, kept per user in their own table. They are
 * read back oldest first in batches of limited size, or newest only, and deleted by _id. Inserts
 * go through an INSERT OR REPLACE adapter and deletes through a delete-by-_id adapter. Both
 * adapters are built once in the constructor, and each call runs inside its own transaction.
 * Points returned by the reads carry their _id, which is the only field delete matches on.
 */
package tech.eldetra.location.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import tech.eldetra.location.data.entity.NotUploadedPoint;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotUploadedPointDaoImpl implements NotUploadedPointDao {
  // Shared by both adapters and every query below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotUploadedPoint> __insertionAdapterOfNotUploadedPoint;

  // Built once in the constructor. It binds nothing but _id.
  private final EntityDeletionOrUpdateAdapter<NotUploadedPoint> __deletionAdapterOfNotUploadedPoint;

  public NotUploadedPointDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotUploadedPoint = new EntityInsertionAdapter<NotUploadedPoint>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an _id of 0 as NULL instead of as key 0. A nonzero _id goes in as
        // given and replaces any row it clashes with.
        return "INSERT OR REPLACE INTO `NotUploadedPoint` (`_id`,`lat`,`lng`,`accuracy`,`speed`,`userId`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotUploadedPoint value) {
        // Numbering follows the column list, from _id at 1 through time at 7. A null user id is
        // bound as SQL NULL.
        stmt.bindLong(1, value.get_id());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        stmt.bindDouble(4, value.getAccuracy());
        stmt.bindDouble(5, value.getSpeed());
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        stmt.bindLong(7, value.getTime());
      }
    };
    this.__deletionAdapterOfNotUploadedPoint = new EntityDeletionOrUpdateAdapter<NotUploadedPoint>(__db) {
      @Override
      public String createQuery() {
        // Matches by _id alone, so lat, lng, time and the other fields of the passed object are
        // ignored. An _id that is not in the table deletes nothing.
        return "DELETE FROM `NotUploadedPoint` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotUploadedPoint value) {
        stmt.bindLong(1, value.get_id());
      }
    };
  }

  @Override
  public void insert(NotUploadedPoint points) {
    __db.assertNotSuspendingTransaction();
    // Even a single-point insert runs in a transaction. endTransaction rolls it back if the insert
    // throws before the success mark.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotUploadedPoint.insert(points);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<NotUploadedPoint> notUploadedPoints) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per element inside one transaction, so a failure part way rolls back
      // the whole batch. An empty list changes nothing.
      __deletionAdapterOfNotUploadedPoint.handleMultiple(notUploadedPoints);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NotUploadedPoint> findList(String userId, int requestMax) {
    // Returns the oldest points first, at most requestMax rows: with 120 stored and requestMax 50,
    // the 50 oldest come back. A limit of 0 returns nothing, and in SQLite a negative limit means
    // no limit at all.
    final String _sql = "select * from notuploadedpoint where userId = ? order by time asc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // userId = NULL is never true in SQL, so a null user id returns an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, requestMax);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index lookup throws if its column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<NotUploadedPoint> _result = new ArrayList<NotUploadedPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotUploadedPoint _item;
        _item = new NotUploadedPoint();
        final long _tmp_id;
        _tmp_id = _cursor.getLong(_cursorIndexOfId);
        // _id is read back so the returned points can be passed straight to delete.
        _item.set_id(_tmp_id);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed in finally, even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotUploadedPoint findNewest(String userId) {
    // Newest point by time, limited to one row. Ties on the latest time have no fixed winner.
    final String _sql = "select * from notuploadedpoint where userId = ? order by time desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final NotUploadedPoint _result;
      // moveToFirst fails on an empty result, including a null user id, so the method returns null
      // rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new NotUploadedPoint();
        final long _tmp_id;
        _tmp_id = _cursor.getLong(_cursorIndexOfId);
        _result.set_id(_tmp_id);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _result.setLng(_tmpLng);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _result.setAccuracy(_tmpAccuracy);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        _result.setSpeed(_tmpSpeed);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup as findList.
      _cursor.close();
      _statement.release();
    }
  }
}
