/*
 * Hands the SQLiteDatabase stored in a DatabaseHolder to the graph. The holder keeps one database
 * set at construction, so provide returns that same instance on every call, and it throws
 * NullPointerException if the holder was built with null.
 */
package velrato.android.common.structure.injection;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

public final class DatabaseFactory implements Factory<SQLiteDatabase> {
  private final DatabaseHolder holder;

  @Override
  public SQLiteDatabase get() {
    return provide();
  }

  public DatabaseFactory(DatabaseHolder holder) {  
    assert holder != null;
    this.holder = holder;
  }

  public SQLiteDatabase provide() {  
    SQLiteDatabase database = holder.getDatabase();
    if (database == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return database;
  }

  public static Factory<SQLiteDatabase> create(DatabaseHolder holder) {  
    return new DatabaseFactory(holder);
  }
}
