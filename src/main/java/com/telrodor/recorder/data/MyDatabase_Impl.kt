package com.telrodor.recorder.data

import unnamed.AutoMigration4To5
import unnamed.DatabaseOpenDelegate
import unnamed.RecordingDatabaseCallback
import unnamed.RecordingDao
import androidx.room.InvalidationTracker as TableObserver
import androidx.room.migration.AutoMigrationSpec

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class MyDatabase_Impl : MyDatabase() {
  /**
   * Created on first access. The synchronized lazy gives concurrent callers one shared instance.
   */
  private val _recordingDao: Lazy<RecordingDao> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    RecordingDao_Impl(this)
  }

  protected override fun createOpenHelper(): DatabaseOpenDelegate {
    return RecordingDatabaseCallback(this)
  }

  protected override fun createInvalidationTracker(): TableObserver {
    val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
    val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    // Invalidation watches the Recording and Location tables; there are no shadow tables or views.
    return TableObserver(this, _shadowTablesMap, _viewTables, "Recording", "Location")
  }

  protected override fun getRequiredTypeConverters(): LinkedHashMap<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: LinkedHashMap<Class<*>, List<Class<*>>> = LinkedHashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(RecordingDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: LinkedHashSet<Class<out AutoMigrationSpec>> = LinkedHashSet()
    // Empty because no auto-migration here needs a spec.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<Any> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    // Step 4 to 5 is automatic and follows the manual 1 to 4 chain.
    _autoMigrations.add(AutoMigration4To5(4, 5))
    return _autoMigrations
  }

  public override fun recordingDao(): RecordingDao = _recordingDao.value
}
