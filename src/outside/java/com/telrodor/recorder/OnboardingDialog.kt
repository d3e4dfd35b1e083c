/*
 * The onboarding pages are shown in a dialog hosted in a Compose view. The arg_welcome argument
 * decides whether tapping outside closes the dialog, and it is handed to the page content together
 * with this fragment. When the dialog is dismissed, an int marker is written to shared preferences
 * before the normal dismiss handling runs.
 */
package com.telrodor.recorder

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import b9.OnboardingCallbacks
import b9.OnboardingPageContent

import c1.f_2

import g2.i3_2

import k7.k0_2

import u0.i2_2

class OnboardingDialog : DialogFragment() {

    private val pagerState = i2_2(0)
    private val callbacks = OnboardingCallbacks(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val isWelcome = requireArguments().getBoolean("arg_welcome")
        dialog?.let { dialog ->
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            // In welcome mode the dialog can still be cancelled, for example with Back, but a tap
            // outside does not close it.
            dialog.setCanceledOnTouchOutside(!isWelcome)
        }
        val composeView = i3_2(requireContext())
        val pageContent = OnboardingPageContent(isWelcome, this)
        composeView.setContent(f_2(1277187428, true, pageContent))
        return composeView
    }

    override fun onDismiss(dialog: DialogInterface) {
        // If the fragment has no context, the preference write is skipped and only the normal
        // dismissal runs.
        context?.applicationContext?.let { dmc ->
            dmc.getSharedPreferences(k0_2.b(dmc), Context.MODE_PRIVATE)
                .edit()
                .apply { putInt("onboard_build", 57) }
                .apply()
        }
        super.onDismiss(dialog)
    }
}
