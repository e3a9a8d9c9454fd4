/*
 * Draws a keypad of three rows and four columns, holding ten digits plus delete and OK keys. It
 * reports each touched key to a listener as the decimal string of that key's code. init fills
 * _keys once. draw recomputes the cell size from the measured size on every pass, and onTouchEvent
 * divides touch coordinates by that size, so touches map to keys only after a first draw. A press
 * sets _sx/_sy to the touched cell and redraws that cell highlighted; release or cancel sets both
 * back to -1.
 */
package com.tallaria.huiben.ui.set.rest

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.tallaria.huiben.R
import java.util.Random

class KeyBoardView : View {
    /**
     * Holds at most one listener. setOnKeyPressListener replaces it, and when none is set a press
     * only redraws the keypad.
     */
    private var onKeyPressListener: OnKeyPressListener? = null

    interface OnKeyPressListener {
        fun onKeyPress(key: String)
    }

    fun setOnKeyPressListener(block:(String) -> Unit) {
        onKeyPressListener = object : OnKeyPressListener {
            override fun onKeyPress(key: String) {
                block(key)
            }
        }
    }

    //4x3 View
    companion object {
        const val KEY_INIT = 0    //初始状态
        /**
         * Delete and OK use 10 and 11, outside the digits 0-9, so their strings "10" and "11"
         * cannot be mistaken for a digit key.
         */
        const val KEY_DELETE = 10
        const val KEY_OK = 11
        const val COLUMN_MAX = 4
        const val ROW_MAX = 3
    }

    //按钮数组
    private val _keys: Array<Array<Int>> = Array(ROW_MAX) {
        // Indexed as _keys[row][column]. Every cell starts as KEY_INIT until init overwrites it.
        Array(COLUMN_MAX) {
            KEY_INIT
        }
    }
    private val _paint = Paint()  //画笔
    /**
     * _bw/_bh are one cell's width and height in pixels. draw sets them and onTouchEvent reads
     * them.
     */
    private var _bw = 0                 //计算尺寸
    private var _bh = 0
    /**
     * _sx/_sy hold the pressed cell's column and row, or -1 when no key is down.
     */
    private var _sx = -1
    private var _sy = -1

    //外观配置
    private var _textSize = 40
    private var _textColor = Color.BLACK
    private var _normalBgColor = Color.LTGRAY
    private var _pressBgColor = Color.GRAY
    private var _btnSpacing = 10

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Digits go in this fixed order and skip the right-hand cells of rows 1 and 2, which gives
        // the rows 1 2 3 0, 4 5 6 delete and 7 8 9 OK. index ends at exactly 10 because ten of the
        // twelve cells take a digit.
        val randomKeys = arrayOf(1, 2, 3, 0, 4, 5, 6, 7, 8, 9)
        var index = 0
        for (i in 0 until ROW_MAX) {
            for (l in 0 until COLUMN_MAX) {
                if (i == 1 && l == 3)
                    _keys[i][l] = KEY_DELETE
                else if (i == 2 && l == 3)
                    _keys[i][l] = KEY_OK
                else
                    _keys[i][l] = randomKeys[index++]
            }
        }
    }

    private fun createRandomArray(): Array<Int> {
        val rd = Random()
        val cnt = 10

        val ary = Array(cnt) {
            it
        }

        var tmp: Int

        for (i in 0 until cnt) {
            val randomIndex = rd.nextInt(cnt)
            tmp = ary[randomIndex]
            ary[randomIndex] = ary[i]
            ary[i] = tmp
        }
        return ary
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Clamp so touches in the leftover pixels past the last key stay on the grid
                _sx = (event.x.toInt() / _bw).coerceIn(0, COLUMN_MAX - 1)
                _sy = (event.y.toInt() / _bh).coerceIn(0, ROW_MAX - 1)
                invalidate()
                // The key is reported on press, not on release, as its code in decimal, for
                // example "10" for delete.
                onKeyPressListener?.onKeyPress("${_keys[_sy][_sx]}")
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // At -1 no cell matches in draw, so the highlight goes away.
                _sx = -1
                _sy = -1
                invalidate()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        _paint.reset()
        _paint.isAntiAlias = true

        // This is integer division. A width of 401 pixels gives 100-pixel cells and leaves one
        // pixel past the last column, which the clamp in onTouchEvent folds into column 3.
        _bw = measuredWidth / COLUMN_MAX
        _bh = measuredHeight / ROW_MAX

        val p = 8f
        val w = _bw - p * 2
        val h = _bh - p * 2

        for (i in 0 until ROW_MAX) {
            for (l in 0 until COLUMN_MAX) {
                // Each box starts p inside its slot, since l*w + (2l+1)*p equals l*_bw + p. With
                // _bw at 100, column 2 starts at 2*84 + 5*8 = 208.
                val x = l * w + (l * 2 + 1) * p
                val y = i * h + (i * 2 + 1) * p
                val x1 = x + w
                val y1 = y + h

                //背景框
                _paint.style = Paint.Style.FILL
                // This outer fill becomes a border once the inner fill is drawn 2.5 pixels inside
                // it. Digit keys show a textTitle rim around white, while delete and OK appear
                // solid in their own colour until pressed, when the inner fill turns indicator2.
                _paint.color = if (i == 1 && l == 3) ResourcesCompat.getColor(resources, R.color.textTitle, null)
                else
                    if (i == 2 && l == 3) ResourcesCompat.getColor(resources, R.color.payBtn, null)
                    else
                        ResourcesCompat.getColor(resources, R.color.textTitle, null)
                val rectF = RectF(x, y, x1, y1)
                canvas.drawRoundRect(rectF, 16f, 16f, _paint)

                _paint.color = if (i == 1 && l == 3) ResourcesCompat.getColor(resources, if (_sx==l&&_sy==i) R.color.indicator2 else R.color.textTitle, null)
                else
                    if (i == 2 && l == 3) ResourcesCompat.getColor(resources, if (_sx==l&&_sy==i) R.color.indicator2 else R.color.payBtn, null)
                    else
                        if (_sx == l && _sy == i) ResourcesCompat.getColor(resources, R.color.selectBg, null)
                        else Color.WHITE
                canvas.drawRoundRect(
                    RectF(x + 2.5f, y + 2.5f, x1 - 2.5f, y1 - 2.5f),
                    16f,
                    16f,
                    _paint
                )

                //按键标签
                _paint.color = if ((i == 1 && l == 3) || (i == 2 && l == 3)) ResourcesCompat.getColor(resources, R.color.white, null) else ResourcesCompat.getColor(
                    resources,
                    R.color.textTitle,
                    null
                )
                _paint.textSize = 32f
                val txt = if (i == 1 && l == 3) "删除"
                else
                    if (i == 2 && l == 3) "确定"
                    else
                        "${_keys[i][l]}"
                val s = _paint.measureText(txt)
                val txtX = x + (w - s) / 2
                // ascent is negative, so subtracting ascent+descent and halving puts the baseline
                // where the glyphs sit centred in the box.
                val textHeight = _paint.fontMetrics.ascent + _paint.fontMetrics.descent
                val txtY = y + (h - textHeight) / 2
                canvas.drawText(txt, txtX, txtY, _paint)
            }
        }
    }
}
