/*
 * Lets the user enter up to four quantities for each enabled market (HK, US, A-share, US options)
 * and saves them for each user. The config is read from shared preferences when the activity is
 * constructed. Its LongArrays go straight into the adapter list, so text watchers write the user's
 * edits directly into the config object. Tapping the title bar's right view serializes that config
 * with Gson under a key tied to the user's uuid, sets RESULT_OK and finishes. Other screens can
 * read the stored values through load().
 */
package com.fentalor.stock.module.trade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.FeatureGate
import com.google.gson.Gson
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityCustomQuantityBinding
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.SlimInjector
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.utils.SharedPrefsUtils
import java.text.DecimalFormat

class CustomQuantityActivity : BaseBindActivity<ActivityCustomQuantityBinding>() {

    /**
     * Loaded when the instance is created; the arrays inside are the same objects the input rows
     * edit.
     */
    private val config = load();

    data class CustomQualityConfig(
        val typeCheck: TypeCheck = TypeCheck(),
        val hkQuantity: LongArray = longArrayOf(0, 0, 0, 0),
        val usQuantity: LongArray = longArrayOf(0, 0, 0, 0),
        val hsQuantity: LongArray = longArrayOf(0, 0, 0, 0),
        val usOptionQuantity: LongArray = longArrayOf(0, 0, 0, 0),
    ) {
        data class TypeCheck(
            var cashCheck: Boolean = true,
            var holdCheck: Boolean = true,
            var maxCheck: Boolean = true,
            var shortCheck: Boolean = true,
        )
    }

    companion object {

        /**
         * The key includes the current user's uuid, so each user on the device keeps a separate
         * saved config.
         */
        private fun configKey() = "CUSTOM_QUALITY_CONFIG_JSON:${SingleManager.getUserInfo().uuid}"

        private fun persist(config: CustomQualityConfig) {
            val json = Gson().toJson(config)
            SharedPrefsUtils.getTools().saveString(configKey(), json)
        }

        /**
         * Falls back to defaults when nothing is stored, when the stored string is empty, or when
         * reading or parsing throws; the !! turns a missing value into an exception that the catch
         * below handles.
         */
        fun load(): CustomQualityConfig {
            return try {
                val json = SharedPrefsUtils.getTools().getString(configKey())!!;
                if (json.isNotEmpty()) {
                    Gson().fromJson(json, CustomQualityConfig::class.java)
                } else {
                    CustomQualityConfig()
                }
            } catch (t: Throwable) {
                CustomQualityConfig();
            }
        }

        fun createIntent(context: Context) = Intent(context, CustomQuantityActivity::class.java)
    }

    /**
     * Alternates a title String with its matching LongArray; the adapter picks the title layout or
     * the input layout by the element's class.
     */
    private val titles = ArrayList<Any>();

    private lateinit var adapter: SlimAdapter;

    /**
     * Tracks the watcher currently attached to each EditText so that a recycled row can drop the
     * watcher bound to its previous array.
     */
    private val watchers = mutableMapOf<EditText, TextWatcher>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.titleBar.rightView.setOnClickListener {
            persist(config)

            setResult(Activity.RESULT_OK)

            finish()
        }

        if (FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_HK)) {
            titles.add(getString(R.string.hk_stock))
            titles.add(config.hkQuantity)
        }
        if (FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_US)) {
            titles.add(getString(R.string.us_stock))
            titles.add(config.usQuantity)
        }
        if (FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_CN)) {
            titles.add(getString(R.string.a_gu))
            titles.add(config.hsQuantity)
        }
        if (FeatureGate.isEnabled(Feature.OPTION_ACCOUNT_OPEN)) {
            titles.add(getString(R.string.us_option))
            titles.add(config.usOptionQuantity)
        }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SlimAdapter.create()
            .register(
                R.layout.item_custom_quality_title,
                String::class.java,
                SlimInjector<String> { title, injector ->
                    injector
                        .text(R.id.tv_title, title)
                }
            )
            .register(
                R.layout.item_custom_quantity_input,
                LongArray::class.java,
                SlimInjector<LongArray> { data, injector ->
                    val edittextIds = arrayOf(
                        R.id.et_input_1,
                        R.id.et_input_2,
                        R.id.et_input_3,
                        R.id.et_input_4
                    )

                    // The old watcher must be removed first, or a reused row would keep writing
                    // into the array it showed before as well as into the new one.
                    for (id in edittextIds) {
                        val et = injector.findViewById<EditText>(id)
                        if (watchers.containsKey(et)) {
                            et.removeTextChangedListener(watchers[et])
                        }

                        watchers[et!!] = et.addWatcher {
                            val index = edittextIds.indexOf(id)
                            data[index] = it
                        }
                    }

                    // Runs after the watchers are attached, so setting text here fires each
                    // watcher once; it reparses the digits and writes the same value back, or 0
                    // for a field left empty.
                    for (i in data.indices) {
                        val id = edittextIds[i];
                        val value = data[i];
                        if (value > 0) {
                            injector.text(id, value.toString())
                        } else {
                            injector.text(id, "")
                        }
                    }
                }
            )
            .attachTo(mViewBinding.recyclerView)
            .updateData(titles)

    }

    /**
     * Returns the watcher so the caller can remove it later; every edit reports the parsed number
     * through onChange.
     */
    private fun EditText.addWatcher(
        onChange: (Long) -> Unit
    ): TextWatcher {

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val content = this@addWatcher.text.toString()

                if (content.isEmpty()) {
                    onChange(0);
                    return;
                }

                // Detach while reformatting so setText does not re-enter this watcher
                this@addWatcher.removeTextChangedListener(this)

                // Strips every non-digit, so "12,345" becomes 12345; a digit string too long for a
                // Long parses to null and falls back to 0.
                val number = content.replace(Regex("\\D"), "").toLongOrNull() ?: 0L;

                // Groups thousands, so 1234567 is shown as "1,234,567"; the cursor is then moved
                // to the end of the text.
                val formatted = formatter.format(number)
                this@addWatcher.setText(formatted)
                this@addWatcher.setSelection(formatted.length)
                onChange(number)
                this@addWatcher.addTextChangedListener(this)
            }
        }

        this.addTextChangedListener(watcher)

        return watcher
    }

    /**
     * Initialized during construction, before any watcher can run, even though it is declared
     * after addWatcher.
     */
    private val formatter = DecimalFormat("#,###");
}
