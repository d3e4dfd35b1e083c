package com.telrodor.recorder.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/** Keeps Android's media database in step with files that are renamed, moved, made or deleted. */
public class MediaIndexer {
    private static final Uri FILES = MediaStore.Files.getContentUri("external");

    public static void updatePath(Context context, String oldPath, File newFile) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, newFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, newFile.getName());
        context.getContentResolver().update(FILES, values, MediaStore.MediaColumns.DATA + "=?", new String[]{oldPath});
    }

    public static void movePaths(Context context, String[] oldPaths, String[] newPaths) {
        for (int i = 0; i < oldPaths.length; i++)
            updatePath(context, oldPaths[i], new File(newPaths[i]));
    }

    /** Removes the entry of a file, or of a folder and everything in it. */
    public static void removePath(ContentResolver resolver, String path) {
        try {
            resolver.delete(FILES, MediaStore.MediaColumns.DATA + "=? OR " + MediaStore.MediaColumns.DATA + " LIKE ? ESCAPE '\\'",
                    new String[]{path, path.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "/%"});
        } catch (SecurityException e) {
            // The media store refuses paths it holds no entry for, or entries of other apps.
        }
    }

    public static void scanFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
