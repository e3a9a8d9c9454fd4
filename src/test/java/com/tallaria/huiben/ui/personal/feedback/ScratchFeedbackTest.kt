package com.tallaria.huiben.ui.personal.feedback

import android.content.Intent
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.Repository
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScratchFeedbackTest {
    private val host = Host()

    @After
    fun tearDown() = host.stop()

    private fun show(n: String) { println("== $n ${host.top?.javaClass?.simpleName}"); host.texts().forEach { println("   $it") }; host.png(File("target/scratch/$n.png")) }

    private fun waitFor(cond: () -> Boolean) { val end = System.currentTimeMillis() + 30_000; while (!cond() && System.currentTimeMillis() < end) host.settle() }

    @Test
    fun scratch() {
        var ready = 0
        Repository.update { ready++ }
        Repository.wXLogin("o-feedback", "Tester", "1", "") { Utils.setLoginInfo(it.data.user_id, it.data.ukey, it.data.headimg); ready++ }
        waitFor { ready == 2 }
        host.app.startActivity(Intent(host.app, FeedbackActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        waitFor { host.top is FeedbackActivity }; show("01")
        host.click("addFeedback"); show("02")
        host.item("imageShowList", 0); waitFor { host.find("btnCheck") != null }; show("03")
        host.item("recycler", 0, "btnCheck"); show("04")
        host.item("recycler", 1, "btnCheck"); show("05")
        host.click("ps_complete_select"); waitFor { host.top is com.tallaria.huiben.ui.personal.feedback.add.AddFeedbackActivity }; show("09")
        host.type("titleInput", "Pages do not turn").type("suggestMsgInput", "Tapping the arrow does nothing")
        host.click("submitFeedback"); waitFor { host.top is FeedbackActivity }; show("10")
        host.item("serviceRecycler", 0); waitFor { host.find("myReplyName") != null || host.find("serviceReplyName") != null }; show("11")
        host.click("reply"); show("12")
        host.type("replyInput", "Still broken on page 3").click("confirm"); waitFor { host.top !is com.tallaria.huiben.ui.personal.feedback.reply.ReplyActivity }; host.settle(); show("13")
        host.click("feedbackEnd"); waitFor { host.top is FeedbackActivity }; host.settle(); show("14")
    }
}
