/*
 * Shows a short toast through the shared Application held by LazyInitializer.
 */
package com.welmenia.media.extensions

import android.widget.Toast
import com.welmenia.media.style.common.LazyInitializer.app

fun toast(message: String?) = Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
