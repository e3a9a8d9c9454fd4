/*
 * Models a story-list response: a status code and message, a list name, and the stories it
 * contains.
 */
package com.tallaria.huiben.model

import java.io.Serializable

data class ListeningStory(
    val status: Int,
    val msg: String,
    val name: String,
    val items: List<Story>
) : Serializable {

    /**
     * Serializable like its parent, so a ListeningStory holding these items can be serialized
     * whole.
     */
    data class Story(
        val id: Int,
        val title: String,
        val context: String,
        val img_url: String,
        val audio_url: String,
        val price: Int,
        val size: String,
        val tag: String,
        val shichang: Int,
        val play_num: Int,
        val ctime: String,
        val author: String,
        val sex: Int
    ) : Serializable
}
