/*
 * Wraps named SharedPreferences files as simple string stores. Every value is saved as its
 * toString text, and a null value clears the key.
 */
package com.welmenia.media.persistence

import com.welmenia.media.global.GlobalConfigFactory
import com.welmenia.media.style.common.LazyInitializer.app

open class MMKV(private val name: String) {
  /**
   * The file is looked up again on each access through app, so LazyInitializer.initComponent must
   * run first.
   */
  val kv get() = app.getSharedPreferences(name, 0)
  fun put(key: String, value: Any?) = kv.edit().putString(key, value?.toString()).apply()
}

object MMKVAppSettings : MMKV("app") {
  var adCode: String
    get() = kv.getString("adCode", "-1")!!
    set(value) = put("adCode", value)
  /**
   * A stored tenant takes priority; otherwise the Application must implement GlobalConfigFactory
   * and provide a String under "tenant".
   */
  fun getTenant() = kv.getString("tenant", null) ?: (app as GlobalConfigFactory).newGlobalConfig()["tenant"] as String
  fun setTenant(tenant: String) = put("tenant", tenant)
  fun setSwitchTenant(switch: Boolean) = put("switchTenant", switch)
}

object MMKVTenantOwner : MMKV("tenant") {
  fun clear() = kv.edit().clear().apply()
  fun setPlayingAtMusicId(id: String?) = put("playingAtMusicId", id)
  fun setPlayType(type: Int) = put("playType", type)
  fun setPlayAlbum(album: Boolean) = put("playAlbum", album)
}
