/*
 * Reads API responses as text from local files under stubs/api on the IO dispatcher, keyed by
 * path. silentRegister shows a loading dialog around one read, then passes the text to the
 * callback or toasts the error message.
 */
package com.welmenia.media.style.api

import android.app.Dialog
import com.welmenia.media.extensions.toast
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DefaultApi {
  private suspend fun get(path: String) = withContext(Dispatchers.IO) { URL("file:stubs/api/$path").readText() }
  suspend fun silentRegister(tenant: String, loading: () -> Dialog, callback: (String) -> Unit) {
    val dialog = loading()
    val result = runCatching { get("silentRegister/$tenant") }
    // Dismissed before the result is handled, whether the read succeeded or failed.
    dialog.dismiss()
    result.fold(callback) { toast(it.message) }
  }
  suspend fun configs(tenant: String) = get("configs/$tenant")
  suspend fun tenantOf(adCode: String) = get("tenant/$adCode")
}
