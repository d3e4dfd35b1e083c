/*
 * Adds one reset entry to the naming screen's menu and, when that entry is chosen, clears the text
 * of both pattern preferences of the fragment.
 */
package com.telrodor.recorder

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.preference.EditTextPreference

/** The naming screen's menu: restores the default title and file name patterns. */
class NamingMenuProvider(private val fragment: SettingsActivity.NamingFragment) : MenuProvider {
    private var resetItem: MenuItem? = null

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        resetItem = menu.add(R.string.naming_reset)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Identity check against the item added in onCreateMenu; returning false lets other menu
        // handlers take the item.
        if (menuItem !== resetItem) return false
        // A preference that isn't found is skipped by the safe call.
        fragment.findPreference<EditTextPreference>("naming_title_pattern")?.text = null
        fragment.findPreference<EditTextPreference>("naming_file_pattern")?.text = null
        return true
    }
}
