package com.tallaria.huiben.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per (type, bookCode): type 0 = reading history, 1 = downloaded; time is epoch ms of the
 * last visit or download. toString() includes bookCode, which the download-flag check relies on.
 */
@Entity
data class Record(val type: Int, val bookCode: String, var time: Long) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
