/*
 * Opens DevConfigActivity directly and checks that flipping the switch stores nothing in
 * AppUtils.getDevConfig until Save is tapped. Save then stores isDevEnvironment, shows a restart
 * toast and finishes the screen.
 */
package com.dorlalio.group.module.common

import android.os.Looper
import app.ui.ext.AppUtils
import com.dorlalio.group.module.common.dev.DevConfigActivity
import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The test configuration screen, which the manifest declares and nothing in the app opens. */
@RunWith(RobolectricTestRunner::class)
class DevConfigTest {

    @Before
    fun reset() = StubServer.reset()

    @Test
    fun theSwitchIsSavedOnlyBySave() {
        val screen = Robolectric.buildActivity(DevConfigActivity::class.java).setup().get()
        screen.binding.devConfigSwitch.performClick()
        assertEquals(null, AppUtils.getDevConfig())

        screen.binding.devConfigSave.performClick()

        assertTrue(AppUtils.getDevConfig()!!.isDevEnvironment)
        // The toast is posted to the main looper, so the looper is idled before it is read; a
        // fresh AppDriver serves only to read it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("保存成功， 请重启应用", AppDriver().toast)
        assertTrue(screen.isFinishing)
    }
}
