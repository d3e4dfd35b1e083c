/*
 * Lists the WAV files of a location. It checks first that the Uri is readable, then reads a file
 * path's directory or queries a document tree's children, and yields a ScanSuccess keyed by name
 * or a ScanFailure.
 */
package unnamed;

import android.net.Uri;
import android.provider.DocumentsContract;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

/** Lists the WAV files of a location folder. */
public final class ScanTask implements Callable<ScanResult> {
    public final PreferencesHelper helper;
    public final Uri uri;

    public ScanTask(PreferencesHelper helper, Uri uri) {
        this.helper = helper;
        this.uri = uri;
    }

    @Override
    public ScanResult call() {
        LocationState state = helper.getUriState(uri);
        // Every state other than READABLE comes back as the failure itself, so the caller learns
        // why the scan stopped.
        if (state != LocationState.READABLE) {
            return new ScanFailure(state);
        }
        LinkedHashMap<String, DocumentEntry> entries = new LinkedHashMap<>();
        if ("file".equals(uri.getScheme())) {
            // listFiles gives null when the path is not a readable directory; that case yields an
            // empty success, not a failure.
            File[] files = new File(uri.getPath()).listFiles();
            for (File file : files == null ? new File[0] : files) {
                // The suffix test ignores case, so "Take.WAV" is kept; subfolders and other files
                // are skipped, and the entries keep the listing's order.
                if (file.isFile() && file.getName().toLowerCase().endsWith(".wav")) {
                    entries.put(file.getName(), new DocumentEntry(file.getName(), Uri.fromFile(file)));
                }
            }
            return new ScanSuccess(entries);
        }
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
        // The permission check and the child query go in as lambdas, so neither runs before
        // invoke; a null listing is turned into an UNAVAILABLE failure.
        Object listing = new DocumentTreeLoader(() -> helper.hasPermission(uri, UriPermissionMode.READ),
                () -> helper.context.getContentResolver().query(children, new String[] {"document_id", "_display_name", "mime_type"}, null, null, null),
                uri).invoke();
        return listing != null ? (ScanResult) listing : new ScanFailure(LocationState.UNAVAILABLE);
    }
}
