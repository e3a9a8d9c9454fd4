/*
 * Robolectric test that each of the three personal-centre links opens a web page whose text begins
 * with "[web] " and the page name paired with that link, and that back returns to the personal
 * centre.
 */
package com.tallaria.huiben.ui.webmsg

import com.tallaria.huiben.host.Host
import com.tallaria.huiben.ui.personal.PersonalCenterActivity
import com.tallaria.huiben.ui.personal.open
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebMsgActivityTest {
    private val host = Host()

    @After
    fun tearDown() = host.stop()

    @Test
    fun policyAgreementAndHelpPagesShowTheirText() {
        host.open(PersonalCenterActivity::class.java)
        for ((link, page) in listOf("Privacy Policy" to "隐私政策", "User Agreement" to "用户协议", "usingHelp" to "使用帮助")) {
            val texts = host.click(link).texts()
            // texts.toString() as the message lists every text found when none matches.
            assertTrue(texts.toString(), texts.any { it.startsWith("[web] $page ") })
            host.back().until { host.top is PersonalCenterActivity }
        }
    }
}
