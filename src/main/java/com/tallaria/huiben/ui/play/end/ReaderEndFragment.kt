/*
 * Shows the end-of-reading screen: a completion or trial-finished message chosen from the VIP
 * status and a free flag set from outside, a horizontal row of twenty randomly chosen recommended
 * books, and a button that opens the member centre. onViewCreated binds the inflated view, then
 * fills the recommendations, builds the views and attaches click handlers, in that order. setShow
 * is run again on resume and on every setIsFree call.
 */
package com.tallaria.huiben.ui.play.end

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.FragmentReaderEndBinding
import com.tallaria.huiben.logic.HuiBenData
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.ui.member.MemberCenterActivity
import com.tallaria.huiben.utils.kt.getGradient
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.startAction
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils

class ReaderEndFragment : Fragment() {
    private var _binding: FragmentReaderEndBinding? = null
    /**
     * The binding is null before onViewCreated and after onDestroy, so every use goes through a
     * safe call and does nothing at those times.
     */
    val binding get() = _binding
    private var isFree = false
    val recommended: ArrayList<Book> = ArrayList()
    lateinit var recommendedAdapter: ReaderEndAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentReaderEndBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentReaderEndBinding.bind(view)
        initData()
        initView()
        create()
    }

    /**
     * This may be called before the view exists; the flag is kept, and the UI picks it up when
     * initView or onResume runs setShow.
     */
    fun setIsFree(isFree: Boolean) {
        this.isFree = isFree
        setShow()
    }

    private fun initData() {
        val list = ArrayList<Book>()
        list.addAll(HuiBenData.bookList)

        // With fewer than 20 books in HuiBenData.bookList, no recommendations are made and the row
        // stays empty.
        if (list.size < 20) {
            return
        }

        // Picks are drawn from a copy without putting them back, so no list slot is chosen twice.
        do {
            val ran = (list.indices).random()
            recommended.add(list[ran])
            list.remove(list[ran])
        } while (recommended.size < 20)
    }

    private fun create() {
        binding?.apply {
            quitPlay.setOnClickListener {
            }

            trySeeGoVIP.setOnClickListener {
                activity.startAction(MemberCenterActivity::class.java)
            }
        }
    }

    private fun initView() {
        binding?.apply {
            setShow()
            recommendedRecycler.run {
                layoutManager =
                    GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
                recommendedAdapter = ReaderEndAdapter(recommended)
                adapter = recommendedAdapter
            }
            trySeeGoVIP.background =
                getGradient(
                    0,
                    R.color.main,
                    0,
                    0,
                    0f,
                    true
                )
        }

    }

    override fun onResume() {
        super.onResume()
        setShow()
    }

    private fun setShow() {
        binding?.apply {
            // readComplete and attempt are always in opposite states: VIP or free shows the
            // completion block, and anything else shows the trial prompt. The title, icon and
            // message depend on VIP alone, so a free user who is not VIP sees the completion block
            // under the trial-finished title.
            readComplete.visibility =
                if (DataSaveUtils.getInstance().isVip || isFree) View.VISIBLE else View.GONE
            attempt.visibility =
                if (DataSaveUtils.getInstance().isVip || isFree) View.GONE else View.VISIBLE
            titleText.text =
                if (DataSaveUtils.getInstance().isVip) getResources(R.string.readComplete) else getResources(
                    R.string.trySeeFinish
                )
            iconVip.setImageResource(if (DataSaveUtils.getInstance().isVip) R.drawable.ic_member_show else R.drawable.ic_member_hide)
            vipMsgShow.text =
                if (DataSaveUtils.getInstance().isVip) getResources(R.string.vipMsgShow1) else getResources(
                    R.string.vipMsgShow2
                )
        }
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
