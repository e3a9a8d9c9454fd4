/*
 * Holds the listening screen's story collections and loads them once on creation. The init
 * coroutine copies the loaded lists into storyShowData and fills storyList with the first selected
 * type's stories. It then publishes the first story of each of the first two types through
 * listeningLiveData. addData later replaces both collections for a single type.
 */
package com.tallaria.huiben.ui.listening

import android.util.ArrayMap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaria.huiben.logic.HuiBenData
import com.tallaria.huiben.model.ListeningStory

import kotlinx.coroutines.launch

class ListeningViewModel : ViewModel() {
    val storyShowData = ArrayMap<String, ArrayList<ListeningStory.Story>>()
    val selectType: ArrayList<String> = HuiBenData.selectType
    val storyList = arrayListOf<ListeningStory.Story>()
    var isPlay = false
    var isVip = false
    var selectPosition = 0
    var isInit = true
    var isSetPath = false
    val listening = ArrayMap<String, ListeningStory.Story>()
    val listeningLiveData: MutableLiveData<ArrayMap<String, ListeningStory.Story>> =
        MutableLiveData()
    init {
        viewModelScope.launch {
            val success = HuiBenData.setStoryData()
            if (success) {
                storyShowData.putAll(HuiBenData.listening)
                storyShowData[selectType[0]]?.apply {
                    storyList.addAll(this)
                }
            }
            // If loading failed, storyShowData is still empty here, so an empty map is posted.
            val firstStories = ArrayMap<String, ListeningStory.Story>()
            storyShowData[selectType[0]]?.apply {
                firstStories[selectType[0]] = this[0]
            }
            storyShowData[selectType[1]]?.apply {
                firstStories[selectType[1]] = this[0]
            }
            listeningLiveData.value = firstStories
        }
    }

    fun addData(type: String): Boolean {
        // Measured before getAddData runs: true when 20 or more stories remain for this type.
        val isAsk = HuiBenData.residue[type]?.size!! >= 20
        val data: ArrayMap<String, ArrayList<ListeningStory.Story>> =
            HuiBenData.getAddData(type)//添加剩余的显示数据
        storyShowData.clear()
        storyShowData.putAll(data)
        storyList.clear()
        // storyList is refilled in place rather than reassigned, so holders of the same list
        // object see the new contents.
        storyList.addAll(storyShowData[type]!!)
        return isAsk
    }
}
