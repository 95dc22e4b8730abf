package app.home

import android.app.Activity
import android.content.Intent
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

    /** Each menu entry and the screen it opens. */
    private val entries: List<Pair<HomeMenu, Class<out Activity>>> = listOf()

    override fun createPresenter() = HomePresenter(this)

    override fun createBinding() = HomeFragmentBinding.inflate(layoutInflater)

    override fun useEventBus() = true

    override fun initData() {
        val binding = binding ?: return
        binding.toolBar.setLanguageView(this)
        binding.userInfo.bindPresenter(presenter)
        binding.versionName.text = getString(R.string.current_version, AppVersion.versionName())
        val adapter = HomeMenuAdapter(entries.map { it.first }.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(requireContext(), entries[position].second))
        }
        binding.menuRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.menuRecycler.adapter = adapter
        refreshUserInfo()
    }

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
