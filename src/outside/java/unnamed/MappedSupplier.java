/*
 * Gets a RecordCursor from the held supplier and maps the long in column 0 of the first row
 * through a mapper built for that cursor.
 */
package unnamed;

public final class MappedSupplier implements Supplier {
    public final RecordMapper mapper;
    public final SupplierHolder source;

    public MappedSupplier(SupplierHolder source, RecordMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Object get() {
        RecordCursor recordCursor = (RecordCursor) this.source.supplier.get();
        try {
            // An empty result gives AnnotatedTextValue.EMPTY, and the finally block closes the
            // cursor on every path, including a failing map.
            RecordCursor recordCursor2 = !recordCursor.moveToFirst() ? null : recordCursor;
            if (recordCursor2 == null) {
                return AnnotatedTextValue.EMPTY;
            }
            return this.mapper.createMapper(recordCursor2).map(recordCursor2.readLong(0L));
        } finally {
            recordCursor.close();
        }
    }
}
