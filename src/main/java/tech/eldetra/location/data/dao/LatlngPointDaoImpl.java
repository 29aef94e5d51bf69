/*
 * Room data access for stored location points. Inserts go through a prepared INSERT OR REPLACE
 * adapter inside one transaction. Each read binds its arguments to a pooled query, walks the
 * cursor and copies every column into a new LatlngPoint, then closes the cursor and releases the
 * query. Reads select by user id and time, either as a time-ordered list or as the single newest
 * point. The two list queries differ only in whether the end time is included.
 */
package tech.eldetra.location.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import tech.eldetra.location.data.entity.LatlngPoint;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LatlngPointDaoImpl implements LatlngPointDao {
  // Database that every query and transaction goes through. It is supplied by the caller and kept
  // for the object's lifetime.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insertAll call.
  private final EntityInsertionAdapter<LatlngPoint> __insertionAdapterOfLatlngPoint;

  public LatlngPointDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLatlngPoint = new EntityInsertionAdapter<LatlngPoint>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing one on a unique constraint
        // replaces it, instead of making the insert fail. The column order here fixes the
        // placeholder numbers used in bind.
        return "INSERT OR REPLACE INTO `LatlngPoint` (`id`,`lat`,`lng`,`accuracy`,`speed`,`userId`,`time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LatlngPoint value) {
        // Placeholders are numbered from 1 and follow the column list: id 1, lat 2, lng 3,
        // accuracy 4, speed 5, userId 6, time 7. Accuracy and speed are floats widened to double
        // for binding.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        stmt.bindDouble(4, value.getAccuracy());
        stmt.bindDouble(5, value.getSpeed());
        // A null user id is bound as SQL NULL, because bindString does not accept null.
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        stmt.bindLong(7, value.getTime());
      }
    };
  }

  @Override
  public void insertAll(List<LatlngPoint> latlngPoints) {
    // Room check that refuses this blocking call while a suspending transaction is open. It runs
    // before the transaction is begun.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row fails, endTransaction runs without the
    // success mark and every row of the batch is rolled back. An empty list writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLatlngPoint.insert(latlngPoints);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LatlngPoint> findList(String userId, long start, long end) {
    // The range is half-open: start is included and end is not. With start 1000 and end 2000, a
    // point at 1000 is returned and one at 2000 is not, so adjacent ranges such as 1000–2000 and
    // 2000–3000 never both return the same point.
    final String _sql = "select * from LatlngPoint where ? = userId and ? <= time and ? > time order by time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A comparison with a bound NULL is never true in SQL, so a null user id yields an empty list
    // rather than the rows whose userId is NULL.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop. A missing column throws here instead of
      // a wrong column being read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The list is sized to the row count up front. No matching rows gives an empty list, never
      // null.
      final List<LatlngPoint> _result = new ArrayList<LatlngPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LatlngPoint _item;
        _item = new LatlngPoint();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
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
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // a read throws. The query object must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LatlngPoint findLatestLatlngPoint(String userId) {
    // Newest point by time, limited to one row. If several points share the latest time, the SQL
    // does not fix which one is returned.
    final String _sql = "select * from LatlngPoint where ? = userId order by time desc limit 1";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final LatlngPoint _result;
      // No row for the user, which includes a null user id, makes the method return null.
      if(_cursor.moveToFirst()) {
        _result = new LatlngPoint();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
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
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL as findLatestLatlngPoint.
  @Override
  public LatlngPoint findLatest(String userId) {
    // Delegates, so both names share one query and one null-when-empty result.
    return findLatestLatlngPoint(userId);
  }

  // Returns a user's points in the closed time range [start, end], oldest first.
  @Override
  public List<LatlngPoint> findByTimeRange(String userId, long start, long end) {
    // The upper bound uses >=, so end is included. Start 1000 and end 2000 returns a point at
    // 2000, which findList would leave out.
    final String _sql = "select * from LatlngPoint where ? = userId and ? <= time and ? >= time order by time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // As in findList, a null user id matches no rows.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    _statement.bindLong(2, start);
    _statement.bindLong(3, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LatlngPoint> _result = new ArrayList<LatlngPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LatlngPoint _item = new LatlngPoint();
        // Here the column indexes are looked up again for every row rather than once before the
        // loop. The values read are the same; only the work per row differs.
        _item.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
        _item.setLat(_cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "lat")));
        _item.setLng(_cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "lng")));
        _item.setAccuracy(_cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy")));
        _item.setSpeed(_cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "speed")));
        _item.setUserId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")));
        _item.setTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time")));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup as findList, run even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
