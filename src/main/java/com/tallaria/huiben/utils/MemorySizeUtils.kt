/*
 * Reads block counts from StatFs for the internal data directory or, when it is mounted, external
 * storage, and turns them into a percentage or display strings. Byte counts are block size times
 * block count, and used space is total blocks minus available blocks. Internal free and used sizes
 * go through formatSize (base 1000, two decimals), and the internal total goes through
 * getTotalFormatSize, which rounds to a common capacity in base 1024. External sizes use Android's
 * Formatter, and those functions return null when storage is not mounted.
 */
package com.tallaria.huiben.utils

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter

/**
 * 是否有外存卡
 * @return `true`: 是<br></br>`false`: 否
 */
private val isExternalMemoryAvailable
    get() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

/**
 * 获取剩余内存大小(百分比)
 * @return Long
 */
fun getAvailableInternalMemorySizeProgress():Long{
    val path = Environment.getDataDirectory()
    val stat = StatFs(path.path)
    //可用区块数量
    val availableAreaCount = stat.availableBlocksLong
    //总区块数量
    val totalAreaCount = stat.blockCountLong
    // Integer percent of free blocks, truncated: 30 available of 120 total gives 3000 / 120 = 25.
    return availableAreaCount * 100 / totalAreaCount
}
/**
 * 获取内部存储的已使用空间
 * @return String
 */
fun getUSEDInternalMemorySize(): String? {
    val path = Environment.getDataDirectory()
    val stat = StatFs(path.path)
    //每一个区块多少字节
    val areaSize = stat.blockSizeLong
    val totalAreaCount = stat.blockCountLong
    val availableAreaCount = stat.availableBlocksLong
    // With 4096-byte blocks, 1000 total and 400 available, (1000 - 400) * 4096 = 2,457,600 bytes,
    // shown as 2.46M.
    return formatSize((totalAreaCount - availableAreaCount) * areaSize)
}
/**
 * 获取内部存储的可用空间
 * @return String
 */
fun getAvailableInternalMemorySize(): String? {
    val path = Environment.getDataDirectory()
    val stat = StatFs(path.path)
    //每一个区块多少字节
    val areaSize = stat.blockSizeLong
    //可用区块数量
    val availableAreaCount = stat.availableBlocksLong
    return formatSize(areaSize * availableAreaCount)
}
/**
 * 获取外部存储的可用空间
 * @return String
 */
fun Context.getAvailableExternalMemorySize(): String? {
    // Gives null instead of a size when the external storage state is not MEDIA_MOUNTED.
    return if (isExternalMemoryAvailable) {
        val path = Environment.getExternalStorageDirectory()
        val stat = StatFs(path.path)
        //每一个区块多少字节
        val areaSize = stat.blockSizeLong
        //可用区块数量
        val availableAreaCount = stat.availableBlocksLong
        Formatter.formatFileSize(this, availableAreaCount * areaSize)
    } else {
        null
    }
}

/**
 * 获取全部内部存储空间
 * @return String
 */
fun getTotalInternalMemorySize():String{
    val path = Environment.getDataDirectory()
    val stat = StatFs(path.path)
    //每一个区块多少字节
    val areaSize = stat.blockSizeLong
    //总区块数量
    val totalAreaCount = stat.blockCountLong

    // The rounded number gets a G suffix, e.g. 60 GiB of blocks is shown as 64G.
    return "${getTotalFormatSize(totalAreaCount * areaSize)}" + "G"
}

/**
 * 获取全部外部存储空间
 * @return String
 */
fun Context.getTotalExternalMemorySize(): String?{
    return if (isExternalMemoryAvailable) {
        val path = Environment.getExternalStorageDirectory()
        val stat = StatFs(path.path)
        //每一个区块多少字节
        val areaSize = stat.blockSizeLong
        //总区块数量
        val totalAreaCount = stat.blockCountLong

        Formatter.formatFileSize(this, totalAreaCount * areaSize)
    } else {
        null
    }
}

/**
 *将文件大小（byte）自动转位单位（ KB、M、G）
 * 用于计算整机平台存储空间大小显示（是1024距离做为换算标准，和文件管理器计算方式保持一致）
 *@param totalByte
 */
private fun getTotalFormatSize(totalByte: Long): Int {
    // totalFormatSize is in MiB and gbFormatSize in GiB, both base 1024.
    var totalFormatSize = totalByte / 1024.0 / 1024.0
    val gbFormatSize = totalFormatSize / 1024.0
    var totalRoundSize: Int
    // Above 1 GiB the size is rounded up to a whole GiB and then raised to the next listed
    // capacity: 2.3 GiB rounds up to 3, which falls in (2, 5) and gives 4, and 60 falls in [50,
    // 66) and gives 64. A value of 130 or more keeps its rounded-up value.
    if (gbFormatSize > 1) {
        totalFormatSize = Math.ceil(gbFormatSize)
        totalRoundSize = totalFormatSize.toInt()
        if ((totalFormatSize > 1) && (totalFormatSize < 3)) totalRoundSize = 2
        else if ((totalFormatSize > 2) && (totalFormatSize < 5)) totalRoundSize = 4
        else if (totalFormatSize >= 5 && totalFormatSize < 10) {
            totalRoundSize = 8
        } else if (totalFormatSize >= 10 && totalFormatSize < 18) {
            totalRoundSize = 16
        } else if (totalFormatSize >= 18 && totalFormatSize < 34) {
            totalRoundSize = 32
        } else if (totalFormatSize >= 34 && totalFormatSize < 50) {
            totalRoundSize = 48
        } else if (totalFormatSize >= 50 && totalFormatSize < 66) {
            totalRoundSize = 64
        } else if (totalFormatSize >= 66 && totalFormatSize < 130) {
            totalRoundSize = 128
        }
    } else {
        // At 1 GiB or less the value stays in MiB, truncated, and bands move it: 700 MiB gives 1
        // and 300 MiB gives 512. A value outside every band keeps its truncated MiB.
        totalRoundSize = totalFormatSize.toInt()
        if (totalFormatSize >= 515 && totalFormatSize < 1024) totalRoundSize = 1
        else if (totalFormatSize >= 260 && totalFormatSize < 515) totalRoundSize = 512
        else if (totalFormatSize >= 130 && totalFormatSize < 260) totalRoundSize = 256
        else if (totalFormatSize >70 && totalFormatSize < 130) {
            totalRoundSize = 128
        } else if (totalFormatSize > 50 && totalFormatSize < 70) totalRoundSize = 64
    }
    return totalRoundSize
}

/**
 * 转换文件大小
 * @param sizes 字节
 * @return 返回格式: xx.xxG/M/K
 */
private fun formatSize(sizes: Long): String {
    //1000进制
    var size = sizes.toFloat()
    var unit: String? = null
    // Divides by 1000 at most three times, moving the unit from K to M to G; below 1000 no unit is
    // added, so 512 bytes gives 512.00.
    if (size >= 1000) {
        size /= 1000f
        unit = "K"
        if (size >= 1000) {
            size /= 1000f
            unit = "M"
            if (size >= 1000) {
                size /= 1000f
                unit = "G"
            }
        }
    }
    // Formatted with the default locale, so the decimal mark follows that locale.
    val str = String.format("%.2f", size)
    //当前的值要保留小数点后两位
    val value = StringBuilder(str)
    if (unit != null) {
        value.append(unit)
    }
    return value.toString()
}
