package com.tallaria.huiben.model

/**
 * The day's picks of stories, saved as JSON under "story_data": indices into story.json for the daytime and the night list.
 */
data class StoryData(val day: Long, val daytimeData: ArrayList<Int>, val nightData: ArrayList<Int>)
