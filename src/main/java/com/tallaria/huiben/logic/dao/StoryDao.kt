/*
 * Stores a single StoryData as Gson JSON under the "story_data" string setting. Reading parses it
 * back, or returns a StoryData of 0 and two empty lists when nothing is stored.
 */
package com.tallaria.huiben.logic.dao

import com.tallaria.huiben.model.StoryData
import com.google.gson.Gson

object StoryDao {
    fun saveStory(story: StoryData) {
        ConstansDao.saveStringConstans("story_data", Gson().toJson(story))
    }

    fun getSaveStory(): StoryData {
        val story = ConstansDao.getSaveStringConstans("story_data")
        if (story.isNotEmpty()) {
            return Gson().fromJson(story, StoryData::class.java)
        } else {
            return StoryData(0, ArrayList(), ArrayList())
        }
    }
}
