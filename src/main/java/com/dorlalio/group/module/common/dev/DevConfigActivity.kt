/*
 * Edits a development-environment flag in a lazily loaded DevConfig and saves it. The switch
 * starts from the stored config, or from a fresh DevConfig when none is stored. Toggling the
 * switch changes only the in-memory object. The save button writes it through AppUtils and closes
 * the screen.
 */
package com.dorlalio.group.module.common.dev

import app.ui.binding.DevConfigBinding
import app.ui.ext.AppUtils
import com.dorlalio.group.bean.common.DevConfig
import com.dorlalio.group.module.mvp.DefaultMvpActivity

class DevConfigActivity : DefaultMvpActivity<DevConfigBinding>() {

    companion object {
    }

    private val devConfig: DevConfig by lazy {
        AppUtils.getDevConfig() ?: DevConfig()
    }

    override fun createBinding(): DevConfigBinding {
        return DevConfigBinding.inflate(layoutInflater)
    }

    private fun initDevSwitch() {
        binding.devConfigSwitch.run {
            isChecked = devConfig.isDevEnvironment
            // Toggling only changes the in-memory object, so leaving without pressing save
            // discards the change.
            setOnCheckedChangeListener{_, isChecked -> devConfig?.isDevEnvironment = isChecked}
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        setTitle("测试版配置")
    }

    override fun initData() {
        initDevSwitch()
        binding.devConfigSave.setOnClickListener {
            beforeSave()
            devConfig?.run {
                AppUtils.saveDevConfig(this)
            }
            // The toast asks for a restart, so the saved flag is not applied to the running app.
            showToast("保存成功， 请重启应用")
            finish()
        }
    }

    private fun beforeSave() {
    }
}
