/*
 * Queries the dependency table of a WorkDatabase_Impl for the work_spec_id values whose
 * prerequisite_id matches the argument, and returns them in cursor order.
 */
package unnamed;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;

public final class DependencyDao_Impl {
	public final WorkDatabase_Impl database;
	public final rd2 insertAdapter;

	public DependencyDao_Impl(WorkDatabase_Impl database) {
		this.database = database;
		this.insertAdapter = new rd2(database);
	}

	public final ArrayList getDependentIds(String str) {
		au7 statement = au7.e(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
		// A null id binds SQL NULL, and since = never matches NULL, the query then returns an
		// empty list.
		if (str == null) {
			statement.j(1);
		} else {
			statement.g(1, str);
		}
		WorkDatabase_Impl workDatabase_Impl = this.database;
		workDatabase_Impl.b();
		Cursor query = tw1.e(workDatabase_Impl, statement);
		try {
			ArrayList arrayList2 = new ArrayList(query.getCount());
			while (query.moveToNext()) {
				arrayList2.add(query.getString(0));
			}
			return arrayList2;
		} finally {
			query.close();
			statement.h();
		}
	}
}
