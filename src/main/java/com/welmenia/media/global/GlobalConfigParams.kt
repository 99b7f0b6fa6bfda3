/*
 * Collects global configuration flags into a string-keyed read-only map. The Builder stores each
 * flag under a fixed key, and build wraps the builder itself, so later puts on that same builder
 * still show through the result.
 */
package com.welmenia.media.global

interface GlobalConfigFactory {
  fun newGlobalConfig(): GlobalConfigParams
}

class GlobalConfigParams(values: Map<String, Any>) : Map<String, Any> by values {
  /**
   * Each setter returns HashMap.put's previous value rather than the builder, so setter calls
   * cannot be chained.
   */
  class Builder : HashMap<String, Any>() {
    fun tenant(value: String) = put("tenant", value)
    fun isAuthWeibo(value: Boolean) = put("isAuthWeibo", value)
    fun isAuthQQ(value: Boolean) = put("isAuthQQ", value)
    fun useOneKeyLogin(value: Boolean) = put("useOneKeyLogin", value)
    fun isListenNewsEnable(value: Boolean) = put("isListenNewsEnable", value)
    fun sobeyTrackEnable(value: Boolean) = put("sobeyTrackEnable", value)
    fun v3TrackEnable(value: Boolean) = put("v3TrackEnable", value)
    fun build() = GlobalConfigParams(this)
  }
}
