/*
 * Reads the guidance titles and the four guidance option arrays from the app's string resources,
 * and saves the user's picks as JSON through ConstansDao.
 */
package com.tallaria.huiben.logic.dao

import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.R
import com.google.gson.Gson

object StringResourcesDao {

    fun getGuidanceTitle(): Array<String> {
        return HuiBenApplication.appContext.resources.getStringArray(R.array.guidanceTitle)
    }

    fun getGuidanceContent(): ArrayList<Array<String>> {
        // Position i holds guidance(i+1), so the set at index 2 of setGuidance's list refers to
        // guidance3.
        return arrayListOf(
            HuiBenApplication.appContext.resources.getStringArray(R.array.guidance1),
            HuiBenApplication.appContext.resources.getStringArray(R.array.guidance2),
            HuiBenApplication.appContext.resources.getStringArray(R.array.guidance3),
            HuiBenApplication.appContext.resources.getStringArray(R.array.guidance4)
        )
    }

    /**
     * Keeps the picks of the four guidance pages (indices into guidance1..4) as JSON under "guidance_select".
     */
    fun setGuidance(guidance: List<Set<Int>>) {
        ConstansDao.saveStringConstans("guidance_select", Gson().toJson(guidance))
    }
}
