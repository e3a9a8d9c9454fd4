/*
 * Configures the image picker and preview screens and post-processes what the user picks.
 * getSelectionModel builds a multi-select, images-only picker model. It wires in Glide for
 * loading, the Luban-based compress engine below, and a sandbox copy step. It does not start the
 * picker, so the caller must launch it. setStyle and setPhotoUpAnimation each fill in and return
 * the same PictureSelectorStyle, so they chain into one style object shared by the picker and by
 * startPreview. analyticalSelectResults patches missing dimensions on returned items.
 */
package com.tallaria.huiben.utils.picture

import android.content.Context

import androidx.core.content.ContextCompat

import com.quavovex.yehbs.R
import com.tallaria.huiben.utils.kt.getResources
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.DensityUtil
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.SandboxTransformUtils

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * 自定义选择器配置样式
 */
fun Int.getSelectionModel(context: Context, selectedList: List<LocalMedia>): PictureSelectionModel {

    // The receiver Int is the maximum number of items; for example, 9.getSelectionModel(ctx,
    // current) allows nine picks with current already ticked. The camera tile is hidden and only
    // images can be browsed.
    return PictureSelector
        .create(context)
        .openGallery(SelectMimeType.ofImage())
        .setSelectorUIStyle(PictureSelectorStyle().setStyle(context).setPhotoUpAnimation())
        .setImageEngine(GlideEngine.createGlideEngine())//图片加载
        .setCompressEngine(getImageFileCompressEngine())
        .setSelectionMode(SelectModeConfig.MULTIPLE)//单选或多选
        .isDisplayTimeAxis(true)
        .isOriginalControl(true)
        .isDisplayCamera(false)
        .isPreviewFullScreenMode(true)
        .isPreviewZoomEffect(true)
        .isPreviewImage(true)
        .setMaxSelectNum(this)//最大选择数量
        .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
        .setSelectedData(selectedList)
        .setSandboxFileEngine { context, srcPath, mineType, call ->
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
}

/**
 * Fills in sizes in place and returns the same list instance, so callers may ignore the return
 * value.
 */
fun ArrayList<LocalMedia>.analyticalSelectResults(context: Context): ArrayList<LocalMedia> {
    for (media in this) {
        // Either side being 0 triggers a re-read of both; an image stored as 1080x0 gets both
        // values from the file. Items that are neither image nor video keep their zeros.
        if (media.width == 0 || media.height == 0) {
            if (PictureMimeType.isHasImage(media.mimeType)) {
                val imageExtraInfo = MediaUtils.getImageSize(context, media.path)
                media.width = imageExtraInfo.width
                media.height = imageExtraInfo.height
            } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                val videoExtraInfo = MediaUtils.getVideoSize(context, media.path)
                media.width = videoExtraInfo.width
                media.height = videoExtraInfo.height
            }
        }
    }
    return this
}

/**
 * The position is the index in data that the preview opens on.
 */
fun Context.startPreview(position: Int, data: ArrayList<LocalMedia>) {
    PictureSelector.create(this)
        .openPreview()
        .setImageEngine(GlideEngine.createGlideEngine())
        .setSelectorUIStyle(PictureSelectorStyle().setStyle(this).setPhotoUpAnimation())
        .isPreviewFullScreenMode(true)
        .startActivityPreview(position, true, data)
}

private fun getImageFileCompressEngine(): CompressFileEngine {
    // Luban skips files of 100 KB or less, so small images reach the callback without a compressed
    // copy.
    return CompressFileEngine { context, list, call ->
        Luban.with(context).load(list).ignoreBy(100).setRenameListener {
                filePath: String? ->
            val indexOf = filePath!!.lastIndexOf(".")
            val postfix = if (indexOf != -1 ) filePath.substring(indexOf) else  ".jpg"
            DateUtils.getCreateFileName("CMP_") + postfix
        }.setCompressListener(object : OnNewCompressListener {
            override fun onStart() {}
            override fun onSuccess(source: String, compressFile: File) {
                // Reports the source path with the compressed file's absolute path so the selector
                // can attach the result to the right item.
                call?.onCallback(source, compressFile.absolutePath)
            }
            override fun onError(source: String, e: Throwable) {
                // A null path tells the selector there is no compressed output for this source.
                call?.onCallback(source,null)
            }
        }).launch()
    }
}


/**
 * 设置相册样式
 */
