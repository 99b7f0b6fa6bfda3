/*
 * Holds the shared Application, which initComponent must set before any access, and applies a
 * default locale to it.
 */
package com.welmenia.media.style.common

import android.app.Application
import java.util.Locale

object LazyInitializer {
  lateinit var app: Application
  fun initComponent(application: Application) {
    app = application
  }
  fun relaunch(locale: Locale) {
    Locale.setDefault(locale)
    app.resources.configuration.setLocale(locale)
  }
}
