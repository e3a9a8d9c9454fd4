package com.tallaria.huiben.service

import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.logic.Repository

/**
 * 背景音乐: a looping track that plays while the app is in the foreground and the "bg_music" setting is on.
 * It keeps silent while a story (setStory) or a picture book (setHuibenPlayer) plays, unless the rest
 * screen has taken it over with setDefault(false).
 */
object MediaPlayer {
    private const val MUSIC = "bg_music.mp3"
    private var player: android.media.MediaPlayer? = null
    private var story = false
    private var default = true
    var huibenPlayer = false
        private set

    fun initMediaPlayer() {
        if (player != null) return
        HuiBenApplication.appContext.assets.openFd(MUSIC).use { fd ->
            player = android.media.MediaPlayer().apply {
                setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                isLooping = true
                prepare()
            }
        }
    }

    /** Starts or resumes the music while the app is in the foreground, the setting allows it and nothing else holds the sound. */
    fun isPlayer() {
        val player = player ?: return
        if (!HuiBenApplication.isForegroun || !Repository.getSaveBooleanConstans("bg_music", true)) return
        if (default && (story || huibenPlayer)) return
        if (!player.isPlaying) player.start()
    }

    fun mediaStop() {
        player?.run { if (isPlaying) pause() }
    }

    fun setStory(isStory: Boolean) {
        story = isStory
    }

    fun setHuibenPlayer(isReading: Boolean) {
        huibenPlayer = isReading
    }

    fun setDefault(isDefault: Boolean) {
        default = isDefault
    }
}
