/*
 * Robolectric tests call SwitchTenantHelper with a stand-alone lifecycle owner, wait for queued
 * work, then check the persisted tenant, locale, token and area code.
 */
package com.welmenia.media.main.ui.launcher

import android.os.Looper.getMainLooper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.amap.api.location.AMapLocation
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.common.LazyInitializer.app
import com.welmenia.media.utils.UserSaved
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SwitchTenantHelperTest {
  private val owner = object : LifecycleOwner {
    // createUnsafe skips main-thread checks; the registry stays in its initial state throughout.
    override val lifecycle = LifecycleRegistry.createUnsafe(this)
  }

  /**
   * Always 100 rounds of a 50 ms sleep, about 5 s, each draining the main looper so that work
   * finishing on other threads can post its results back.
   */
  private fun settle() = repeat(100) {
    Thread.sleep(50)
    shadowOf(getMainLooper()).idle()
  }

  @Test
  fun changeTenantLoggedOut() {
    // The tenant string is expected to be stored unchanged and to switch the default locale.
    SwitchTenantHelper.changeTenant(app, owner, "YTMyMDA=")
    settle()
    assertEquals("YTMyMDA=", MMKVAppSettings.getTenant())
    assertEquals("bo", app.resources.configuration.locales[0].language)
  }

  @Test
  fun locationChangeLoggedIn() {
    // Setting a token makes isLogin true, so the logged-in path runs.
    UserSaved.token = "u1"
    SwitchTenantHelper.locationChange(app, owner, AMapLocation("").apply { adCode = "540100" })
    settle()
    assertEquals("u-YTMyMDA", UserSaved.token)
    assertEquals("540100", MMKVAppSettings.adCode)
  }
}
