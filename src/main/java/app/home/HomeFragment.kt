/*
 * Shows the shop's home screen: the toolbar with the language switch, the user panel bound to the
 * presenter, the version, and a three-column grid of menu entries. The grid keeps only the entries
 * whose screen this app's package declares, and a tap opens that screen by class name. The user
 * panels refresh when the view is set up, when a RefreshUserInfoEvent arrives on the main thread,
 * and when refreshView is called.
 */
package app.home

import android.content.Intent
import android.content.pm.PackageManager
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.RxBaseFragment
import app.ui.binding.HomeFragmentBinding
import app.version.AppVersion
import com.dorlalio.group.R
import com.dorlalio.group.bean.home.HomeMenu
import com.dorlalio.group.bean.login.RefreshUserInfoEvent
import data.language.LanguageView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.home.menu.HomeMenuAdapter

/**
 * Home: the shop and its user, the language switch, sign-out, and the menu of the shop's screens.
 */
class HomeFragment : RxBaseFragment<HomePresenter, HomeFragmentBinding>(), HomeView, LanguageView {

    /**
     * Each menu entry and the screen it opens, by class name: scan, enter code, records, goods
     * management, funds, evaluations, orders and about. An entry shows once its screen is in the
     * app (declared in the manifest).
     */
    private val menu: List<Pair<HomeMenu, String>> = listOf(
        entry(R.string.扫码验证, R.mipmap.icon_home_menu_scan, "com.dorlalio.group.module.scan.ScanCodeActivity"),
        entry(R.string.输码验证, R.mipmap.icon_home_menu_code, "com.dorlalio.group.module.scan.EnterCodeActivity"),
        entry(R.string.核销记录, R.mipmap.icon_home_menu_record, "com.dorlalio.group.module.record.VerificationRecordActivity"),
        entry(R.string.团购管理, R.mipmap.icon_home_menu_manage, "com.dorlalio.group.module.manage.ManageActivity"),
        entry(R.string.business_statistics, R.mipmap.icon_home_menu_statistics, "com.dorlalio.group.module.funds.FundsManageActivity"),
        entry(R.string.home_evaluation, R.mipmap.icon_home_menu_evaluation, "com.dorlalio.group.module.evaluate.EvaluationActivity"),
        entry(R.string.home_orders, R.mipmap.icon_home_menu_order, "com.dorlalio.group.module.order.GroupOrderActivity"),
        entry(R.string.关于我们, R.mipmap.icon_home_menu_about, "com.dorlalio.group.module.about.AboutActivity"),
    )

    /**
     * Pairs a menu item with the class name of the screen it opens; every item gets the same
     * background.
     */
    private fun entry(titleRes: Int, iconRes: Int, screen: String) = HomeMenu().apply {
        this.titleRes = titleRes
        this.iconRes = iconRes
        this.backgroundRes = R.drawable.bg_home_menu
    } to screen

    override fun createPresenter() = HomePresenter(this)

    override fun createBinding() = HomeFragmentBinding.inflate(layoutInflater)

    override fun useEventBus() = true

    override fun initData() {
        // Until the binding exists, nothing is set up.
        val binding = binding ?: return
        binding.toolBar.setLanguageView(this)
        binding.userInfo.bindPresenter(presenter)
        binding.versionName.text = getString(R.string.current_version, AppVersion.versionName())
        val context = requireContext()
        val screens = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
            .activities.orEmpty().map { it.name }
        // Filtering keeps the menu's order, and the adapter is built from this same list, so a
        // grid position indexes entries directly. For example, with the goods management screen
        // absent, position 3 opens FundsManageActivity.
        val entries = menu.filter { it.second in screens }
        val adapter = HomeMenuAdapter(entries.map { it.first }.toMutableList())
        // The intent names the class within this context's package.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent().setClassName(context, entries[position].second))
        }
        binding.menuRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.menuRecycler.adapter = adapter
        refreshUserInfo()
    }

    /**
     * Delivered on the main thread, since the fragment registers with EventBus through
     * useEventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(event: RefreshUserInfoEvent) {
        refreshUserInfo()
    }

    private fun refreshUserInfo() {
        binding?.toolBar?.refreshUserInfo()
        binding?.userInfo?.refreshUserInfo()
    }

    override fun refreshView() {
        refreshUserInfo()
    }

    override fun clearViewCache() {}
}
