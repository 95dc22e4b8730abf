/*
 * Binds search results to list rows and colours the part of each main text that matches the
 * search. A row uses the first matched range the result supplies. If there is none, it colours
 * every character that also appears in the keyword set by setKeyword. The secondary line is shown
 * or hidden for each row according to LanguageUtils.
 */
package ui.location.search

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.base.BaseListAdapter
import app.ui.ext.LanguageUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.group.R
import com.dorlalio.group.bean.common.SearchResultItemBean

class LocationSearchAdapter : BaseListAdapter<SearchResultItemBean>(R.layout.item_location_search_list) {
    /**
     * Holds the characters of the last keyword, duplicates included; matching is case-sensitive
     * because Char equality is exact.
     */
    private val matchChars = ArrayList<Char>()

    override fun convert(holder: BaseViewHolder, item: SearchResultItemBean) {
        val showSubName = LanguageUtils.showSecondaryText(context)
        holder.setGone(R.id.tvSubName, !showSubName)
        val nameView = holder.getView<TextView>(R.id.tvName)
        val formatting = item.structured_formatting
        val spannable = SpannableString(formatting?.main_text ?: "")
        if (spannable.length > 0) {
            // Tô màu đoạn khớp đầu tiên do kết quả tìm kiếm trả về
            if (formatting != null && !formatting.main_text_matched_substrings.isNullOrEmpty()) {
                // A zero-length first match falls through to per-character colouring. offset and
                // length must lie inside main_text, or setSpan throws; for example, offset 2 and
                // length 3 colour indices 2 to 4.
                if (formatting.main_text_matched_substrings!![0].length > 0) {
                    val offset = formatting.main_text_matched_substrings!![0].offset
                    val length = formatting.main_text_matched_substrings!![0].length
                    spannable.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.colorAccent)), offset,
                        length + offset, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    nameView.text = spannable
                    holder.setText(R.id.tvSubName, formatting?.secondary_text)
                    return
                }
            }
            // Không có đoạn khớp: tô màu từng ký tự có trong từ khoá
            spannable.forEachIndexed { index, char ->
                if (matchChars.contains(char)) {
                    spannable.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.colorAccent)), index, index + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        nameView.text = spannable
        holder.setText(R.id.tvSubName, formatting?.secondary_text)
    }

    fun setKeyword(keyword: String?) {
        matchChars.clear()
        if (keyword.isNullOrEmpty()) {
            return
        }
        matchChars.addAll(keyword.toList())
    }
}
