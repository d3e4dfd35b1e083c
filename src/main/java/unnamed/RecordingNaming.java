/*
 * Builds names for new recordings from SharedPreferences patterns that hold %title, %index and
 * %date tokens. buildFileName uses the stored file pattern, or getDefaultFilenamePattern when none
 * is stored, expands %title and %date, and adds the suffix and .wav. nextRecordingTitle takes a
 * running index from preferences or the recordings database and, when asked, advances the stored
 * counter.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.telrodor.recorder.R;
import com.telrodor.recorder.data.MyDatabase;

import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class RecordingNaming {
    public static final String getDefaultFilenamePattern(Context context) {
        context.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferenceStore.preferencesName(context), 0);
        String string = sharedPreferences.getString("naming_file_prefix", "");
        string.getClass();
        boolean z = sharedPreferences.getBoolean("file_datetime_naming", false);
        Log.d("SmartRecorder", "getDefaultFilenamePattern: " + string + ", " + z);
        int length = string.length();
        String str = "";
        // The underscore is added only after a non-empty prefix: prefix "Call" gives
        // "Call_%title", and an empty prefix gives "%title".
        String str2 = length > 0 ? "_" : str;
        if (z) {
            str = "";
        }
        StringBuilder sb = new StringBuilder(string);
        sb.append(str2);
        sb.append(str);
        sb.append("%title");
        return sb.toString();
    }

    public static String buildFileName(Context context, String str, long j, String str2, int i) {
        long time;
        String format;
        // Bits of i choose defaults: bit value 8 replaces j with the current time, and bit value
        // 16 replaces the suffix str2 with an empty string.
        if ((i & 8) != 0) {
            time = System.currentTimeMillis();
        } else {
            time = j;
        }
        if ((i & 16) != 0) {
            str2 = "";
        }
        context.getClass();
        str.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferenceStore.preferencesName(context), 0);
        String string = sharedPreferences.getString("naming_file_pattern", "");
        if (string != null && !StringTrimmer.isBlank(string)) {
            format = string;
        } else {
            format = null;
        }
        if (format == null) {
            format = getDefaultFilenamePattern(context);
        }
        String substring = StringTrimmer.truncate(80, str);
        // Only the first %title is replaced, and the span ends at indexOf + 6, the length of
        // "%title". With "Call_%title" and the title "Meeting" the result is "Call_Meeting".
        int indexOf = StringTrimmer.indexOf(format, "%title", 0, false, 2);
        if (indexOf >= 0) {
            format = StringTrimmer.replaceRange(format, indexOf, indexOf + 6, substring).toString();
        }
        // Each %date, optionally followed by a format in braces, is matched and handed to a
        // DateFormatter for the chosen time. Group 2 of the pattern is the text inside the braces.
        String format2 = new PatternFormatter("%date(\\{([^}]*)\\})?").format(new DateFormatter(new Date(time)), format);
        String lowerCase = ".wav".toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        // The suffix is appended after the tokens are expanded, so any %title or %date inside it
        // stays literal.
        String str3 = format2 + str2 + lowerCase;
        if (sharedPreferences.getBoolean("naming_replace_spaces", false)) {
            Pattern compile = Pattern.compile(" ");
            compile.getClass();
            String replaceAll = compile.matcher(str3).replaceAll("_");
            replaceAll.getClass();
            str3 = replaceAll;
        }
        Pattern compile2 = Pattern.compile("");
        compile2.getClass();
        String replaceAll2 = compile2.matcher(str3).replaceAll("");
        replaceAll2.getClass();
        return replaceAll2;
    }

    public static final String nextRecordingTitle(Context context, boolean z) {
        String string;
        context.getClass();
        String string2 = context.getSharedPreferences(PreferenceStore.preferencesName(context), 0).getString("naming_title_pattern", "");
        if (string2 != null && !StringTrimmer.isBlank(string2)) {
            string = string2;
        } else {
            string = null;
        }
        if (string == null) {
            string = context.getString(R.string.default_record_title);
            string.getClass();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferenceStore.preferencesName(context), 0);
        int i = 1;
        // A stored next_file_num takes precedence. If it is absent but the title pattern key
        // exists, the index stays 1 and no database lookup is made.
        if (sharedPreferences.contains("next_file_num")) {
            i = sharedPreferences.getInt("next_file_num", 1);
        } else if (!sharedPreferences.contains("naming_title_pattern")) {
            // derive the next index from the newest stored recording title
            try {
                // On first use the database singleton is built here with migrations 1 to 2, 2 to 3
                // and 3 to 4, and it is kept in MyDatabase.INSTANCE.
                MyDatabase myDatabase = MyDatabase.INSTANCE;
                MyDatabase myDatabase2 = myDatabase;
                if (myDatabase == null) {
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    DatabaseBuilder databaseBuilder = DatabaseFactory.createDatabase(applicationContext, MyDatabase.class, "SmartVoiceRecorder");
                    databaseBuilder.addMigrations(MyDatabase.MIGRATION_1_2, MyDatabase.MIGRATION_2_3, MyDatabase.MIGRATION_3_4);
                    MyDatabase myDatabase3 = (MyDatabase) databaseBuilder.build();
                    MyDatabase.INSTANCE = myDatabase3;
                    myDatabase2 = myDatabase3;
                }
                RecordingDao recordingDao = myDatabase2.recordingDao();
                String string3 = context.getString(R.string.default_record_title);
                string3.getClass();
                int indexOf = StringTrimmer.indexOf((CharSequence) string3, " ", 0, false, 6);
                if (indexOf != -1) {
                    string3 = string3.substring(0, indexOf);
                }
                String concat = string3.concat("%");
                recordingDao.getClass();
                // The newest matching title loses the prefix, is reduced to digits and parsed, and
                // 1 is added. With prefix "Rec", a title "Rec 12" reduced to "12" gives 13. Any
                // exception is swallowed and leaves the index at 1.
                i = Integer.parseInt(StringTrimmer.extractDigits(StringTrimmer.removePrefix(((Recording) Coroutines2.execute(recordingDao.database, true, false, new PrefixQuery(concat))).title, string3)).toString()) + 1;
            } catch (Exception unused) {
            }
        }
        // The stored counter is one past the index used now: index 5 puts 5 in this title and
        // stores 6. When z is false the title is only previewed and the counter is not touched.
        if (z) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.getClass();
            editor.putInt("next_file_num", i + 1);
            editor.apply();
        }
        // %index becomes the number, and %date tokens are then expanded with the current time
        // using the same pattern as file names.
        String replace = StringUtils.replace(string, "%index", String.valueOf(i));
        long currentTimeMillis = System.currentTimeMillis();
        return new PatternFormatter("%date(\\{([^}]*)\\})?").format(new DateFormatter(new Date(currentTimeMillis)), replace);
    }
}
