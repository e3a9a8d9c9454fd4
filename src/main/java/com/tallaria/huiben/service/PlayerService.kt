/*
 * Plays story audio in the background and mirrors it in a media notification with previous,
 * play/pause and next buttons. Requests come in two ways: LiveData in EventPool, observed from the
 * first start command, and broadcasts from the notification buttons, handled by PlayerReceiver.
 * Both lead to prepareAndPlay, start or pause, which drive one MediaPlayer held in the companion
 * object together with playType and playIndex. The notification builder is created on the first
 * playback and rebuilt whenever the button icons or the cover change. Every position change is
 * posted back through EventPool.playIndexReturn.
 */
package com.tallaria.huiben.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Build
import android.os.CountDownTimer
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tallaria.huiben.R
import com.tallaria.huiben.logic.EventPool
import com.tallaria.huiben.model.ListeningStory
import com.tallaria.huiben.model.PlayData
import com.tallaria.huiben.ui.listening.ListeningActivity
import com.tallaria.huiben.utils.setTimer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class PlayerService : LifecycleService() {
    /**
     * Story lists keyed by play type; each EventPool.storyPlayList update replaces the whole map.
     */
    private val storyPlayList = ArrayMap<String, ArrayList<ListeningStory.Story>>()      //播放的数据
    /**
     * Sleep timer, cancelled before a new one is set, so only one runs at a time.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var notificationManager: NotificationManager
    private lateinit var playerReceiver: PlayerReceiver
    private var playerTimer: CountDownTimer? = null
    /**
     * Stays null until the first story is prepared; setPendingIntent from EventPool is ignored
     * until then.
     */
    private var builder: NotificationCompat.Builder? = null
    private var observing = false

    companion object{
        /**
         * True from onCreate to onDestroy, so other code can check whether the service is alive.
         */
        var isStart = false
        /**
         * Set to false in onCreate and back to true in onDestroy; pause and stop start playerTimer
         * only while it is true.
         */
        var isStartsBg = true
        var isTiming = false
        var setTimeTimerIndex = 0
        var time = ""
        var playIndex = 0
        var playType = ""
        /**
         * One player for the whole process; only this class can replace it, which onDestroy does
         * after releasing the old one.
         */
        var mPlayer : android.media.MediaPlayer = android.media.MediaPlayer()
            private set
        var status = 17
        private const val NOTIFICATION_ID = 1111
        private const val notificationChannelId = "story"
        private const val LAST = "android.intent.action.player_last"  //上一曲
        private const val NEXT = "android.intent.action.player_next"  //下一曲
        private const val PLAY_PAUSE = "android.intent.action.player_play_pause"  //播放、暂停
    }

    /**
     * Handles the three notification buttons; every other action is ignored.
     */
    inner class PlayerReceiver: BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                PLAY_PAUSE -> {
                    if (mPlayer.isPlaying){
                        pause()
                    }else{
                        start()
                    }
                    // An index of -1 in place of a position marks a play/pause change rather than
                    // a new story.
                    EventPool.playIndexReturn.value = PlayData(playType, -1)
                }

                NEXT -> {
                    storyPlayList[playType]?.let {
                        // Wraps to the start, e.g. size 3 and playIndex 2 gives 3 > 3 false, so 0;
                        // this assumes the list for playType is not empty.
                        playIndex = if (it.size > playIndex + 1){
                            playIndex + 1
                        }else{
                            0
                        }
                        val story = it[playIndex]
                        prepareAndPlay(story)
                        EventPool.playIndexReturn.value = PlayData(playType, playIndex)
                    }
                }

                LAST -> {
                    storyPlayList[playType]?.let {
                        // Wraps to the end, e.g. playIndex 0 in a list of 4 becomes 3.
                        playIndex = if (playIndex == 0){
                            it.size - 1
                        }else{
                            playIndex - 1
                        }
                        val story = it[playIndex]
                        prepareAndPlay(story)
                        EventPool.playIndexReturn.value = PlayData(playType, playIndex)
                    }
                }
            }

        }

    }


    private var actionIcon = android.R.drawable.ic_media_play;

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The observers are registered by the first start command only, so each event acts once.
        if (observing) return super.onStartCommand(intent, flags, startId)
        observing = true

        EventPool.storyPlayList.observe(this){
            storyPlayList.clear()
            storyPlayList.putAll(it)
        }

        //播放指定位置的故事
        EventPool.playIndex.observe(this){
            it?.let {
                playType = it.type
                playIndex = it.index
                storyPlayList[it.type]?.let { storys ->
                    storys[it.index]?.let { story -> prepareAndPlay(story) }
                }
            }
        }


        EventPool.playState.observe(this){
            // A request for the type already playing toggles play and pause; any other type
            // switches to that list and index and starts it.
            if (playType == it.type){
                if (mPlayer.isPlaying){
                    pause()
                }else{
                    start()
                }
            }else{
                it?.let {
                    playType = it.type
                    playIndex = it.index
                    storyPlayList[it.type]?.let { storys ->
                        storys[it.index]?.let { story -> prepareAndPlay(story) }
                    }
                }
            }
        }

        //定时器
        EventPool.setTimeTimer.observe(this){
            // A value of 0 cancels the sleep timer and clears the countdown text; any other value
            // restarts it with that many minutes.
            if (it == 0){
                isTiming = false
                EventPool.timeTimer.value = ""
                countDownTimer?.cancel()
            }else{
                isTiming = true
                setTimer(it)
            }
        }

        //设置单击跳转页面
        EventPool.setPending.observe(this){
            if (builder != null){
                setPendingIntent(it)
            }
        }

        //播放与暂停
        EventPool.isStoryPlay.observe(this){
            // True pauses without starting playerTimer (pause(false)); false resumes.
            if (it){
                pause(false)
            }else{
                start()
            }
        }

        //上一曲，下一曲
        EventPool.playCut.observe(this){
            // 1 steps back and 2 steps forward, both wrapping as in PlayerReceiver; other values
            // do nothing.
            when (it) {
                1 -> {
                    storyPlayList[playType]?.let { storys ->
                        playIndex = if (playIndex == 0) {
                            storys.size - 1
                        } else {
                            playIndex - 1
                        }
                        prepareAndPlay(storys[playIndex])
                        EventPool.playIndexReturn.value = PlayData(playType, playIndex)
                    }
                }
                2 -> {
                    storyPlayList[playType]?.let { storys ->
                        playIndex = if (storys.size > playIndex + 1) {
                            playIndex + 1
                        } else {
                            0
                        }
                        prepareAndPlay(storys[playIndex])
                        EventPool.playIndexReturn.value = PlayData(playType, playIndex)
                    }
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        isStart = true
        isStartsBg = false
        // MediaPlayer here is the app's own class named by that simple name, not
        // android.media.MediaPlayer, which is always written out in full.
        MediaPlayer.setStory(true)
        //播放完成自动播放下一曲
        mPlayer.setOnCompletionListener {
            storyPlayList[playType]?.let {
                playIndex = if (it.size > playIndex + 1){
                    playIndex + 1
                }else{
                    0
                }
                val story = it[playIndex]
                prepareAndPlay(story)
                EventPool.playIndexReturn.value = PlayData(playType, playIndex)
            }
        }

        //广播接收上一曲下一曲播放暂停
        playerReceiver = PlayerReceiver()
        var intentFilter = IntentFilter()
        intentFilter.addAction(LAST)
        intentFilter.addAction(NEXT)
        intentFilter.addAction(PLAY_PAUSE)
        // Unregistered in onDestroy; the buttons reach this receiver only while the service
        // exists.
        registerReceiver(playerReceiver, intentFilter)
        super.onCreate()
    }


    private fun startPlayerNotification() {
        createNotificationChannel()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val mNotification = createForegroundNotification()
        // startForeground is called here, on the first playback, rather than when the service
        // starts.
        startForeground(NOTIFICATION_ID, mNotification)
        notificationManager.notify(NOTIFICATION_ID, mNotification)
    }


    private fun createNotificationChannel() {
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O on; on older versions the channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelId, "绘本故事音频",
                NotificationManager.IMPORTANCE_LOW
            )
            // A null sound keeps the channel silent when the notification is updated on each
            // play/pause change.
            channel.setSound(null, null)
            channel.description = "提供后台播放音频功能"
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createForegroundNotification(): Notification {
        val builder = NotificationCompat.Builder(this.applicationContext, notificationChannelId)
        this.builder = builder
        builder.setSmallIcon(R.drawable.ic_launcher)
            .setTicker("")
            .setWhen(0)
            .setContentTitle("")
            .setContentText("")

        // Both calls pass init 0 because notificationManager.notify is called by
        // startPlayerNotification once the notification is built.
        setActionIcon(1, 0)
        setPendingIntent(ListeningActivity::class.java, 0)
        builder.priority = NotificationCompat.PRIORITY_DEFAULT
        builder.setOngoing(true)
        builder.setAutoCancel(false)
        builder.setOnlyAlertOnce(true)
        return builder.build()
    }


    /**
     * Loads the cover at 150x150 asynchronously; the title and icon appear only after the image
     * arrives, and no update happens if the load fails.
     */
    private fun getBitmap(story: ListeningStory.Story) {
        Glide.with(this).asBitmap()
            .load(story.img_url).override(150, 150).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                builder?.setLargeIcon(resource)
                builder?.setContentText(story.title+"\n")
                // notificationManager is already set because prepareAndPlay builds the
                // notification before calling this.
                notificationManager.notify(NOTIFICATION_ID, builder?.build())
            }
        })
    }

    /**
     * With init left at 1 the notification is rebuilt and posted at once; init 0 only changes the
     * builder.
     */
    private fun setPendingIntent(cls: Class<*>, init: Int = 1) {
        val intent = PendingIntent.getActivity(
            this, 0, Intent(this, cls), PendingIntent.FLAG_IMMUTABLE
        )
        builder?.setContentIntent(intent)
        if (init == 1) notificationManager.notify(NOTIFICATION_ID, builder?.build())
    }

    /**
     * Type 0 shows the pause icon, meaning audio is playing; any other type shows the play icon.
     */
    private fun setActionIcon(type: Int, init: Int = 1) {
        builder?.apply {
            clearActions()
            //添加 action 默认样式
            addAction(android.R.drawable.ic_media_previous,
                "",
                PendingIntent.getBroadcast(this@PlayerService, 0, Intent(LAST).setPackage(packageName), PendingIntent.FLAG_IMMUTABLE)
            )
            addAction( if (type == 0) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play,
                "",
                PendingIntent.getBroadcast(this@PlayerService, 0, Intent(PLAY_PAUSE).setPackage(packageName), PendingIntent.FLAG_IMMUTABLE)
            )
            addAction(android.R.drawable.ic_media_next,
                "",
                PendingIntent.getBroadcast(this@PlayerService, 0, Intent(NEXT).setPackage(packageName), PendingIntent.FLAG_IMMUTABLE)
            )
            setStyle(androidx.media.app.NotificationCompat.MediaStyle().apply<androidx.media.app.NotificationCompat.MediaStyle> {
                // Indices 0, 1 and 2 put all three buttons in the collapsed view.
                setShowActionsInCompactView(0,1,2)
                setShowCancelButton(true)
            })
        }

        // Before the first story there is no notification to update.
        if (init == 1) builder?.let { notificationManager.notify(NOTIFICATION_ID, it.build()) }
    }

    /**
     * Keeps the text before the first "|", e.g. "a.mp3|x" gives "a.mp3"; a path without "|" comes
     * back whole.
     */
    private fun parsePath(path: String): String {
        val split = path.split("|")
        return split[0]
    }


    private fun prepareAndPlay(story: ListeningStory.Story) {
        // A null builder means no story has been played yet, so the channel and foreground
        // notification are created first.
        if (builder == null){
            startPlayerNotification()
        }

        getBitmap(story)

        try {
            // reset returns the player to its idle state so a new data source can be set even
            // while another story is playing.
            mPlayer.reset()
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            //设置资源路径 > 准备 > 播放
            mPlayer.setDataSource(parsePath(story.audio_url))
            "audio_url.parsePath() -----" + parsePath(story.audio_url)
            // prepareAsync() keeps buffering off the main thread; start() runs once the source is
            // ready. Any exception skips start() and is only printed.
            mPlayer.setOnPreparedListener { it.setOnPreparedListener(null); start() }
            mPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun start() {
        // status goes to 18 here, to 19 in pause and back to 17 in onDestroy.
        status = 18
        mPlayer.start()
        // Sets the pause icon and posts the notification again.
        setActionIcon(0)
        MediaPlayer.mediaStop()
    }

    private fun pause(isPlayBg: Boolean = true) {
        // Does nothing to the player if it is not playing, but the icon is always set back to
        // play.
        if (mPlayer.isPlaying) {
            mPlayer.pause()
            status = 19
            if (isStartsBg && isPlayBg) setPlayerTimer()
        }
        setActionIcon(1)
    }

    private fun stop() {
        mPlayer.stop()
        if (isStartsBg) setPlayerTimer()
        try {
            // A synchronous prepare after stop puts the player back in the prepared state so start
            // can be called again.
            mPlayer.prepare()
        }catch (e: Exception) {
            e.printStackTrace()
        }
        setActionIcon(1)
    }

    private fun setTimer(timeMinute: Int){
        countDownTimer?.cancel()
        // Minutes become seconds for setTimer, e.g. 30 minutes gives 1800.
        countDownTimer = (timeMinute * 60).setTimer { state, value ->
            when(state){
                0 -> {
                    if (mPlayer.isPlaying){
                        // Reported only when sound was actually playing, using the same -1 marker
                        // as a play/pause change.
                        EventPool.playIndexReturn.value = PlayData(playType, -1)
                        MediaPlayer.mediaStop()
                    }
                    pause()
                    EventPool.timeTimer.value = ""
                    countDownTimer?.cancel()
                }
                1 -> {
                    // value is read as milliseconds and formatted in UTC so no zone offset moves
                    // it, e.g. 90000 shows as "01:30".
                    time = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(value))
                    EventPool.timeTimer.value = time
                }
            }
        }
    }

    override fun onDestroy() {
        isStart = false
        isStartsBg = true
        // isStartsBg was just set to true, so the stop below always starts playerTimer.
        MediaPlayer.setStory(false)
        countDownTimer?.cancel()
        // stop has to come before release, since a released player cannot be stopped or prepared.
        stop()                  //释放资源
        mPlayer.release()
        // The next service starts, as in a new process, with a new player and nothing chosen.
        mPlayer = android.media.MediaPlayer()
        playType = ""
        status = 17
        // true also removes the notification.
        stopForeground(true)
        unregisterReceiver(playerReceiver)
        super.onDestroy()
    }

    /**
     * Restarts a single 5-unit countdown; when state 0 arrives it calls MediaPlayer.isPlayer and
     * cancels itself.
     */
    private fun setPlayerTimer() {
        playerTimer?.cancel()
        playerTimer = 5.setTimer{ state, value ->
            if (state == 0){
                MediaPlayer.isPlayer()
                playerTimer?.cancel()
            }
        }
    }

}
