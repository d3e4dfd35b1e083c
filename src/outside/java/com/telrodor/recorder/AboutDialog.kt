/*
 * The about screen is shown as a dialog with no title. Its binding is inflated in onCreateDialog
 * and wired up in onCreateView, which depends on the fragment framework calling the dialog step
 * first. The boolean argument AboutDialog_adfree chooses the layout: when true, the version text
 * gets extra lines and the no-ads button is hidden. Clicks on the privacy button, the no-ads
 * button and the icon go to listener classes that are given this fragment.
 */
package com.telrodor.recorder

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import b9.IconClickListener
import b9.IconLongClickListener
import b9.NoAdsClickListener
import b9.PrivacyClickListener

import d9.DialogAboutBinding

import gf.x_2

class AboutDialog : DialogFragment() {

    private lateinit var binding: DialogAboutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment has no arguments bundle, and a missing key reads
        // as false.
        val isAdFree = requireArguments().getBoolean("AboutDialog_adfree")
        binding.root.setBackgroundColor(requireContext().getColor(R.color.primarySlightlyLight))
        if (isAdFree) {
            val aboutVersion = binding.root.findViewById<TextView>(R.id.about_version)
            aboutVersion.append(" ${getString(R.string.recorder_adfree)}")
            // The appended HTML holds a link, which becomes tappable only because
            // LinkMovementMethod is set two lines below.
            aboutVersion.append(Html.fromHtml(
                "<br><b>Patched by:&nbsp;</b>"
                        + "<font color=\"#FF9300\"><a href=https://patcher.example/channel>samplepatcher</a></font>"
                        + " 👻"
            ))
            aboutVersion.movementMethod = LinkMovementMethod.getInstance()
            aboutVersion.gravity = Gravity.RIGHT
            aboutVersion.textSize = 11.0f
        }
        binding.root.findViewById<Button>(R.id.about_privacy).setOnClickListener(PrivacyClickListener(this))
        binding.root.findViewById<Button>(R.id.about_noads).apply {
            visibility = if (isAdFree) View.GONE else View.VISIBLE
            setOnClickListener(NoAdsClickListener(this@AboutDialog))
        }
        // The same instance is passed to both the click and the long-click listener, so both work
        // on shared state.
        val easterEgg = x_2()
        binding.root.findViewById<ImageView>(R.id.about_icon).apply {
            setOnClickListener(IconClickListener(easterEgg, this, this@AboutDialog, binding.root))
            setOnLongClickListener(IconLongClickListener(this, easterEgg))
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is assigned here because onCreateView reads it. If onCreateView ran first,
        // the lateinit property would throw when accessed.
        binding = DialogAboutBinding.inflate(layoutInflater)
        val result = super.onCreateDialog(savedInstanceState)
        // The no-title feature is requested before any content is set, which requestWindowFeature
        // requires.
        result.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return result
    }
}
