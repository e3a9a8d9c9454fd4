/*
 * Offers several ways to launch an activity by class, each building an Intent with optional extras
 * and the NEW_TASK and CLEAR_TOP flags.
 */
package com.tallaria.huiben.utils.kt

import android.content.Context
import android.content.Intent
import android.os.Bundle

fun Context.startAction(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    if (null != bundle) intent.putExtras(bundle)
    // Assigning flags replaces any earlier flags. NEW_TASK lets a non-Activity Context start
    // activities, and CLEAR_TOP finishes activities above an existing instance of cls in the task.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    startActivity(intent)
}
fun Class<*>.startAction(context:Context,bundle: Bundle? = null){
    val intent = Intent(context,this)
    if (null != bundle) intent.putExtras(bundle)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    context.startActivity(intent)
}

@JvmName("startActionOf")
fun startAction(context: Context, cls: Class<*>, bundle: Bundle? = null) = context.startAction(cls, bundle)

/**
 * The reified T resolves to T::class.java, so callers can write startAction<SomeActivity>()
 * without passing a class.
 */
inline fun <reified T> Context.startAction(bundle: Bundle? = null) = startAction(T::class.java, bundle)
