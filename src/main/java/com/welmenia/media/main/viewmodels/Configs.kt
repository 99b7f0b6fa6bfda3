/*
 * Launches a coroutine that fetches configs for the current tenant and saves the text under
 * "configs", then calls exactly one callback.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun loadConfigs(scope: CoroutineScope, onSuccess: () -> Unit, onError: (Throwable) -> Unit) = scope.launch {
  // runCatching also covers the put, so a failed save reaches onError too.
  runCatching { MMKVTenantOwner.put("configs", DefaultApi.configs(MMKVAppSettings.getTenant())) }.fold({ onSuccess() }, onError)
}
