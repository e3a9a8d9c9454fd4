/*
 * Renders the guidance screen as a list of rows, each row a tag flow layout built from one string
 * array, and reports each row's selection back through the constructor callback. convert sets
 * per-row selection limits, then installs a TagAdapter whose getView picks a layout, size and
 * picture by the row's position. onSelected and unSelected restyle tag views as the flow layout
 * selects and unselects them. Row 0 holds sized text tags, row 1 smaller text tags, row 2 picture
 * tags, and rows 3 and beyond outlined text tags with a picture.
 */
package com.tallaria.huiben.ui.guidance

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.AdapterGuidanceBinding
import com.tallaria.huiben.databinding.LayoutItemFow1Binding
import com.tallaria.huiben.databinding.LayoutItemFowBinding
import com.tallaria.huiben.databinding.LayoutTextview2Binding
import com.tallaria.huiben.databinding.LayoutTextviewBinding
import com.tallaria.huiben.utils.kt.getBinding
import com.tallaria.huiben.utils.kt.getGradient
import com.tallaria.huiben.view.TagFlowLayout.FlowLayout
import com.tallaria.huiben.view.TagFlowLayout.TagAdapter

/**
 * Each element of data is one row's tag strings. block is called with the row position and the set
 * the flow layout passes to its select listener.
 */
