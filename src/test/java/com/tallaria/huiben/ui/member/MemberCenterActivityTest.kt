/*
 * Tests the VIP purchase screen against a stub backend whose state lives in a per-test temporary
 * directory, so tests can read and rewrite its state.json. Users sign in through Repository as the
 * app does: an SMS code, then login, then the app data. The screen is then opened as a new task,
 * and its goods, prices, pay ways and member message are read through Host. Orders the screen
 * places are checked in state.json. A paid outcome is made by editing that file and starting a
 * second backend on it. WeChat's answer reaches WXPayEntryActivity through the WeChat SDK's
 * message channel.
 */
package com.tallaria.huiben.ui.member

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import com.quavovex.yehbs.wxapi.WXPayEntryActivity
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.AdapterMemberPriceBinding
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.ui.personal.login.LogInActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class MemberCenterActivityTest {
    /**
     * A fresh directory for each test instance. The backend keeps its state.json here, and
     * orders() and markLastOrderPaid() read and rewrite that file.
     */
    private val state = Files.createTempDirectory("backend").toFile()
    private val host = Host(state)
    /**
     * Stays null unless markLastOrderPaid() starts a second backend; tearDown stops it when one
     * exists.
     */
    private var paidBackend: Backend? = null

    @After
    fun tearDown() {
        host.stop()
        paidBackend?.stop()
    }

    @Test
    fun goodsGoByPriceAndTheChosenOneShowsItsPriceForThePayWayBesideTheUsersVipEnd() {
        signIn("13800000001")
        val centre = open()
        // Goods are listed from the highest price down: 168, 98, 18.
        assertEquals(listOf("168", "98", "18"), prices())
        assertEquals("VIP until 2099-12-31", host.text("memberMsg"))
        // Chooses the third tile, the 18 good, and payMoney follows the chosen good.
        host.item("vipPriceRecycler", 2)
        assertEquals("¥18", host.text("payMoney"))
        // Drawables are compared by constant state, since each getDrawable call gives its own
        // instance.
        val selected = centre.resources.getDrawable(R.drawable.vip_price_bg_selected, null).constantState
        val tiles = host.find("vipPriceRecycler") as RecyclerView
        assertEquals(listOf(false, false, true), (0..2).map {
            val tile = AdapterMemberPriceBinding.bind(tiles.findViewHolderForAdapterPosition(it)!!.itemView)
            // Each position uses a different tile view (start, centre, end), and only the chosen
            // position's tile must carry the selected background.
            listOf(tile.priceStart, tile.priceCentre, tile.priceEnd)[it].baseView.background.constantState == selected
        })
        // After switching to WeChat Pay, the chosen good's shown price and payMoney become 19; the
        // other two prices are unchanged.
        host.click("WeChat Pay")
        assertEquals(listOf("168", "98", "19"), prices())
        assertEquals("¥19", host.text("payMoney"))
    }

    @Test
    fun signedOutPayingSignsInFirst() {
        // Only the app data is loaded, with no sign-in. Paying must then open LogInActivity with
        // the toast and place no order at the backend.
        appData()
        open()
        host.click("payment")
        assertEquals(LogInActivity::class.java, host.top!!.javaClass)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(0, orders().size())
    }

    @Test
    fun signedInEachPayWayOrdersAtTheBackendAndTheUnpaidAnswerLeavesTheUserNonVip() {
        signIn("13800000003")
        open()
        host.click("payment")
        // The default pay way's answer toast is awaited before the WeChat Pay click, which places
        // a second order.
        host.until { ShadowToast.shownToastCount() > 0 }
        host.click("WeChat Pay")
        host.until { orders().size() == 2 }
        // Orders appear in the order they were placed, as pay_type then status: type 2 for the
        // first way, type 1 for WeChat, both unpaid.
        assertEquals(listOf("2 unpaid", "1 unpaid"), orders().map { it.asJsonObject.let { o -> "${o["pay_type"]} ${o["status"].asString}" } })
        // An unpaid order is not a purchase: there is no success toast, the stored user is not
        // VIP, and the message still invites the user to become one.
        assertNotEquals("Purchase succeeded", ShadowToast.getTextOfLatestToast())
        assertFalse(DataSaveUtils.getInstance().isVip)
        assertEquals("Become VIP for all books", host.text("memberMsg"))
    }

    @Test
    fun weChatAnswersReachTheCentreAndOnlyAPaidOneRefreshesToVip() {
        signIn("13800000002")
        open()
        host.click("WeChat Pay")
        host.until { orders().size() == 1 }
        // A non-zero code is a failed answer: the centre shows the failure toast and keeps the
        // non-VIP message.
        weChatAnswer(-2)
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast())
        assertEquals("Become VIP for all books", host.text("memberMsg"))
        // The backend is made to report the order paid before the success answer 0 arrives. The
        // centre, still on top, then refreshes to the VIP end.
        markLastOrderPaid()
        weChatAnswer(0)
        host.until { ShadowToast.getTextOfLatestToast() == "Purchase succeeded" }
        assertTrue(host.top is MemberCenterActivity)
        assertEquals("VIP until 2099-12-31", host.text("memberMsg"))
    }

    @Test
    fun aGoodWithoutWeChatHidesTheWeChatRow() {
        // This good's payway is "2". With it the screen leaves out the payWX row and shows price
        // 18 rather than xwprice 19.
        saveAppData("""{"config":{"wxid":"wx1"},"gds":[{"gid":1,"name":"A","price":"18","xwprice":"19","payway":"2"}]}""")
        open()
        assertNull(host.find("payWX"))
        assertEquals("¥18", host.text("payMoney"))
    }

    @Test
    fun anEmptyGoodsListOpensAndPaysNothing() {
        // App data without gds: the screen still opens, and paying neither leaves it nor shows any
        // toast.
        saveAppData("""{"config":{"wxid":"wx1"}}""")
        open()
        host.click("payment")
        assertTrue(host.top is MemberCenterActivity)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    /**
     * host.texts() entries read "[id] text". Only the presentPriceText ones are kept, with the
     * prefix stripped, so "[presentPriceText] 168" gives "168".
     */
    private fun prices() = host.texts().filter { it.startsWith("[presentPriceText]") }.map { it.substringAfter("] ") }

    /**
     * Reads the orders array straight from the backend's state file, so it reflects what the
     * backend stored, not what the screen shows.
     */
    private fun orders() = JsonParser.parseString(File(state, "state.json").readText()).asJsonObject.getAsJsonArray("orders")

    private fun open() = host.apply {
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK. settle()
        // lets the screen load before top is cast.
        app.startActivity(Intent(app, MemberCenterActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        settle()
    }.top as MemberCenterActivity

    /**
     * Stores app data directly, without the backend, so a test can shape the goods and config it
     * needs.
     */
    private fun saveAppData(json: String) = DataSaveUtils.getInstance().saveAppData(Gson().fromJson(json, UpdateBean::class.java))

    /** Signs in as the app does: an SMS code (the one the backend sent), sms.login, then the app data. */
    private fun signIn(tel: String) {
        var key = ""
        // The key arrives only in getVarCode's callback; the empty start value is what the
        // following until waits past.
        Repository.getVarCode(tel, "STP_143624") { key = it.code }
        host.until { key.isNotEmpty() }
        // The code is the one the stub backend last sent. The login's user id, ukey and head image
        // are then stored as the signed-in user.
        Repository.userLogin(tel, host.backend.lastSmsCode()!!, key) { Utils.setLoginInfo(it.data.user_id, it.data.ukey, it.data.headimg) }
        host.until { Utils.getUserId().isNotEmpty() }
        appData()
    }

    private fun appData() {
        var saved = false
        // update's callback sets the flag, and the until waits for it.
        Repository.update { saved = true }
        host.until { saved }
    }

    /** WeChat's pay answer to the app's WXPayEntryActivity, sent the way WeChat's side of its SDK sends one. */
    private fun weChatAnswer(errCode: Int) {
        val answer = Bundle().apply {
            PayResp().also { it.errCode = errCode }.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        MMessageActV2.send(host.app, MMessageActV2.Args().apply {
            targetPkgName = host.app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            // The appid comes from the stored app data, so the answer names the same app id the
            // app holds.
            content = "weixin://sendresp?appid=" + DataSaveUtils.getInstance().wxId
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            bundle = answer
        })
        // Lets the entry activity handle the answer before the caller asserts on the centre.
        host.settle()
    }

    /** Test code only (the backend never marks an order paid): its state as after the last order was paid. */
    private fun markLastOrderPaid() {
        // The backend is stopped before its state file is rewritten, so it cannot overwrite the
        // edit.
        host.backend.stop()
        val file = File(state, "state.json")
        val json = JsonParser.parseString(file.readText()).asJsonObject
        // Marks the newest order paid. Its user is then found by the matching user_id element and
        // given a VIP end of 2099-12-31 23:59:59.
        val order = json.getAsJsonArray("orders").last().asJsonObject.apply { addProperty("status", "paid") }
        json.getAsJsonArray("users").map { it.asJsonObject }.first { it["user_id"] == order["user_id"] }
            .addProperty("vip_end", "2099-12-31 23:59:59")
        file.writeText(json.toString())
        // A new backend is started on the edited state at port 0, which picks a free port.
        // http.proxyPort then sends the app's requests to that backend.
        paidBackend = Backend.start(0, state)
        System.setProperty("http.proxyPort", paidBackend!!.port().toString())
    }
}
