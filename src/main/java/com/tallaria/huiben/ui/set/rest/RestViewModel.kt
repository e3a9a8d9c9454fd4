/*
 * Keeps the key entry in inputResult and the current question's answer as a string, so
 * RestActivity can compare the two directly.
 */
package com.tallaria.huiben.ui.set.rest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tallaria.huiben.logic.Repository

class RestViewModel: ViewModel() {
    var isStoryPlay = false
    var answer = ""
    val inputResult = MutableLiveData<String>()

    /**
     * A null or empty entry starts fresh, so the first digit becomes the whole entry.
     */
    fun input(input: String){
        val sb = StringBuilder()
        if (!inputResult.value.isNullOrEmpty()){
            sb.append(inputResult.value)
        }
        sb.append(input)
        inputResult.value = sb.toString()
    }

    fun delete(){
        // Trims a one-, two- or three-digit entry by its last character. Any other length, or
        // null, is left unchanged.
        when(inputResult.value?.length){
            1 ->{
                inputResult.value = ""
            }
            2 ->{
                inputResult.value = inputResult.value?.subSequence(0,1).toString()
            }
            3 ->{
                inputResult.value = inputResult.value?.subSequence(0,2).toString()
            }
        }
    }

    fun clear(){
        inputResult.value = ""
    }

    fun getQuestion(): String{
        val num1 = getRandom()
        val num2 = getRandom()
        // Both factors come from 1 to 9. For 7 and 8 this stores "56" and returns "7 X 8 =".
        answer = "${num1 * num2}"
        return "$num1 X $num2 ="
    }

    private fun getRandom(): Int{
        return (1..9).random()
    }

    fun getSaveIntConstans(constans: String): Int{
        return Repository.getSaveIntConstans(constans)
    }
}
