/*
 * Shows and returns an untitled progress dialog with a fixed waiting message.
 */
package com.welmenia.media.style.ui.dialog

import android.app.ProgressDialog
import android.content.Context

object DialogManager {
  fun wait(context: Context): ProgressDialog = ProgressDialog.show(context, null, "请稍候…")
}
