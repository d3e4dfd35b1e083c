/*
 * Flattens an AdManagerSlot into a list for SaverScope-based saving: the record's mode name, id
 * and priority, then whether the slot's state is loaded.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;

public final class ErrorInfoMapper implements fh3 {
    @Override
    public final Object g(Object obj, Object obj2) {
        SaverScope adScope = (SaverScope) obj;
        AdManagerSlot adManagerSlot = (AdManagerSlot) obj2;
        adScope.getClass();
        adManagerSlot.getClass();
        AdRecord record = adManagerSlot.getRecord();
        String str = null;
        AdMode adMode = record == null ? null : record.mode;
        if (adMode != null) {
            str = adMode.name();
        }
        // A missing record or mode gives an empty string, and further down a missing id or
        // priority gives -1, so none of the first three list entries is ever null.
        if (str == null) {
            str = "";
        }
        AdRecord record2 = adManagerSlot.getRecord();
        Integer id = record2 == null ? null : record2.id;
        int intValue = id == null ? -1 : id.intValue();
        AdRecord record3 = adManagerSlot.getRecord();
        Integer priority = record3 == null ? null : record3.priority;
        return ListFactory.create(str, Integer.valueOf(intValue), priority == null ? -1 : priority.intValue(), adManagerSlot.state.isLoaded());
    }
}
