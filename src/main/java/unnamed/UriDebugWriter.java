/*
 * Transform that writes three diagnostic entries into a ParamsBuilder: the stored URI as text (the
 * string "null" if it is absent), the file URI of the document's file, and the legacy-storage
 * flag. It returns Unit.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;

public final class UriDebugWriter implements Transform {
    public final Uri uri;

    public final FileDocument file;

    public final PreferencesHelper legacyFlag;

    public UriDebugWriter(Uri uri, FileDocument file, PreferencesHelper legacyFlag) {
        this.uri = uri;
        this.file = file;
        this.legacyFlag = legacyFlag;
    }

    @Override
    public final Object invoke(Object value) {
        ParamsBuilder data = (ParamsBuilder) value;
        data.getClass();
        data.putString("uri_db", String.valueOf(this.uri));
        data.putString("uri_generated", Uri.fromFile(this.file.file).toString());
        data.putBoolean("is_legacy", this.legacyFlag.isLegacyStorage());
        return Unit.INSTANCE;
    }
}
