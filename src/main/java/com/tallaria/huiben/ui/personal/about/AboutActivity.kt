/*
 * Shows the about screen. initView sets the toolbar title and the version text, and create wires
 * three buttons: one asks the view model for news of a fixed type, and two open WebMsgActivity
 * with different keys.
 */
package com.tallaria.huiben.ui.personal.about

import androidx.activity.viewModels
import com.tallaria.huiben.R
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.databinding.ActivityAboutBinding
import com.tallaria.huiben.ui.webmsg.WebMsgActivity
import com.tallaria.huiben.utils.kt.getResources

class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    private val viewModel: AboutViewModel by viewModels()

    override fun create() {
        binding.checkUpdates.setOnClickListener {
            viewModel.getNews("news_version_type_others")
        }
        binding.privacyPolicy.setOnClickListener {
            WebMsgActivity.actionStart(context, "YSZC")
        }
        binding.agreement.setOnClickListener {
            WebMsgActivity.actionStart(context, "YHXY")
        }
    }

    override fun initView() {
        val head = binding.title
        setSupportActionBar(head.toolbar)
        head.text.text = getResources(R.string.aboutUs)
        initToolbar()
        // The version shown is the literal given here, formatted into the versions string
        // resource.
        binding.versionsName.text =
            String.format(resources.getString(R.string.versions), "3.1.5")
    }

    override fun initData() {
    }
}
