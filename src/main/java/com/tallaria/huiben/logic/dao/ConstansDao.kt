/*
 * Typed read and write helpers over the SpUtils singleton, keyed by a string name; each call
 * fetches SpUtils.getInstance() again, so the object keeps no state of its own.
 */
package com.tallaria.huiben.logic.dao

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils

object ConstansDao {

    /**
     * 存入和获取值为boolean
     */
    fun getSaveBooleanConstans(constans:String,default:Boolean = false ):Boolean{
      return  SpUtils.getInstance().getBoolean(constans,default)
    }
    fun saveBooleanConstans(constans:String,result:Boolean){
         SpUtils.getInstance().putBoolean(constans,result)
    }
    /**
     * 存入和获取值为Int
     */
    fun getSaveIntConstans(constans:String,result:Int = -1 ):Int{
        return  SpUtils.getInstance().getInt(constans,result)
    }
    fun saveIntConstans(constans:String,result:Int){
        SpUtils.getInstance().putInt(constans,result)
    }
    /**
     * 存入和获取值为Long
     */
    fun getSaveLongConstans(constans:String,result:Long = -1L ):Long{
        return  SpUtils.getInstance().getLong(constans,result)
    }
    fun saveLongConstans(constans:String,result:Long){
        SpUtils.getInstance().putLong(constans,result)
    }
    /**
     * 存入和获取值为String
     */
    fun getSaveStringConstans(constans:String ):String{
        return  SpUtils.getInstance().getString(constans)
    }
    fun saveStringConstans(constans:String,result:String){
        SpUtils.getInstance().putString(constans,result)
    }
}
