/*
 * Static helpers around the recordings folder of the older screens. They locate the folder from
 * preferences, list storage roots and free space, find and copy files, and format times and sizes.
 * rescanRecordings ties the folder to RecordingSession's table: it removes rows whose files are
 * gone and adds rows for untracked .wav files, with lengths read from each header. The home folder
 * stays cached in a static field until reloadHomeDirectory reads the preference again. The
 * remaining methods build small message views, some with a "Don't show again" box.
 */
package com.telrodor.recorder;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrodor.recorder.data.RecordingSession;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Files of the older list screens: the recordings folder ("home_directory"), sizes and times. */
public class RecordingFiles {
    /**
     * Filled lazily by getHomeDirectory and replaced by reloadHomeDirectory; call the latter after
     * the preference changes, or the old folder stays in use.
     */
    private static File homeDirectory;

    /** The chosen folder, else the legacy folder on the external storage. */
    public static File getHomeDirectory(Context context) {
        if (homeDirectory == null)
            reloadHomeDirectory(context);
        return homeDirectory;
    }

    public static void reloadHomeDirectory(Context context) {
        String path = PreferenceManager.getDefaultSharedPreferences(context).getString("home_directory", null);
        // A stored path is used as it is, without checking that it exists.
        homeDirectory = path != null ? new File(path) : new File(Environment.getExternalStorageDirectory(), "SmartMob/SmartRecorder");
    }

    public static List<File> getStorageDirectories() {
        List<File> dirs = new ArrayList<File>();
        dirs.add(Environment.getExternalStorageDirectory());
        // A colon-separated list of paths. Entries that are not existing directories are dropped,
        // and the primary storage stays first.
        String secondary = System.getenv("SECONDARY_STORAGE");
        if (secondary != null) {
            for (String path : secondary.split(":")) {
                File dir = new File(path);
                if (dir.isDirectory()) dirs.add(dir);
            }
        }
        return dirs;
    }

    public static long getAvailableSpace(File dir) {
        StatFs stat = new StatFs(dir.getAbsolutePath());
        // Both factors are longs, so large volumes don't overflow an int.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /** Seconds of 16-bit audio that fit in the bytes left after reservedBytes. */
    public static int getRecordingSeconds(long bytes, int frequency, short channels, long reservedBytes) {
        // Two bytes per sample per channel. For example, 10,000,000 bytes at 44100 Hz stereo is
        // 10,000,000 / 176,400 = 56 seconds. Reserved bytes beyond the total give 0 rather than a
        // negative count.
        return (int) Math.max(0, (bytes - reservedBytes) / (frequency * channels * 2L));
    }

    /** Files of dir whose names start with prefix (if given) and end with suffix; null if dir can't be listed. */
    public static File[] findFiles(File dir, String prefix, String suffix) {
        File[] all = dir.listFiles();
        if (all == null) return null;
        List<File> found = new ArrayList<File>();
        for (File f : all) {
            String name = f.getName();
            // A null prefix matches every name; suffix must not be null.
            if (f.isFile() && (prefix == null || name.startsWith(prefix)) && name.endsWith(suffix))
                found.add(f);
        }
        return found.toArray(new File[0]);
    }

    public static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[65536];
            // Both streams are closed by try-with-resources even when a read or write throws; an
            // existing target file is overwritten.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }

    /** Drops rows whose file is gone and adds the .wav files of the folder that have no row. */
    public static void rescanRecordings(RecordingSession session, Context context) {
        File dir = getHomeDirectory(context);
        Set<String> known = new HashSet<String>();
        try (Cursor c = session.getAllFiles()) {
            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndexOrThrow("filename"));
                // Names that still exist are remembered so the folder scan below skips them; the
                // others lose their row at once.
                if (new File(dir, name).exists()) known.add(name);
                else session.deleteEntry(c.getLong(c.getColumnIndexOrThrow("_id")));
            }
        }
        File[] files = findFiles(dir, null, ".wav");
        // A folder that can't be listed adds nothing, though missing rows have already been
        // removed above.
        if (files == null) return;
        for (File f : files)
            if (!known.contains(f.getName())) session.addEntry(f, wavLengthMs(f));
    }

    /** From the byte rate in the WAV header (offset 28) and the data after the 44-byte header. */
    private static long wavLengthMs(File f) {
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            in.seek(28);
            // WAV fields are little-endian while readInt reads big-endian, hence the byte
            // reversal.
            int byteRate = Integer.reverseBytes(in.readInt());
            // For example, a 882,044-byte file with byte rate 88,200 gives 882,000 * 1000 / 88,200
            // = 10,000 ms. A zero or negative rate, or an unreadable file, gives 0.
            return byteRate > 0 ? Math.max(0, f.length() - 44) * 1000 / byteRate : 0;
        } catch (IOException e) {
            return 0;
        }
    }

    /** m:ss, or h:mm:ss from one hour. */
    public static String formatTime(int ms) {
        int s = ms / 1000;
        // 3,725,000 ms gives 1:02:05 and 65,000 ms gives 1:05; Locale.US keeps the digits ASCII.
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%d:%02d", s / 60, s % 60);
    }

    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        // Each unit starts at 1024 of the unit below, so 1536 bytes gives "1.5 KB".
        if (bytes < 1048576) return String.format(Locale.US, "%.1f KB", bytes / 1024f);
        if (bytes < 1073741824) return String.format(Locale.US, "%.1f MB", bytes / 1048576f);
        return String.format(Locale.US, "%.1f GB", bytes / 1073741824f);
    }

    public static String formatDuration(int seconds, Context context) {
        // Seconds beyond whole minutes are dropped: 3,725 seconds formats as 1 hour and 2 minutes.
        return context.getString(R.string.duration_hours_minutes, seconds / 3600, seconds / 60 % 60);
    }

    public static View createMessageView(Context context, String message, View below) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, for example 32 at density 2.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, 0);
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        layout.addView(below);
        return layout;
    }

    public static ViewGroup createMessageWithCheckBox(Context context, String message, String prefKey) {
        return (ViewGroup) createMessageView(context, message, preferenceBox(context, prefKey));
    }

    public static ViewGroup wrapWithCheckBox(View view, String prefKey) {
        LinearLayout layout = new LinearLayout(view.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(view);
        layout.addView(preferenceBox(view.getContext(), prefKey));
        return layout;
    }

    /** A "Don't show again" box; ticking it sets the boolean preference prefKey to false. */
    private static CheckBox preferenceBox(Context context, final String prefKey) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        CheckBox box = new CheckBox(context);
        box.setText(R.string.msg_dont_show_again);
        box.setChecked(!prefs.getBoolean(prefKey, true));
        // The preference stores the inverse of the box, so true, the default, means the message is
        // still shown.
        box.setOnCheckedChangeListener((button, checked) -> prefs.edit().putBoolean(prefKey, !checked).apply());
        return box;
    }
}
