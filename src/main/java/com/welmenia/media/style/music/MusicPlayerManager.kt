/*
 * Keeps one MediaPlayer and offers helpers to reset it and to cancel notification id 1.
 */
package com.welmenia.media.style.music

import android.app.NotificationManager
import android.media.MediaPlayer
import com.welmenia.media.style.common.LazyInitializer.app

object MusicPlayerManager {
  /**
   * Created on first use, which here means the first stopMusic call.
   */
  private val player by lazy { MediaPlayer() }
  fun closeNotification() = app.getSystemService(NotificationManager::class.java)?.cancel(1)
  fun stopMusic() = player.reset()
}
