/*
 * Holds one app-wide set of event channels in a singleton object, so every screen or service that
 * posts or observes a channel shares the same EventLiveData instance. Each channel is built with
 * the same two constructor arguments, and they cover data loading, version checks, WeChat login
 * and pay results, and playback state.
 */
package com.tallaria.huiben.logic

import android.util.ArrayMap

import com.tallaria.huiben.model.ListeningStory
import com.tallaria.huiben.model.PlayData
import com.yxf.eventlivedata.EventLiveData

object EventPool {

    //加载数据状态
    val dataLoading = EventLiveData<Boolean>(-2, false)

    //判断版本更新
    val checkVersion = EventLiveData<String>(-2, false)

    //微信登录
    val wxLoginCode = EventLiveData<String>(-2, false)

    //微信支付结果
    val wxPayResult = EventLiveData<Boolean>(-2, false)

    val playCut = EventLiveData<Int>(-2, false)

    //播放下标
    val playIndex = EventLiveData<PlayData>(-2, false)
    val playIndexReturn = EventLiveData<PlayData>(-2, false)
    val playState = EventLiveData<PlayData>(-2, false)
    /**
     * Carries a map of the same type as HuiBenData.listening, keyed the same way by story list
     * name.
     */
    val storyPlayList = EventLiveData<ArrayMap<String, java.util.ArrayList<ListeningStory.Story>>>(-2, false)
    val timeTimer = EventLiveData<String>(-2, false)
    val setTimeTimer = EventLiveData<Int>(-2, false)
    val setPending = EventLiveData<Class<*>>(-2, false)
    val isRest = EventLiveData<Boolean>(-2, false)


    val isStoryPlay = EventLiveData<Boolean>(-2, false)
    val isPlay = EventLiveData<Boolean>(-2, false)


}
