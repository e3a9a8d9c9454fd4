/*
 * Connects one Book to the reader SDK's callbacks: it builds the control overlay, wires its
 * buttons and the end-page fragment to IEllaReaderControl, and limits non-VIP users to a trial.
 * genControlView must inflate bindingControl before onControllerReady stores the control, because
 * the lateinit binding is read by nearly every later callback. onControllerReady then finds the
 * end fragment, wires it and the EventPool.isRest observer, and calls onLoadComplete to wire the
 * overlay buttons. isPlaying, volume and readMode are flipped locally and pushed to the control so
 * the icons match playback. Picking a recommended book sets isContinue and continueBook before
 * exit, and onPause reads them to open that book's details.
 */
package com.tallaria.huiben.ui.play.cartoon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quanozo.saassdk.IEllaReaderControl
import com.quanozo.saassdk.IEllaReaderUse
import com.tallaria.huiben.R
import com.tallaria.huiben.d
import com.tallaria.huiben.databinding.LayoutControlBinding
import com.tallaria.huiben.logic.EventPool
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.ui.member.MemberCenterActivity
import com.tallaria.huiben.ui.play.details.PictureDetailsActivity
import com.tallaria.huiben.ui.play.end.ReaderEndFragment
import com.tallaria.huiben.utils.kt.buildSpannableString
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.resources
import com.tallaria.huiben.utils.kt.startAction
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.gtdev5.geetolsdk.mylibrary.util.Utils

