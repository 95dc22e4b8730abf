/*
 * Builds one row per language from the two texts passed in the intent. The app's current language
 * comes first, followed by any language that already holds text, and the remaining languages wait
 * in hidden for the add button. Each row's EditText writes what is typed back into its
 * StoreInputBean, so save reads the adapter's beans, not the views. Saving needs the first row
 * filled, trims every text and posts the event before finishing.
 */
package com.dorlalio.group.module.login.activity

import android.content.Context
import android.content.Intent
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.shop.store.BaseStorePresenter
import app.shop.store.StorePresenter
import app.shop.store.StoreView
import app.ui.binding.StoreInputBinding
import app.ui.ext.LanguageUtils
import app.ui.ext.setVisible
import app.ui.ext.showToastText
import app.ui.ext.stringRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.common.MultiStringBean
import com.dorlalio.group.bean.common.StoreInputBean
import com.dorlalio.group.bean.common.StoreInputEvent
import org.greenrobot.eventbus.EventBus

/**
 * One field of the store application (its name, its address) in each language the shop writes it
 * in: the app's language first, the others added with "add a language". Saving hands the texts back
 * on the event bus as a [StoreInputEvent] under the key of the StoreInputTextView that opened it.
 */
class StoreInputActivity : DorlaLioActivity<BaseStorePresenter, StoreInputBinding>(), StoreView {

    companion object {
        /**
         * The keys decide which language rows can exist and their base order, and the values name
         * each row.
         */
        private val LANGUAGES = mapOf("cn" to R.string.language_cn, "en" to R.string.language_en, "ca" to R.string.language_km)

        fun start(
            context: Context, key: String, inputType: Int, multiText: MultiStringBean?,
            multiText2: MultiStringBean?, fieldName: String?, hintText: String?
        ) {
            val intent = Intent(context, StoreInputActivity::class.java)
            intent.putExtra("key", key)
            intent.putExtra("type", inputType)
            intent.putExtra("data", multiText)
            intent.putExtra("data2", multiText2)
            intent.putExtra("title", fieldName)
            intent.putExtra("hint", hintText)
            context.startActivity(intent)
        }
    }

    private val inputAdapter = InputAdapter()

    /** Languages not shown yet, in the order "add a language" brings them. */
    private val hidden = mutableListOf<StoreInputBean>()

    override fun createPresenter(): BaseStorePresenter = StorePresenter(this)

    override fun createBinding(): StoreInputBinding = StoreInputBinding.inflate(layoutInflater)

    override fun initData() {
        setTitle(intent.getStringExtra("title"))
        val data = intent.getParcelableExtra<MultiStringBean>("data")
        val data2 = intent.getParcelableExtra<MultiStringBean>("data2")
        val current = LanguageUtils.getCurrentLanguage()
        // sortedBy on a Boolean puts false before true, so the current language comes first and
        // the others keep map order; with current "en" the order is en, cn, ca.
        LANGUAGES.keys.sortedBy { it != current }.forEach { language ->
            val title = stringRes(LANGUAGES.getValue(language))
            val bean = StoreInputBean(
                language, data?.getCurrentText(language).orEmpty(), data2?.getCurrentText(language).orEmpty(),
                title, stringRes(R.string.store_input_required).format(title)
            )
            // The current language always shows, even when empty. Another language shows only if
            // the first text already has something for it; otherwise it waits in hidden.
            if (language == current || bean.content.isNotEmpty()) inputAdapter.addData(bean) else hidden += bean
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = inputAdapter
        binding.tvAddLanguage.setVisible(hidden.isNotEmpty())
        binding.tvAddLanguage.setOnClickListener {
            // Each tap reveals the next hidden language in order, and the button hides once none
            // are left.
            inputAdapter.addData(hidden.removeAt(0))
            binding.tvAddLanguage.setVisible(hidden.isNotEmpty())
        }
        // The second set of texts is sent back only when the caller passed one in.
        setRightTextRes(R.string.save) { save(data2 != null) }
    }

    /** The app's language must be filled in; the others may stay empty. */
    private fun save(withSecond: Boolean) {
        // The first row is always the current language, because initData adds it before any other
        // row.
        val first = inputAdapter.data.first()
        if (first.content.isBlank()) {
            showToastText(first.emptyTip)
            return
        }
        val texts = MultiStringBean()
        val texts2 = MultiStringBean()
        inputAdapter.data.forEach {
            texts.set(it.language, it.content.trim())
            // No row edits content2, so the second texts go back as they arrived, only trimmed.
            texts2.set(it.language, it.content2.trim())
        }
        EventBus.getDefault().post(StoreInputEvent(intent.getStringExtra("key").orEmpty(), texts, texts2.takeIf { withSecond }))
        finish()
    }

    private fun MultiStringBean.set(language: String, text: String) = when (language) {
        "cn" -> zhCN = text
        "ca" -> kmKH = text
        else -> enUS = text
    }

    /** One language's row: its name and the text typed for it. */
    inner class InputAdapter : BaseQuickAdapter<StoreInputBean, BaseViewHolder>(R.layout.item_store_input) {
        override fun convert(holder: BaseViewHolder, item: StoreInputBean) {
            holder.setText(R.id.tvLanguage, item.title)
            val edit = holder.getView<EditText>(R.id.etContent)
            (edit.tag as? TextWatcher)?.let(edit::removeTextChangedListener)
            edit.setText(item.content)
            edit.hint = intent.getStringExtra("hint") ?: stringRes(R.string.please_input)
            // A type of 0 means the caller gave none, so the layout's own input type stays.
            intent.getIntExtra("type", 0).takeIf { it != 0 }?.let { edit.inputType = it }
            // The new watcher is kept in the tag so the next bind of this view can remove it.
            edit.tag = edit.doAfterTextChanged { item.content = it.toString() }
        }
    }
}
