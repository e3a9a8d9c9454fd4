/*
 * Shows a titled grid of books in two rows that scroll sideways, and opens a book's details when
 * it is tapped. Callers pass a name, a book list and an optional record type through actionStart.
 * initData copies these from the intent into BookShowModel, and initView binds the title and
 * builds ReadingRecordAdapter over the model's list. When the type is not -1, onResume reloads
 * that record from the repository on every resume and refreshes the grid.
 */
package com.tallaria.huiben.ui.bookshow

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.databinding.ActivityBookShowBinding
import com.tallaria.huiben.databinding.LayoutNoDataBinding
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.ui.play.details.PictureDetailsActivity
import com.tallaria.huiben.utils.kt.startAction
import com.tallaria.huiben.view.SpacesItemDecorations2

class BookShowActivity: BaseActivity<ActivityBookShowBinding>(){
    private val viewModel: BookShowModel by viewModels()
    private lateinit var readingRecordAdapter: ReadingRecordAdapter
    companion object {
        private const val NAME = "name"
        private const val TYPE = "type"
        private const val DATA = "data"
        /**
         * A type of -1 keeps the passed list on screen; any other value makes onResume replace it
         * with Repository.getRecord(type) on each resume.
         */
        fun actionStart(context: Context, name: String, data: ArrayList<Book>, type:Int = -1) {
            val bundle = Bundle().apply {
                putString(NAME, name)
                putInt(TYPE, type)
                putSerializable(DATA, data)
            }
            startAction(context, BookShowActivity::class.java, bundle)
        }
    }
    override fun initView() {
        binding.apply {
            setSupportActionBar(title.toolbar)
            title.text.text = viewModel.name
            initToolbar()
        }
        var noData = LayoutNoDataBinding.inflate(LayoutInflater.from(context))
        binding.bookReadingRecord.apply {
            // With horizontal orientation, a span count of 2 gives two rows. Items fill column by
            // column, so positions 0 and 1 share the first column.
            layoutManager = GridLayoutManager(this.context,2,RecyclerView.HORIZONTAL,false)
            overScrollMode = ViewCompat.OVER_SCROLL_NEVER
            addItemDecoration(SpacesItemDecorations2(36f,2))

            // The adapter is built over the model's list. addData refills that list in place
            // rather than swapping it, so later changes only need notifyDataSetChanged.
            readingRecordAdapter = ReadingRecordAdapter(viewModel.data).apply {
                setEmptyView(noData.root)
                setOnItemClickListener { _, _, i1 ->
                    PictureDetailsActivity.actionStart(this.context,data[i1])
                }
            }
            adapter = readingRecordAdapter
        }
    }

    override fun initData() {
        intent.extras?.let {
            viewModel.type = it.getInt(TYPE)
            // If the extras have no name, toString on the null result gives the text "null".
            viewModel.name = it.getString(NAME).toString()
            viewModel.addData(it.getSerializable(DATA) as ArrayList<Book>)
        }
    }

    override fun onResume() {
        super.onResume()
        // readingRecordAdapter is lateinit, so initView must have run before the first onResume.
        if (viewModel.type != -1) {
            viewModel.addData(viewModel.getRecord(viewModel.type))
            readingRecordAdapter.notifyDataSetChanged()
        }
    }

    override fun create() {
    }
}
