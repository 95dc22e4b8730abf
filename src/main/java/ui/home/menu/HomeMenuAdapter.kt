/*
 * Adapter that binds each home menu entry to the item_home_menu row, taking its icon, title text
 * and background from resource IDs stored on the entry.
 */
package ui.home.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.ui.SimpleQuickAdapter
import app.ui.ext.LanguageUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.group.R
import com.dorlalio.group.bean.home.HomeMenu

class HomeMenuAdapter(data: MutableList<HomeMenu>?) :
        SimpleQuickAdapter<HomeMenu>(R.layout.item_home_menu, data) {
    private val tag = "_${LanguageUtils.getCurrentLanguage()}"

    /**
     * Each bind sets all three views, so a recycled row never keeps another entry's icon or
     * background.
     */
    override fun convert(holder: BaseViewHolder, item: HomeMenu) {
        holder.getView<ImageView>(R.id.homeMenuImg).setImageResource(item.iconRes)
        holder.getView<TextView>(R.id.homeMenuTitle).setText(item.titleRes)
        holder.getView<View>(R.id.homeMenuBg)
                .setBackgroundResource(item.backgroundRes)
    }
}
