/*
 * Hosts a preference screen that starts on the main recording settings and opens sub-screens
 * through the support fragment back stack, keeping the toolbar title matched to the screen that is
 * showing. Tapping a preference that opens a sub-screen copies its title into the activity title.
 * The back-stack listener restores the default title once the stack is empty, and the title is
 * carried across recreation in the saved bundle. HeaderFragment watches the shared preferences
 * file and asks for system access or permissions when switches are turned on. It also locks
 * recording options unless no recorder exists or its state is at least 60. NamingFragment previews
 * the resolved title and file name and stores the next file index as an int.
 */
package com.telrodor.recorder

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ui.WindowSetup
import unnamed.ErrorReporter
import unnamed.PreferenceStore
import unnamed.RecordingNaming
import unnamed.SampleRateUtils

/**
 * Settings screen hosting [HeaderFragment] and its sub-screens such as [NamingFragment].
 */
class SettingsActivity : AppCompatActivity(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        WindowSetup.configure(window)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        // The header fragment is added only on first creation; on recreation the fragment manager
        // restores the screen that was showing, and replacing it again would throw that sub-screen
        // away, so only the title is restored here.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings, HeaderFragment())
                .commit()
        } else {
            title = savedInstanceState.getCharSequence(STATE_TITLE)
        }
        // Popping back to the root would otherwise leave the sub-screen title that
        // onPreferenceStartFragment set.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                setTitle(R.string.title_activity_settings)
            }
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence(STATE_TITLE, title)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up first pops an open sub-screen; only when the back stack is already empty does it fall
        // through to the default up navigation.
        if (supportFragmentManager.popBackStackImmediate()) {
            return true
        }
        return super.onSupportNavigateUp()
    }

    override fun onPreferenceStartFragment(
        caller: PreferenceFragmentCompat,
        pref: Preference
    ): Boolean {
        // Returning false means this callback only records the title, and the preference library
        // still performs the navigation itself.
        title = pref.title
        return false
    }

    // Root header fragment: main recording settings
    class HeaderFragment : PreferenceFragmentCompat() {
        /**
         * Cached READ_PHONE_STATE result, set in onCreatePreferences and updated by the permission
         * launcher, so the listener does not ask again once the permission is granted.
         */
        private var phoneStatePermissionGranted = false

        /**
         * The launchers are created as field initialisers because registerForActivityResult must
         * be called before the fragment reaches the created state.
         */
        private val permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
                phoneStatePermissionGranted = result
            }
        /**
         * The result is ignored; onCreatePreferences checks access again the next time the screen
         * is built.
         */
        private val notificationPolicyLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            }

        /**
         * Watches the file named by PreferenceStore.preferencesName. The silent-mode and
         * call-pause switches only trigger a request when turned on, and turning them off does
         * nothing. Crash reporting follows the switch both ways and defaults to true when the key
         * is missing.
         */
        private val preferenceChangeListener =
            SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
                when (key) {
                    "silent_mode" -> if (prefs.getBoolean("silent_mode", false)) {
                        val notificationManager = requireContext()
                            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        if (!notificationManager.isNotificationPolicyAccessGranted) {
                            notificationPolicyLauncher.launch(
                                Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                            )
                        }
                    }
                    "call_pause_rec" -> if (prefs.getBoolean("call_pause_rec", false) && !phoneStatePermissionGranted) {
                        // A denied request only updates the cached flag; the switch stays checked
                        // until the screen is built again.
                        permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
                    }
                    "crash_reporting_enabled" ->
                        ErrorReporter.getInstance().setCollectionEnabled(prefs.getBoolean(key, true))
                }
            }

        /**
         * Pairs with the registration in onCreatePreferences, using the same file name and mode.
         */
        override fun onDestroy() {
            val context = requireContext()
            context.getSharedPreferences(PreferenceStore.preferencesName(context), MODE_DEFAULT)
                .unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
            super.onDestroy()
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences_main, rootKey)
            val context = requireContext()
            context.getSharedPreferences(PreferenceStore.preferencesName(context), MODE_DEFAULT)
                .registerOnSharedPreferenceChangeListener(preferenceChangeListener)

            val prefFreq = findPreference<ListPreference>("rec_frequency")
            val prefChangeDir = findPreference<Preference>("home_dir")
            val prefMicAdj = findPreference<Preference>("mic_adj")
            val prefSilence = findPreference<SwitchPreference>("silent_mode")
            val prefCallPause = findPreference<SwitchPreference>("call_pause_rec")
            val prefCrashReport = findPreference<SwitchPreference>("crash_reporting_enabled")

            val prefs = context.getSharedPreferences(PreferenceStore.preferencesName(context), MODE_DEFAULT)

            prefFreq?.let {
                // Reads "valid_freq" as a semicolon-separated list, or "8000" when the key is
                // missing. For example, "8000;16000;" splits into "8000", "16000" and "", and the
                // trailing empty item is dropped. The raw strings become the stored values and the
                // formatted rates become the labels. An item that is not a number makes toInt
                // throw.
                val values = prefs.getString("valid_freq", "8000")!!
                    .split(";".toRegex())
                    .dropLastWhile { v -> v.isEmpty() }
                    .toTypedArray()
                it.setEntries(values.map { v ->
                    SampleRateUtils.formatSampleRate(v.toInt(), requireContext(), true)
                }.toTypedArray())
                it.setEntryValues(values)
            }

            // Settings that affect recording stay locked while the recorder is in an early state
            val recorder = RecorderService.instance?.recorder
            // For example, state 59 disables the five preferences below and state 60 enables them;
            // the crash-reporting switch is never locked.
            val enableOnTap = recorder == null || recorder.getState() >= 60
            prefFreq?.isEnabled = enableOnTap
            prefChangeDir?.isEnabled = enableOnTap
            prefMicAdj?.isEnabled = enableOnTap
            prefSilence?.isEnabled = enableOnTap
            prefCallPause?.isEnabled = enableOnTap

            // A stored silent-mode value of true is cleared when policy access has since been
            // revoked. Unchecking writes false, so the listener makes no request. requireActivity
            // throws IllegalStateException when the fragment is detached, and that case is
            // skipped.
            if (prefSilence?.isChecked == true) {
                try {
                    val nm = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    if (!nm.isNotificationPolicyAccessGranted) {
                        prefSilence.isChecked = false
                    }
                } catch (ignored: IllegalStateException) {
                }
            }

            phoneStatePermissionGranted = ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
            // From Android 12 on, a checked call-pause switch is forced to the current permission
            // state; on older versions the stored value stays as it is.
            if (prefCallPause?.isChecked == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                prefCallPause.isChecked = phoneStatePermissionGranted
            }
        }
    }

    // Secondary fragment for naming patterns
    class NamingFragment : PreferenceFragmentCompat() {
        val scope = CoroutineScope(Dispatchers.Main)

        /**
         * Any change in the default shared preferences file, not the PreferenceStore file,
         * refreshes the previews.
         */
        private val preferenceChangeListener =
            SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
                updateSummaries()
            }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Tying the menu to viewLifecycleOwner removes it when this fragment's view is
            // destroyed.
            requireActivity().addMenuProvider(NamingMenuProvider(this), viewLifecycleOwner)
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences_naming, rootKey)
            val context = requireContext().applicationContext
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            prefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
            updateSummaries()
            // Keeps the pattern on one line and places the cursor at the end for appending.
            findPreference<EditTextPreference>("naming_title_pattern")?.setOnBindEditTextListener { editText ->
                editText.setSingleLine()
                editText.setSelection(editText.text.length)
            }
            findPreference<EditTextPreference>("naming_file_pattern")?.setOnBindEditTextListener { editText ->
                editText.setSingleLine()
                editText.setSelection(editText.text.length)
            }
            findPreference<EditTextPreference>("naming_title_index")?.let {
                it.setOnBindEditTextListener { editText ->
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                    // The dialog is filled from the int "next_file_num", not from the preference's
                    // own stored string.
                    editText.setText(prefs.getInt("next_file_num", 1).toString())
                }
                it.setSummary(prefs.getInt("next_file_num", 1).toString())
                // The number is stored as the int "next_file_num" that the naming code reads.
                it.setOnPreferenceChangeListener { pref, value ->
                    value.toString().toIntOrNull()?.takeIf { n -> n > 0 }?.let { n -> prefs.edit().putInt("next_file_num", n).apply(); pref.summary = n.toString() }
                    // Returning false stops the preference from saving the typed string itself.
                    // Only a positive int is written, so "12" stores 12 and shows "12" as the
                    // summary, while "0", "-3" or "abc" are dropped silently.
                    false
                }
            }
        }

        /** Shows the resolved title and file name patterns as summaries. */
        private fun updateSummaries() {
            // The change listener can fire before the preference screen is set, so the lookups
            // below are skipped until it exists.
            if (preferenceScreen == null) {
                return
            }
            // requireContext throws IllegalStateException when a preference changes after the
            // fragment is detached, and that update is skipped.
            try {
                val context = requireContext().applicationContext
                val title = RecordingNaming.nextRecordingTitle(context, false)
                findPreference<Preference>("naming_title_pattern")?.setSummary(title)
                findPreference<Preference>("naming_file_pattern")?.setSummary(
                    RecordingNaming.buildFileName(context, title, 0L, null, 24)
                )
            } catch (ignored: IllegalStateException) {
            }
        }
    }

    companion object {
        /**
         * All preference files in this activity are opened private to the app.
         */
        private const val MODE_DEFAULT = Context.MODE_PRIVATE
        private const val STATE_TITLE = "settingsActivityTitle"
    }
}
