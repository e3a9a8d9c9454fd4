/*
 * Tests how HuiBenData picks stories. Each test goes through setStoryData, which fills a "daytime"
 * and a "night" list in the shared listening map. One test also reaches the private storyAllList
 * and getRandom by reflection. The map and the story list are statics that survive from test to
 * test, so each test clears or restores them before it finishes.
 */
package com.tallaria.huiben.logic

import com.tallaria.huiben.model.ListeningStory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class HuiBenDataTest {
    private val listening = HuiBenData.listening

    @Test
    fun dayAndNightGetFourDifferentStoriesKeptForTheDay() = runBlocking {
        listening.clear()
        assertTrue(HuiBenData.setStoryData())
        // Copies each list, so the later clear and reload cannot change the snapshot being
        // compared.
        val picks = listening.mapValues { it.value.toList() }
        picks.values.forEach { assertEquals(4, it.toSet().size) }
        // Clearing the map forces a second load, which must give back the same picks and not draw
        // new ones.
        listening.clear()
        HuiBenData.setStoryData()
        assertEquals(picks, listening.mapValues { it.value.toList() })
        // 24 night stories minus the 4 picked leaves 20 in the residue.
        assertEquals(24 - 4, HuiBenData.residue["night"]!!.size)
    }

    @Test
    fun anEmptyNightListIsLoadedAgain() = runBlocking {
        listening.clear()
        HuiBenData.setStoryData()
        // Only the night list is emptied, so the map still has its key but holds no stories, and
        // the next load must refill it.
        listening["night"]!!.clear()
        assertTrue(HuiBenData.setStoryData())
        assertEquals(4, listening["night"]!!.size)
    }

    @Test
    fun drawsEveryStoryWhenThereAreFewerThanFour() {
        runBlocking { HuiBenData.setStoryData() }
        @Suppress("UNCHECKED_CAST")
        val all = HuiBenData::class.java.getDeclaredField("storyAllList").apply { isAccessible = true }.get(HuiBenData) as ArrayList<ListeningStory.Story>
        val kept = all.toList()
        // Cuts the shared list down to its first two stories, fewer than the four a draw wants.
        all.retainAll(kept.take(2).toSet())
        val getRandom = HuiBenData::class.java.getDeclaredMethod("getRandom").apply { isAccessible = true }
        try {
            // The draw runs on a daemon thread with a 5-second limit, so a draw that loops forever
            // fails the test instead of hanging the run.
            val draw = FutureTask { getRandom.invoke(HuiBenData) as List<*> }.also { thread(isDaemon = true) { it.run() } }
            assertEquals(setOf(0, 1), draw.get(5, TimeUnit.SECONDS).toSet())
        } finally {
            // Puts every story back, because the list is a static that later tests read.
            all.clear(); all.addAll(kept)
        }
    }
}
