/*
 * Keeps the user token in the "user" file; any stored token counts as logged in.
 */
package com.welmenia.media.utils

import com.welmenia.media.persistence.MMKV

object UserSaved : MMKV("user") {
  var token: String?
    get() = kv.getString("token", null)
    set(value) = put("token", value)
  fun isLogin() = token != null
}