open class EllaReaderUseImpl(
    private val book: Book,
    private val isFormalRead: Boolean,
    private val isVip: Boolean,
) : IEllaReaderUse, LifecycleOwner {
    private var mEllaReaderControl: IEllaReaderControl? = null
    /**
     * One registry for the session: onStart/onResume move it up, onExit ends it, which removes the
     * isRest observer.
     */
    private val mLifecycleRegistry = LifecycleRegistry(this)
    private var isPlaying = true
    private var volume = 100
    private var isContinue = false

    private lateinit var bindingControl: LayoutControlBinding

    //正式阅读的结束页
    private lateinit var endFragment: ReaderEndFragment
    private var continueBook: Book? = null

    override fun genLoadingView(context: Context): View {
        return View(context)
    }

    /**
     * The binding is inflated only while no control is stored, so the SDK must call this before
     * onControllerReady; once the control is set, this returns null. A book whose free value is
     * -1, or any VIP user, gets no VIP hint bar; otherwise the hint gets a coloured, clickable
     * link to the member centre.
     */
    override fun genControlView(context: Context): View? {
        if (mEllaReaderControl == null) {
            bindingControl = LayoutControlBinding.inflate(LayoutInflater.from(context))
            if (book.free == -1 || DataSaveUtils.getInstance().isVip) {
                bindingControl.vipHintBg.visibility = View.GONE
            } else {
                bindingControl.vipHintBg.visibility = View.VISIBLE

                bindingControl.vipHint.buildSpannableString {
                    addText(getResources(R.string.vipHint))
                    addText(getResources(R.string.goVipHint)){
                        setColor(getResources(R.color.main))
                        onClick(true){
                            context.startAction(MemberCenterActivity::class.java)
                        }
                    }
                }

            }
            return bindingControl.root
        }
        return null
    }

    override fun logoTopMargin(): Int {
        return 15
    }

    override fun logoRightMargin(): Int {
        return 40
    }

    override fun loadingBook() {
        super.loadingBook()
    }

    override fun loadingErr(errCode: Int) {
        super.loadingErr(errCode)
    }

    override fun loadingSuccess() {
        super.loadingSuccess()
    }

    override fun onStart() {
        mLifecycleRegistry.markState(Lifecycle.State.CREATED)
    }

    override fun onStop() {}

    override fun onError(errorCode: Int, msg: String) {
        d("阅读器启动失败:errorCode=$errorCode msg=$msg")
        mEllaReaderControl?.exit()

    }

    /**
     * Order matters here: the control must be stored first, because initFragment,
     * showReaderEndFragment and onLoadComplete all read it, and the end fragment must be found
     * before it is wired.
     */
    override fun onControllerReady(readerControl: IEllaReaderControl) {
        mEllaReaderControl = readerControl
        //初始化读后续页
        initFragment()
        showReaderEndFragment()

        onLoadComplete(genControlView(mEllaReaderControl!!.readerActivity))
    }

    private fun initFragment() {
        // The non-null cast throws if no ReaderEndFragment is attached under readerEnd in the
        // reader activity.
        endFragment =
            mEllaReaderControl?.readerActivity?.fragmentManager?.findFragmentById(R.id.readerEnd) as ReaderEndFragment
    }

    /**
     * Wiring only happens once a control is stored; a null control leaves every button without a
     * listener.
     */
    override fun onLoadComplete(rootView: View?) {
        mEllaReaderControl?.let { mEllaReaderControl ->
            bindingControl.run {
                readerExit.setOnClickListener {
                    mEllaReaderControl.exit()
                }
                readerState.setOnClickListener {
                    // The icon is chosen from the state before the flip: while playing, a tap
                    // shows ic_play_start, pauses, and sets isPlaying to false.
                    readerState.setImageResource(
                        if (isPlaying)
                            R.drawable.ic_play_start
                        else R.drawable.ic_play_stop
                    )
                    if (isPlaying) {
                        mEllaReaderControl.pause()
                    } else {
                        mEllaReaderControl.resume()
                    }
                    isPlaying = !isPlaying
                }
                readerSetSound.setOnClickListener {
                    // The volume toggles between exactly two values, 100 → 0 → 100, and the icon
                    // follows the new value.
                    volume = if (volume == 100) {
                        0
                    } else {
                        100
                    }
                    mEllaReaderControl.setVolume(volume)
                    readerSetSound.setImageResource(
                        if (volume == 100) R.drawable.ic_voice_open else R.drawable.ic_voice_close
                    )
                }
                previousPage.setOnClickListener {
                    mEllaReaderControl.lastPage()
                }
                pageDown.setOnClickListener {
                    // On a page after the first that the control reports as last, the end overlay
                    // is shown instead of turning the page; on page 1 nextPage is always called.
                    if (mEllaReaderControl.currentPage > 1 && mEllaReaderControl.isInLastPage) {
                        readerEndLayout.visibility = View.VISIBLE
                    } else {
                        mEllaReaderControl.nextPage()
                    }
                }
                // 513: manual mode, 514: auto mode
                readerPlaySet.setOnClickListener {
                    // The label is picked from the mode before the switch, so in manual mode (513)
                    // it reads modeManual while the mode becomes 514.
                    readerPlaySetText.text = getResources(
                        if (mEllaReaderControl.readMode == 513)
                            R.string.modeManual
                        else
                            R.string.modeAuto
                    )
                    mEllaReaderControl.readMode =
                        if (mEllaReaderControl.readMode == 513)
                            514
                        else
                            513
                }
            }

        }
    }

    private fun showReaderEndFragment() {
        mEllaReaderControl?.run {
            //初始化暂停按钮状态
            EventPool.isRest.observe(this@EllaReaderUseImpl) {
                bindingControl.readerState.setImageResource(
                    if (it)
                        R.drawable.ic_play_start
                    else R.drawable.ic_play_stop
                )
                if (it) {
                    pause()
                } else {
                    resume()
                }
                isPlaying = !it

            }
            //推荐列表
            endFragment.setIsFree(book.free == -1)
            // The flag and the chosen book are set before exit so that onPause can open that book
            // afterwards.
            endFragment.recommendedAdapter.setOnItemClickListener { _, _, position ->
                isContinue = true
                continueBook = endFragment.recommended[position]
                exit()
            }
            endFragment.binding?.run {
                //试读模式
                if (book.free != -1 && !DataSaveUtils.getInstance().isVip) {
                    readEndImg.visibility = View.VISIBLE
                    Glide.with(readerActivity)
                        .load(book.coverUrl)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(25)
                            )
                        )
                        .into(readEndImg)
                }
                back.setOnClickListener {
                    exit()
                }
                quitPlay.setOnClickListener {
                    exit()
                }
                quitPlayComplete.setOnClickListener {
                    exit()
                }
                lookAgain.setOnClickListener {
                    // Returning to page 1 also hides the overlay through onProgressChanged; the
                    // overlay is hidden here directly as well.
                    gotoPage(1)
                    bindingControl.readerEndLayout.visibility = View.GONE
                }
                trySeeGoVIP.setOnClickListener {
                    readerActivity.startAction(MemberCenterActivity::class.java)
                }
            }
        }
    }

    /**
     * The readMode argument is not used; the state is read back from the control through isManual.
     * In manual mode the play/pause button is hidden.
     */
    override fun onReaderModeChanged(readMode: Int) {
        bindingControl.readerState.visibility =
            if (isManual) View.INVISIBLE else View.VISIBLE
        bindingControl.readerPlaySetText.text =
            (if (isManual) R.string.modeManual else R.string.modeAuto).resources()

        bindingControl.readerState.setImageResource(
            if (isManual)
                R.drawable.ic_play_start
            else
                R.drawable.ic_play_stop
        )

    }

    override fun onProgressChanged(bookCode: String, currentPage: Int, totalPage: Int) {
        // Page 5 is the trial limit: for a limited book and a non-VIP user, reaching it pauses
        // playback and shows the end overlay.
        if (book.free != -1 && currentPage == 5 && !DataSaveUtils.getInstance().isVip
        ) {
            isNotVIPEnd()
        }
        bindingControl.run {
            // The overlay stays hidden until the first progress report, then stays visible.
            if (layout.visibility != View.VISIBLE) {
                layout.visibility = View.VISIBLE
            }
            if (currentPage == 1) {
                readerEndLayout.visibility = View.GONE
            }
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift on
            // page 1.
            previousPage.visibility = if (currentPage == 1) View.INVISIBLE else View.VISIBLE
        }
    }


    override fun onViewerReady(isSuccess: Boolean) {
        bindingControl.run {
            readerPlaySetText.text = (
                if (isManual) R.string.modeManual else R.string.modeAuto

            ).resources()
            // The toggle is checked in auto mode and unchecked in manual mode.
            readerPlaySet.isChecked = !isManual
        }
    }


    override fun onExit() {
        mLifecycleRegistry.markState(Lifecycle.State.DESTROYED)
    }

    override fun onReaderSuccess() {
    }

    override fun onSuccess() {
    }

    override fun onBookEnd() {
        bindingControl.readerEndLayout.visibility = View.VISIBLE
    }

    override fun onPause() {
        // Opening the details needs both the flag and a stored book, and it uses the reader
        // activity as context; with no activity nothing is started.
        if (isContinue) {
            if (continueBook != null) {
                mEllaReaderControl?.readerActivity?.let {
                    PictureDetailsActivity.actionStart(
                        it,
                        continueBook!!
                    )
                }
            }
        }
    }

    /**
     * 继续阅读
     */
    private fun continueRead() {
        // With no stored control this does nothing, so the hint bar and overlay stay as they are.
        mEllaReaderControl?.let {
            bindingControl.vipHintBg.visibility = View.GONE
            bindingControl.readerEndLayout.visibility = View.GONE
            // A book the user paused stays paused.
            if (isPlaying) it.resume()
        }
    }

    override fun onResume() {
        mLifecycleRegistry.markState(Lifecycle.State.RESUMED)

        // When the user is VIP, the trial hint and end overlay are cleared and playback resumes
        // unless the user paused it; running continueRead twice gives the same result.
        if (DataSaveUtils.getInstance().isVip) {
            continueRead()
        }
        // A VIP user with a non-empty user id passes both checks, so continueRead runs twice in
        // that case.
        val userId = Utils.getUserId()
        if (userId.isNotEmpty() && DataSaveUtils.getInstance().isVip) {
            continueRead()
        }
    }

    /**
     * 513 is treated as manual, following the mode comment in onLoadComplete; a null control
     * counts as not manual.
     */
    private val isManual: Boolean
        get() = mEllaReaderControl?.readMode == 513

    override fun getLifecycle(): LifecycleRegistry {
        return mLifecycleRegistry
    }

    //试听到结尾的时候
    override fun onTryEnd() {
        isNotVIPEnd()
    }

    /**
     * isPlaying is left unchanged here, so a user who later becomes VIP has playback resumed by
     * continueRead, unless they paused it themselves.
     */
    private fun isNotVIPEnd() {
        mEllaReaderControl?.pause()
        bindingControl.readerEndLayout.visibility = View.VISIBLE
    }
}
