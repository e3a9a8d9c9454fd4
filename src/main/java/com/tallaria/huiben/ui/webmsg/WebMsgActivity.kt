/*
 * Shows a privacy, agreement or help page inside an AgentWeb view, chosen by a type string.
 * actionStart puts the type into the launch bundle, and initData copies it into WebMsgViewModel.
 * initView must run after initData: it maps the type to a title and a URL, sets the toolbar text
 * and loads the page. The back key, the toolbar up button and the close item all lead to finishing
 * the activity, and the first two go through back(), which steps back through web history first.
 */
package com.tallaria.huiben.ui.webmsg

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.tallaria.huiben.BuildConfig
import com.tallaria.huiben.R
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.databinding.ActivityWebMsgBinding
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.startAction
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

class WebMsgActivity : BaseActivity<ActivityWebMsgBinding>() {

    private val viewModel by viewModels<WebMsgViewModel>()

    companion object {
        // Bundle key for the page type, written by actionStart and read by initData. The YSZC and
        // YHXY URLs below are fixed once per application id and are empty for any other id.
        private const val TYPE = "type"

        //隐私政策
        private val YSZC =
            if (BuildConfig.APPLICATION_ID == "com.quavovex.yehbs")
                "http://api.helpdesk.example/h5/help/detail-86-644-${getResources(R.string.app_name)}.html" else
                    if (BuildConfig.APPLICATION_ID == "com.example.appone")
                        "http://api.helpdesk.example/h5/help/detail-87-651-${getResources(R.string.app_name)}.html" else
                        ""

        //用户协议
        private val YHXY =
            if (BuildConfig.APPLICATION_ID == "com.quavovex.yehbs")
                "http://api.helpdesk.example/h5/help/detail-86-641-${getResources(R.string.app_name)}.html" else
                    if (BuildConfig.APPLICATION_ID == "com.example.appone")
                        "http://api.helpdesk.example/h5/help/detail-87-650-${getResources(R.string.app_name)}.html" else
                        ""


        // The expected types are YSZC, YHXY and SYBZ. Any other value opens a page titled with
        // only the app name and an empty URL.
        fun actionStart(context: Context, type: String) {
            val bundle = Bundle()
            bundle.putString(TYPE, type)
            startAction(context, WebMsgActivity::class.java, bundle)
        }
    }

    override fun create() {

    }

    override fun initData() {
        val extras = intent.extras
        // A missing bundle or key gives the text "null" here, which matches no case in initView
        // and so takes its else branch.
        viewModel.type = extras?.getString(TYPE).toString()
    }

    /**
     * Set only in initView, so back() must not run before the view is built.
     */
    private lateinit var mAgentWeb: AgentWeb

    override fun initView() {
        setHijackBack(true)

        val url: String
        val title: Int
        // SYBZ reads the help URL from DataSaveUtils each time the page opens, not from a
        // constant.
        when (viewModel.type) {
            "YSZC" -> {
                title = R.string.privacy
                url = YSZC
            }
            "YHXY" -> {
                title = R.string.agreement
                url = YHXY
            }
            "SYBZ" -> {
                title = R.string.usingHelp
                url = DataSaveUtils.getInstance().helpUrl
            }
            else -> {
                title = 0
                url = ""
            }
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initToolbar(0)

        // The title is the app name followed by the page name; in the else case (title 0) only the
        // app name shows.
        binding.text.text = getResources(R.string.app_name) + if (title != 0) getResources(title) else ""

        // Clears AgentWeb's disk cache before loading, so the page is fetched again rather than
        // taken from that cache.
        AgentWebConfig.clearDiskCache(this)

        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.webMsg, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setWebChromeClient(object : WebChromeClient() {
            })
            .setWebViewClient(object : WebViewClient() {
            })
            .createAgentWeb()
            .ready()
            .go(url)
        mAgentWeb.webCreator.webView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.webview_toolbar, menu)
        return true
    }

    /**
     * Returns true for every item, including ones it does not handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.close -> finish()
            android.R.id.home -> back()
        }
        return true
    }

    override fun backKey() {
        super.backKey()
        back()
    }

    /**
     * Goes back one page while AgentWeb reports history to return to; when back() returns false,
     * the activity finishes.
     */
    private fun back(){
        if (!mAgentWeb.back()) {
            finish()
        }
    }
}