private fun PictureSelectorStyle.setStyle(context: Context): PictureSelectorStyle {

    //相册标题样式
    val titleBarStyle = TitleBarStyle()
    // The cancel button is hidden and the album title sits at the left, using a grey arrow and a
    // custom back icon in preview.
    titleBarStyle.isHideCancelButton = true
    titleBarStyle.isAlbumTitleRelativeLeft = true
    titleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg
    titleBarStyle.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
    titleBarStyle.previewTitleLeftBackResource = R.drawable.ps_ic_normal_back
    this.titleBarStyle = titleBarStyle

    //底部导航栏
    val bottomNavBarStyle = BottomNavBarStyle()
    //完成样式
    bottomNavBarStyle.isCompleteCountTips = false
    bottomNavBarStyle.bottomPreviewNormalText = getResources(R.string.ps_preview)
    bottomNavBarStyle.bottomPreviewNormalTextColor = ContextCompat.getColor(context, R.color.ps_color_9b)
    bottomNavBarStyle.bottomPreviewNormalTextSize = 16
    bottomNavBarStyle.bottomPreviewSelectText = getResources(R.string.ps_preview_num)
    bottomNavBarStyle.bottomPreviewSelectTextColor = ContextCompat.getColor(context, R.color.ps_color_white)
    bottomNavBarStyle.bottomPreviewNarBarBackgroundColor = ContextCompat.getColor(context, R.color.ps_color_half_grey)
    bottomBarStyle = bottomNavBarStyle
    val selectMainStyle = SelectMainStyle()
    selectMainStyle.isSelectNumberStyle = true
    selectMainStyle.previewSelectText = getResources(R.string.ps_select)
    selectMainStyle.previewSelectTextSize = 14
    selectMainStyle.previewSelectTextColor = ContextCompat.getColor(context, R.color.ps_color_white)
    // dip2px turns 6 dp into pixels for the current screen density, so the margin looks the same
    // across devices.
    selectMainStyle.previewSelectMarginRight = DensityUtil.dip2px(context, 6f)
    selectMainStyle.selectBackgroundResources = R.drawable.ps_select_complete_bg
    selectMainStyle.selectText = getResources(R.string.ps_send_num)
    selectMainStyle.selectTextColor = ContextCompat.getColor(context, R.color.ps_color_white)
    selectMainStyle.isPreviewSelectNumberStyle = false
    selectMainStyle.isPreviewDisplaySelectGallery = true
    selectMainStyle.selectBackground = R.drawable.ps_default_num_selector
    selectMainStyle.previewSelectBackground = R.drawable.ps_preview_checkbox_selector
    selectMainStyle.selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
    selectMainStyle.selectNormalTextColor = ContextCompat.getColor(context, R.color.ps_color_53575e)
    selectMainStyle.selectNormalText = getResources(R.string.ps_send)
    selectMainStyle.adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
    // The thumbnail strip of picked items in preview uses 52 dp squares.
    selectMainStyle.adapterPreviewGalleryItemSize = DensityUtil.dip2px(context, 52f)
    selectMainStyle.mainListBackgroundColor = ContextCompat.getColor(context, R.color.ps_color_black)
    selectMainStyle.isCompleteSelectRelativeTop = true
    selectMainStyle.isPreviewSelectRelativeBottom = true
    selectMainStyle.isAdapterItemIncludeEdge = false
    this.selectMainStyle = selectMainStyle

    // Returning the receiver lets setPhotoUpAnimation be chained directly after.
    return this
}

/**
 * 模拟系统效果
 */
private fun PictureSelectorStyle.setPhotoUpAnimation(): PictureSelectorStyle {
    val windowAnimationStyle = PictureWindowAnimationStyle()
    // The screen slides up on open and down on close.
    windowAnimationStyle.activityEnterAnimation = R.anim.ps_anim_up_in
    windowAnimationStyle.activityExitAnimation = R.anim.ps_anim_down_out
    this.windowAnimationStyle = windowAnimationStyle
    return this
}

/**
 * Each extension above compiles to a static method with the same JVM signature as its wrapper.
 * JvmName gives each wrapper a distinct name so the two don't clash and Java code gets plain
 * calls.
 */
@JvmName("selectionModelOf")
fun getSelectionModel(max: Int, context: Context, selectedList: List<LocalMedia>) = max.getSelectionModel(context, selectedList)

@JvmName("selectResultsOf")
fun analyticalSelectResults(result: ArrayList<LocalMedia>, context: Context) = result.analyticalSelectResults(context)

@JvmName("previewOf")
fun startPreview(context: Context, position: Int, data: ArrayList<LocalMedia>) = context.startPreview(position, data)
