/*
 * Holds an int and a list and writes them as fields 1 and 2 between an opening rq8.j call and a
 * closing rq8.k call, with the value from j passed back to k.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ItemListParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<ItemListParcelable> CREATOR = new ItemListCreator();
    public final int cache;
    public List context;

    public ItemListParcelable(int cache, List context) {
        this.cache = cache;
        this.context = context;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = rq8.j(dest, 20293);
        rq8.i(dest, 1, 4);
        dest.writeInt(this.cache);
        rq8.h(dest, 2, this.context);
        rq8.k(dest, beginObjectHeader);
    }
}
