/*
 * Switches the app's active tenant and resets tenant-scoped state. A logged-in user is first
 * re-registered silently for a new token, while a guest's tenant is stored at once. Both paths
 * then run doNext, which clears playback state, wipes the cache directory, stops music, reloads
 * configs and relaunches with a locale chosen by tenant. locationChange looks up the tenant for a
 * new adCode and either just records that adCode or starts a full tenant change.
 */
package com.welmenia.media.main.ui.launcher

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.welmenia.media.extensions.toast
import com.welmenia.media.main.viewmodels.loadConfigs
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.UserSaved
import java.util.Locale
import kotlinx.coroutines.launch

object SwitchTenantHelper {

  fun changeTenant(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    newTenant: String,
    adCode: String = "-1"
  ) {
    // For a logged-in user, the tenant is stored only when silentRegister invokes the callback
    // with a token.
    if (UserSaved.isLogin()) {
      lifecycleOwner.lifecycleScope.launch {
        DefaultApi.silentRegister(
          newTenant,
          { DialogManager.wait(context) },
          changeTenantCallback(newTenant, lifecycleOwner, adCode)
        )
      }
    } else {
      MMKVAppSettings.setTenant(newTenant)
      MMKVTenantOwner.clear()
      doNext(lifecycleOwner, adCode, newTenant)
    }
  }

  private fun doNext(
    lifecycleOwner: LifecycleOwner,
    adCode: String,
    newTenant: String
  ) {
    // Without a location the default "-1" is stored, so any later non-empty location adCode
    // differs from it and triggers a new tenant lookup.
    MMKVAppSettings.adCode = adCode
    //  清空数据
    MMKVTenantOwner.setPlayingAtMusicId(null)
    MMKVTenantOwner.setPlayType(0)
    MMKVTenantOwner.setPlayAlbum(false)
    // The cache deletion runs in its own coroutine and is not awaited before loadConfigs.
    lifecycleOwner.lifecycleScope.launch {
      doNextTask()
    }
    MusicPlayerManager.closeNotification()
    MusicPlayerManager.stopMusic()
    // The tenant is already stored, so a config failure only shows a toast and skips the relaunch.
    loadConfigs(lifecycleOwner.lifecycleScope, {
      MMKVAppSettings.setSwitchTenant(true)
      applyLanguage(newTenant)
    }, {
      toast(it.message)
    })
  }

  private fun applyLanguage(newTenant: String) {
    val locale =
      if (newTenant == "YTMyMDA=") {
        //  Tibetan locale for this tenant
        Locale("bo", Locale.CHINESE.country)
      } else {
        Locale("zh", Locale.CHINESE.country)
      }
    LazyInitializer.relaunch(locale)
  }

  fun locationChange(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    location: AMapLocation,
  ) {
    // Empty or unchanged adCodes are ignored so repeated location fixes don't repeat lookups.
    if (location.adCode.isNotEmpty() && MMKVAppSettings.adCode != location.adCode) {
      lifecycleOwner.lifecycleScope.launch {
        locationChangeTask(location, context, lifecycleOwner)
      }
    }
  }

  private fun changeTenantCallback(
    newTenant: String,
    lifecycleOwner: LifecycleOwner,
    adCode: String
  ) = { token: String ->
    UserSaved.token = token
    MMKVAppSettings.setTenant(newTenant)
    MMKVTenantOwner.clear()
    doNext(lifecycleOwner, adCode, newTenant)
  }

  private fun doNextTask() = LazyInitializer.app.cacheDir.deleteRecursively()

  private suspend fun locationChangeTask(
    location: AMapLocation,
    context: Context,
    lifecycleOwner: LifecycleOwner
  ) {
    // Lookup failures are swallowed by runCatching and leave the state unchanged.
    runCatching { DefaultApi.tenantOf(location.adCode) }.onSuccess {
      if (it == MMKVAppSettings.getTenant()) {
        MMKVAppSettings.adCode = location.adCode
      } else {
        changeTenant(context, lifecycleOwner, it, location.adCode)
      }
    }
  }
}
