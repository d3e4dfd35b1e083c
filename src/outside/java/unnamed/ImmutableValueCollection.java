/*
 * An immutable collection that answers size and membership from an ImmutableValueMap, and
 * iteration, copying and asList from an ImmutableValueList. The field names are crossed: valueList
 * holds the map and map holds the list.
 */
package unnamed;

public final class ImmutableValueCollection extends ImmutableCollectionBase {
    public final transient ImmutableValueList map;
    public final transient ImmutableValueMap valueList;

    public ImmutableValueCollection(ImmutableValueMap map, ImmutableValueList valueList) {
        this.valueList = map;
        this.map = valueList;
    }

    @Override
    public final ProviderArg asList() {
        return this.map;
    }

    @Override
    public final int copyIntoArray(int n, Object[] arrobject) {
        return this.map.copyIntoArray(n, arrobject);
    }

    @Override
    public final boolean contains(Object object) {
        // Membership is a get on the map, so an argument with no entry in the map gives false.
        if (this.valueList.get(object) != null) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final ReadOnlyIterator listIterator() {
        return this.map.listIterator(0);
    }

    @Override
    public final int size() {
        return this.valueList.size();
    }
}
