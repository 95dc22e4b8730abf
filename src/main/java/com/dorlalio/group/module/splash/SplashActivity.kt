/*
 * Runs the launch screen. It installs the AndroidX splash screen in beforeCreate and, on Android
 * 12 and later, fades the system splash view out before removing it. initData then branches on the
 * stored agree_privacy flag. If consent was given earlier, it goes straight to SDK setup, config
 * loading and the presenter countdown. On first launch it shows the privacy dialog and, on
 * agreement, sets up the SDKs and hands over to the language chooser, finishing this activity.
 */
package com.dorlalio.group.module.splash

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.app.DorlaLioApplication
import app.ui.binding.SplashBinding
import app.startup.ConfigView
import app.startup.StartupPresenter
import app.startup.StartupPresenterImpl
import com.dorlalio.group.module.language.ChooseLanguageActivity
import com.dorlalio.group.module.privacy.dialog.PrivacyDialog
import com.dorlalio.group.utils.EGetSSPUtils

class SplashActivity : DorlaLioActivity<StartupPresenter, SplashBinding>(), ConfigView {
    private lateinit var splashScreen: SplashScreen

    override fun createPresenter(): StartupPresenter {
        return StartupPresenterImpl(this)
    }

    override fun createBinding(): SplashBinding {
        return SplashBinding.inflate(layoutInflater)
    }

    override fun beforeCreate() {
        super.beforeCreate()
        try {
            actionBar?.hide()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // installSplashScreen belongs before the activity's content view is set, and the returned
        // handle is kept so the exit listener can be registered on it.
        splashScreen = installSplashScreen()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerSplashExit()
        }
    }

    override fun initData() { // 是否同意用户协议
        if (EGetSSPUtils.getBoolean("agree_privacy", false)) { // 跳过阶段，直接初始化
            initApplication()
            presenter.startCountdown()
        } else { // 展示用户协议
            val privacyDialog = PrivacyDialog(this)
            privacyDialog.setOnResultListener { code: Int, data: Any? ->
                when (code) { // 点击同意
                    1 -> {
                        initApplication()
                        openLanguageChooser()
                    }
                }
            }
            privacyDialog.show()
        }
    }

    /**
     * SDKs are initialised before the presenter loads config.
     */
    private fun initApplication() {
        DorlaLioApplication.getInstance().initSdks()
        presenter.loadConfig()
    }

    private fun openLanguageChooser() {
        startActivity(Intent(this, ChooseLanguageActivity::class.java))
        finish()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    private fun registerSplashExit() {
        splashScreen.setOnExitAnimationListener { splashScreenView: SplashScreenViewProvider ->
            fadeOutSplash(
                splashScreenView
            )
        }
    }

    private fun fadeOutSplash(splashScreenView: SplashScreenViewProvider) {
        val set = AnimatorSet()
        // Alpha goes from 1.0 to 0.0 over 50 ms, and the splash view is removed only in
        // onAnimationEnd.
        val fadeOut = ObjectAnimator.ofFloat(splashScreenView.view, "alpha", 1.0f, 0.0f)
        set.play(fadeOut)
        set.duration = 50L
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                splashScreenView.remove()
            }

            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        set.start()
    }
}
