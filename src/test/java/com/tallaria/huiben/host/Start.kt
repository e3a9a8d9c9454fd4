package com.tallaria.huiben.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the backend replacement, lets Robolectric create the Application named in
 * the manifest, launches the MAIN/LAUNCHER activity, then plays the user's steps (-Dsteps, separated by "|").
 * After the launch and after each step it writes target/start/NN.png of the window and prints the texts on screen.
 *
 * Steps: click:<text or id> | type:<id>=<text> | sms:<id> (types the last SMS code, as the phone's autofill would) |
 * item:<list id>:<position>[:<view id in the item>] | scroll:<list id>:<position> | page:<pager id>:<page> |
 * touch:<x>,<y> (window pixels, as in the PNGs) | back | wait:<milliseconds> | restart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val host = Host(File("target/start-state").apply { deleteRecursively() })
        val out = File("target/start").apply { deleteRecursively(); mkdirs() }
        var n = 0
        var outside = 0
        fun show(step: String) {
            val name = "%02d".format(n++)
            println("== $name $step -> ${if (host.exited) "app exited" else host.top?.javaClass?.simpleName}")
            if (host.exited) return
            host.texts().forEach { println("   $it") }
            host.others.drop(outside).forEach { println("   [outside the app] ${it.action} ${it.type.orEmpty()} ${it.data ?: ""}") }
            outside = host.others.size
            host.png(File(out, "$name.png"))
        }
        try {
            host.launch()
            show("launch")
            System.getProperty("steps").orEmpty().split('|').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
                if (host.exited) return@forEach
                val (verb, arg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
                when (verb) {
                    "click" -> host.click(arg)
                    "type" -> host.type(arg.substringBefore('='), arg.substringAfter('='))
                    "sms" -> host.type(arg, host.backend.lastSmsCode().orEmpty())
                    "item" -> arg.split(':').let { host.item(it[0], it[1].toInt(), it.getOrNull(2)) }
                    "scroll" -> host.scroll(arg.substringBefore(':'), arg.substringAfter(':').toInt())
                    "page" -> host.page(arg.substringBefore(':'), arg.substringAfter(':').toInt())
                    "touch" -> host.touch(arg.substringBefore(',').toFloat(), arg.substringAfter(',').toFloat())
                    "back" -> host.back()
                    "wait" -> host.advance(arg.toLong())
                    "restart" -> host.restart()
                    else -> error("unknown step '$step'")
                }
                show(step)
            }
        } finally {
            host.stop()
        }
    }
}
