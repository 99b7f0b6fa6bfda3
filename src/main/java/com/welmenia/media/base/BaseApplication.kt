/*
 * Plain open Application subclass that adds no behavior of its own.
 */
package com.welmenia.media.base

import android.app.Application

open class BaseApplication : Application()
