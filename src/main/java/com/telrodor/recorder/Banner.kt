/*
 * Banner is a card that slides in and out from the bottom of its parent and carries text, an
 * optional icon and two buttons. The init block inflates the card, styles it from XML attributes
 * and starts it hidden. After that, show and hide switch it on and off, and the public setters
 * change its text, icon and buttons.
 */
package com.telrodor.recorder

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import b9.BannerStyleable
import b9.NegativeClickListener
import b9.PositiveClickListener

import d9.BannerBinding

class Banner(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private lateinit var binding: BannerBinding
    /**
     * Only show, hide and init change this flag. It lets repeated show or hide calls do nothing
     * instead of replaying the animation.
     */
    var visible = false; private set

    fun show() {
        if (!visible) {
            // The slide-in plays only when the banner goes from hidden to shown, because the
            // visible check above skips it otherwise.
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_up))
            visibility = VISIBLE
            visible = true
        }
    }

    fun hide() {
        if (visible) {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_down))
            visibility = GONE
            visible = false
        }
    }

    init {
        // The binding is inflated without attaching, then its root is added by hand, so the card
        // becomes this layout's only child.
        binding = BannerBinding.inflate(LayoutInflater.from(getContext()), this, false)
        addView(binding.root)
        // Attribute indices: 0 card background, 1 button text color, 2 content text,
        // 3 content text color, 4 icon
        val style: TypedArray = getContext().obtainStyledAttributes(attrs,
            BannerStyleable.ATTRS, DEFAULT_STYLE, DEFAULT_STYLE)
        // If the content attribute is not set, this reads null and the text is cleared.
        binding.contentText.text = style.getString(2)
        // setIcon ignores null, so without the icon attribute the icon view keeps whatever state
        // its layout gives it.
        setIcon(style.getDrawable(4))
        // Each colour read falls back to the view's current colour, so an attribute that is not
        // set leaves the layout's colour unchanged.
        binding.root.setCardBackgroundColor(style.getColor(
            0,
            binding.root.cardBackgroundColor.defaultColor
        ))
        binding.contentText.setTextColor(style.getColor(
            3,
            binding.contentText.currentTextColor
        ))
        binding.buttonNegative.setTextColor(style.getColor(
            1,
            binding.buttonNegative.currentTextColor
        ))
        // Attribute index 1 is used for both buttons, so they always share one text colour.
        binding.buttonPositive.setTextColor(style.getColor(
            1,
            binding.buttonPositive.currentTextColor
        ))
        // Recycling must come after every read above, since the TypedArray must not be used once
        // it is recycled.
        style.recycle()
        // The banner starts hidden with the flag cleared, so the first call to show plays the
        // slide-in.
        visibility = GONE
        visible = false
    }

    /**
     * Unlike init, a null string here leaves the existing text as it is.
     */
    fun setContentText(text: String?) { if (text != null) binding.contentText.text = text }
    fun setContentText(@StringRes textId: Int) { binding.contentText.setText(textId) }
    fun setIcon(icon: Drawable?) {
        if (icon != null) {
            binding.contentIcon.setImageDrawable(icon)
            binding.contentIcon.visibility = VISIBLE
        }
    }
    fun setIcon(@DrawableRes iconId: Int) { setIcon(context.getDrawable(iconId)) }
    fun setPositiveButton(@StringRes textId: Int, onClick: () -> Unit) {
        binding.buttonPositive.apply {
            setText(textId)
            setOnClickListener(PositiveClickListener(onClick))
        }
    }
    fun setNegativeButton(@StringRes textId: Int, onClick: () -> Unit) {
        binding.buttonNegative.apply {
            setText(textId)
            setOnClickListener(NegativeClickListener(onClick))
        }
    }

    companion object {
        /**
         * Passing 0 as both the default style attribute and the default style resource means
         * values come only from the XML attributes and the theme.
         */
        const val DEFAULT_STYLE = 0
    }
}