class GuidanceAdapter(data: ArrayList<Array<String>>, private val block: (Int, Set<Int>) -> Unit) :
    BaseQuickAdapter<Array<String>, BaseViewHolder>(R.layout.adapter_guidance, data) {
    /**
     * Shared by every row and overwritten at the start of each convert, so it only holds the
     * current row's limit during that call.
     */
    private var maxSelectCount = -1
    /**
     * Fractions of the screen width and height that the tag sizes below are divided from.
     */
    private val setWidth = 0.7
    private val setHeight = 0.5
    /**
     * Indexed by a tag's position within row 2, so that row may hold at most six strings.
     */
    private val imgContentList = arrayOf(
        R.drawable.guidance3_1,
        R.drawable.guidance3_2,
        R.drawable.guidance3_3,
        R.drawable.guidance3_4,
        R.drawable.guidance3_5,
        R.drawable.guidance3_6
    )
    /**
     * Indexed by a tag's position within rows 3 and beyond, so each such row may hold at most
     * three strings.
     */
    private val imgTrendList = arrayOf(
        R.drawable.guidance4_1,
        R.drawable.guidance4_2,
        R.drawable.guidance4_3
    )

    override fun convert(holder: BaseViewHolder, item: Array<String>) {
        // Row 0 gets 3, rows 1 and 3 get 1, and every other row, including 2, gets -1.
        maxSelectCount = when (holder.layoutPosition) {
            0 -> 3
            1, 3 -> {
                1
            }

            else -> {
                -1
            }
        }
        getBinding(holder, AdapterGuidanceBinding::bind).apply {
            flowLayout.apply {
                setMaxSelectCount(maxSelectCount)
                // Only row 0 is set to replace its oldest selection.
                setReplaceOldest(holder.layoutPosition == 0)
                setGravity(
                    when (holder.layoutPosition) {
                        0 -> 0
                        else -> 0
                    }
                )
                // The tags are the strings of the row at the holder's current position, spread
                // into the TagAdapter constructor.
                adapter = object : TagAdapter<String>(*this@GuidanceAdapter.data[holder.layoutPosition]) {
                    override fun getView(
                        parent: FlowLayout,
                        position: Int,
                        bean: String
                    ): View {
                        // layoutPosition is read each time a tag view is built, not captured once
                        // at bind time.
                        return when (holder.layoutPosition) {
                            0 -> {
                                LayoutTextviewBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    flowLayout,
                                    false
                                ).apply {
                                    root.apply {
                                        text = bean
                                        // On a 1080 by 1920 screen this gives 756 by 960, so the
                                        // row 0 tag below is 270 pixels wide and 240 high.
                                        val width = resources.displayMetrics.widthPixels * setWidth.toFloat()
                                        val height = resources.displayMetrics.heightPixels * setHeight.toFloat()
                                        val params = layoutParams
                                        // INVISIBLE rather than GONE, so an empty string still
                                        // takes up a tag slot in the layout.
                                        if (bean.isEmpty()) {
                                            visibility = View.INVISIBLE
                                        }
                                        // Dividing 0.7 of the width by 2.8 makes each row 0 tag a
                                        // quarter of the screen width.
                                        params.width = (width / 2.8).toInt()
                                        if (holder.layoutPosition == 1) {
                                            params.width = (width / 4).toInt()
                                        }
                                        // Dividing half the height by 4 gives one eighth of the
                                        // screen height.
                                        params.height = (height / 4).toInt()
                                        layoutParams = params
                                    }
                                }.root
                            }

                            1 -> {
                                LayoutTextview2Binding.inflate(
                                    LayoutInflater.from(parent.context),
                                    flowLayout,
                                    false
                                ).apply {
                                    root.apply {
                                        this.text = bean
                                        val width = resources.displayMetrics.widthPixels * setWidth.toFloat()
                                        val height = resources.displayMetrics.heightPixels * setHeight.toFloat()
                                        val params = layoutParams
                                        // Row 1 tags are 0.7 / 4 = 0.175 of the screen width, 189
                                        // pixels on a 1080-pixel screen, with the same eighth of
                                        // the height as row 0.
                                        params.width = (width / 4).toInt()
                                        params.height = (height / 4).toInt()
                                        layoutParams = params
                                    }
                                }.root
                            }

                            2 -> {
                                LayoutItemFow1Binding.inflate(
                                    LayoutInflater.from(parent.context),
                                    flowLayout,
                                    false
                                ).apply {
                                    root.apply {
                                        val width = resources.displayMetrics.widthPixels * setWidth.toFloat()
                                        val height = resources.displayMetrics.heightPixels * setHeight.toFloat()
                                        val params = layoutParams
                                        // Row 2 tags are 0.7 / 3.5 = 0.2 of the screen width, and
                                        // half the height divided by 2.2, about 0.227 of it.
                                        params.width = (width / 3.5).toInt()
                                        params.height = (height / 2.2).toInt()
                                        layoutParams = params
                                        // indexOf returns the first match in the row, so duplicate
                                        // strings share one picture, and a string at index six or
                                        // more throws ArrayIndexOutOfBoundsException.
                                        image.background = ResourcesCompat.getDrawable(
                                            resources,
                                            imgContentList[item.indexOf(bean)],
                                            null
                                        )
                                    }
                                }.root
                            }

                            else -> {
                                LayoutItemFowBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    flowLayout,
                                    false
                                ).apply {
                                    // This main-colored text on an outline is the unselected look
                                    // that unSelected restores for row 3.
                                    text.apply {
                                        this.text = bean
                                        setTextColor(
                                            ResourcesCompat.getColor(
                                                resources,
                                                R.color.main,
                                                null
                                            )
                                        )
                                        background = getGradient(
                                            0,
                                            strokeWidth = 2,
                                            strokeColor = R.color.main,
                                        )
                                    }
                                    root.apply {
                                        val width = resources.displayMetrics.widthPixels * setWidth.toFloat()
                                        val params = layoutParams
                                        // Only the width is set, at 0.175 of the screen width; the
                                        // height is left as the layout inflated it.
                                        params.width = (width / 4).toInt()
                                        layoutParams = params
                                    }
                                    image.apply {
                                        // Same indexOf lookup as row 2, but against the
                                        // three-entry list, so a fourth distinct string throws.
                                        background = ResourcesCompat.getDrawable(
                                            resources,
                                            imgTrendList[item.indexOf(bean)],
                                            null
                                        )
                                    }
                                }.root
                            }
                        }
                    }

                    // For row 2 the frame image is shown. Row 3 also gets filled styling. Rows 0
                    // and 1, and rows past 3, get no change here.
                    override fun onSelected(position: Int, view: View) {
                        when (holder.layoutPosition) {
                            2 -> {
                                view.apply {
                                    // The safe call means a view without imageFrame, such as a
                                    // text tag, is skipped rather than failing.
                                    findViewById<ImageView>(R.id.imageFrame)?.visibility =
                                        View.VISIBLE
                                }
                            }

                            3 -> {
                                view.apply {
                                    findViewById<ImageView>(R.id.imageFrame)?.visibility =
                                        View.VISIBLE
                                    findViewById<TextView>(R.id.text)?.apply {
                                        setTextColor(
                                            ResourcesCompat.getColor(
                                                resources,
                                                R.color.white,
                                                null
                                            )
                                        )
                                        // Fills the background with the main color behind white
                                        // text, the reverse of the outlined unselected look.
                                        background = getGradient(
                                            0,
                                            R.color.main,
                                        )
                                    }
                                }
                            }

                            else -> {
                            }
                        }
                    }

                    // Reverses onSelected for rows 2 and 3 so a tag can be toggled repeatedly.
                    override fun unSelected(position: Int, view: View) {
                        when (holder.layoutPosition) {
                            2 -> {
                                view.apply {
                                    findViewById<ImageView>(R.id.imageFrame)?.visibility =
                                        View.INVISIBLE
                                }
                            }

                            3 -> {
                                view.apply {
                                    findViewById<ImageView>(R.id.imageFrame)?.visibility =
                                        View.INVISIBLE
                                    findViewById<TextView>(R.id.text)?.apply {
                                        setTextColor(
                                            ResourcesCompat.getColor(
                                                resources,
                                                R.color.main,
                                                null
                                            )
                                        )
                                        // Matches the gradient set in getView, so an unselected
                                        // tag looks the same as a freshly built one.
                                        background = getGradient(
                                            0,
                                            strokeWidth = 2,
                                            strokeColor = R.color.main,
                                        )
                                    }
                                }
                            }

                            else -> {
                            }
                        }
                    }
                }
                // Uses the holder's position at the time of the event, not at bind time.
                setOnSelectListener {
                    block(holder.layoutPosition, it)
                }
            }
        }
    }

}
