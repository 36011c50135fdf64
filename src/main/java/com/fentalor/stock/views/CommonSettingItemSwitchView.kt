/*
 * Setting row holding a title, an optional description, a switch and a divider, inflated into this
 * FrameLayout through a lazily created binding. Only the two-argument constructor reads the XML
 * attributes and fills the row; the other constructors leave inflation until binding is first
 * used. The switch ignores direct taps, so its state changes through setChecked, toggle or the
 * binding, and a listener set with setOnCheckChangeListener hears those changes.
 */
package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout

import com.fentalor.stock.R
import com.fentalor.stock.databinding.CommonSettingItemSwitchBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setVisibleOrGone

class CommonSettingItemSwitchView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedAttr = context.obtainStyledAttributes(
            attrs, R.styleable.CommonSettingItemSwitchView
        )
        val checked = typedAttr.getBoolean(
            R.styleable.CommonSettingItemSwitchView_CommonSettingItemSwitchView_checked, false
        )
        val titleRes = typedAttr.getString(
            R.styleable.CommonSettingItemSwitchView_CommonSettingItemSwitchView_title
        )
        val descRes = typedAttr.getString(
            R.styleable.CommonSettingItemSwitchView_CommonSettingItemSwitchView_desc
        )
        val hideDivider =
            typedAttr.getBoolean(
                R.styleable.CommonSettingItemSwitchView_CommonSettingItemSwitchView_showDivider,
                false
            )
        typedAttr.recycle()
        binding.apply {
            settingTvTitle.setText(titleRes)
            settingTvDesc.setText(descRes)
            settingSwitchCompat.isChecked = checked
            // Disabled and unclickable, the switch does not react to touches; the row's owner
            // decides when to flip it.
            settingSwitchCompat.isEnabled = false
            settingSwitchCompat.isClickable = false

            settingDivider.setVisibleOrGone(hideDivider.not())
            // The description is shown when descRes has text and hidden when it is null or empty.
            settingTvDesc.setVisibleOrGone(!descRes.isNullOrEmpty())
            // In the layout editor the custom thumb and track are skipped, keeping the defaults.
            if (!isInEditMode) {
                settingSwitchCompat.thumbDrawable =
                    ResourceUtils.getDrawable(R.drawable.selector_setting_switch_thumb)
                settingSwitchCompat.trackDrawable =
                    ResourceUtils.getDrawable(R.drawable.selector_setting_switch_track)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    /**
     * The lazy delegate is set up before any secondary constructor body runs, so the two-argument
     * constructor can use binding; first access inflates the layout and attaches it to this view.
     */
    val binding by lazy {
        CommonSettingItemSwitchBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    val isChecked: Boolean
        get() = binding.settingSwitchCompat.isChecked

    fun setChecked(checked: Boolean) {
        binding.settingSwitchCompat.isChecked = checked
    }

    /**
     * CompoundButton calls the listener when setChecked or toggle actually changes the state;
     * passing null removes it.
     */
    fun setOnCheckChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.settingSwitchCompat.setOnCheckedChangeListener(listener)
    }

    fun showDivider(showDivider: Boolean) {
        binding.settingDivider.setVisibleOrGone(!showDivider)
    }

    fun toggle() = binding.settingSwitchCompat.toggle()

}
