package com.tallaria.huiben.host

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Dialog
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import java.io.File
import java.net.URL
import java.nio.file.Files
import java.security.Permission
import java.time.Duration

/** The app asked the process to end (System.exit). */
class ProcessExit : SecurityException("process exit")

/**
 * The host's part of running the app under Robolectric, as a device and its system would do it: the backend
 * replacement as the network (the JVM's HTTP proxy), the activity stack (started activities are launched,
 * finished ones destroyed), started services, a media decoder, a photo gallery (Gallery), the data partition's size, the clock, and input
 * (clicks, typing, taps, back).
 * It holds no screen logic of the app.
 */
class Host(stateDir: File = Files.createTempDirectory("backend").toFile()) {
    val app: Application = ApplicationProvider.getApplicationContext()
    val backend: Backend = Backend.start(0, stateDir)
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val services = LinkedHashMap<String, ServiceController<out Service>>()
    var exited = false
        private set
    /** Started intents that no screen of the app answers (the package installer, a share sheet), oldest first. */
    val others = ArrayList<Intent>()
    private val securityManager: SecurityManager? = System.getSecurityManager()

    init {
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", backend.port().toString())
        AndroidHttp.install()
        ShadowStatFs.registerStats("/", 262144, 262144, 262144) // 1 GB of storage, all of it free
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // a phone's shared storage is there
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // View animations advance as the view is drawn, as on a device: Robolectric's own runner would step an
        // endless one (the loading spinner) frame after frame and never let the main looper go idle.
        ShadowView.setUseRealViewAnimations(true)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4_000_000, 3_000_000, 3_000_000)
        Gallery.install()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            // only the app's own exit ends "the process"; the test runner's exit goes through
            override fun checkExit(status: Int) {
                if (Thread.currentThread().stackTrace.any { it.className.startsWith("com.tallaria.huiben.") }) throw ProcessExit()
            }
        })
    }

    val top: Activity? get() = stack.lastOrNull()?.get()

    /** Starts the activity whose intent filter is MAIN/LAUNCHER, as a launcher does. */
    fun launch(): Host {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        start(Intent(main).setComponent(ComponentName(app, info.name)))
        return settle()
    }

    /** Lets the app run until done() holds: network answers, downloads and background writes can outlast one quiet spell. */
    fun until(done: () -> Boolean): Host {
        repeat(300) { if (done()) return this; Thread.sleep(100); settle() }
        error("timed out on $top\n${texts().joinToString("\n")}")
    }

    /** Lets the app run until it is quiet: main-thread work done, started screens and services up, network answered. */
    fun settle(maxMillis: Long = 30_000): Host {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + maxMillis
        var quiet = 0
        while (quiet < 15 && System.currentTimeMillis() < end && !exited) {
            val busy = guard { looper.idleFor(Duration.ofMillis(16)); dispatch() } // a frame's time passes each round
            quiet = if (busy || !looper.isIdle || working()) 0 else quiet + 1
            Thread.sleep(20)
        }
        return this
    }

    /** The app still works off the main thread: a request in flight or just answered, or app code running on another thread. */
    private fun working() = !backend.quietFor(300) || Thread.getAllStackTraces().any { (thread, stack) ->
        thread != Thread.currentThread() && (thread.name.startsWith("OkHttp http") ||
            thread.state == Thread.State.RUNNABLE && stack.any { it.className.startsWith("com.tallaria.huiben.") })
    }

    /** Moves the clock on, running what falls due (timers, delayed work), then settles. */
    fun advance(millis: Long): Host {
        var left = millis
        while (left > 0 && !exited) {
            val step = minOf(left, 500)
            guard { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step)); dispatch() }
            left -= step
        }
        return settle()
    }

    private fun guard(block: () -> Boolean): Boolean = try {
        block()
    } catch (e: ProcessExit) {
        exited = true
        false
    } catch (e: RuntimeException) {
        if (e.cause is ProcessExit || e.cause?.cause is ProcessExit) { exited = true; false } else throw e
    }

    /** Launches started activities and services, stops stopped ones, destroys finished screens. True if anything changed. */
    private fun dispatch(): Boolean {
        var changed = false
        val shadowApp = shadowOf(app)
        while (true) {
            val intent = shadowApp.nextStartedActivity ?: break
            start(intent); changed = true
        }
        while (true) {
            val intent = shadowApp.nextStartedService ?: break
            val name = intent.component?.className ?: continue
            val controller = services.getOrPut(name) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
            }
            controller.startCommand(0, services.size); changed = true
        }
        while (true) {
            val intent = shadowApp.nextStoppedService ?: break
            services.remove(intent.component?.className)?.destroy(); changed = true
        }
        services.entries.removeIf { (_, c) -> shadowOf(c.get()).isStoppedBySelf.also { if (it) c.destroy() } }.let { changed = changed || it }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(services.keys.map { name ->
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, name); started = true }
        })
        val finished = stack.filter { it.get().isFinishing }
        if (finished.isNotEmpty()) {
            val wasTop = stack.last() in finished
            finished.asReversed().forEach { it.pause().stop().destroy() }
            stack.removeAll(finished)
            if (wasTop) stack.lastOrNull()?.restart()?.resume()
            changed = true
        }
        return changed
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className ?: return run { others += intent }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.get().finish() }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            val at = stack.indexOfFirst { it.get().javaClass.name == name }
            if (at >= 0) stack.subList(at, stack.size).asReversed().forEach { it.get().finish() }
        }
        val below = stack.lastOrNull()?.takeUnless { it.get().isFinishing }
        below?.pause()
        @Suppress("UNCHECKED_CAST")
        stack += Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        below?.stop()
    }

    /** Ends every screen and starts the app again from its launcher entry (the process and its stored data stay). */
    fun restart(): Host {
        stack.asReversed().forEach { it.pause().stop().destroy() }
        stack.clear()
        return launch()
    }

    fun stop() {
        stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        services.values.forEach { runCatching { it.destroy() } }
        backend.stop()
        System.setSecurityManager(securityManager)
    }

    /** The showing dialog, unless its screen is gone (a device removes the windows of a destroyed activity). */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && activityOf(it.context)?.isDestroyed != true }

    private tailrec fun activityOf(c: Context?): Activity? = if (c is ContextWrapper && c !is Activity) activityOf(c.baseContext) else c as? Activity

    /** The windows on screen, top first: a showing dialog, then the top activity. */
    private fun windows(): List<View> = listOfNotNull(
        dialog()?.window?.decorView,
        top?.window?.decorView,
    )

    /** Finds a shown view by its id name or its text (whole text first, then contained). */
    fun find(key: String): View? {
        for (root in windows()) {
            val views = all(root).filter { it.isShown }
            views.firstOrNull { idName(it) == key }?.let { return it }
            views.firstOrNull { (it as? TextView)?.text?.toString() == key }?.let { return it }
            views.firstOrNull { (it as? TextView)?.text?.contains(key) == true }?.let { return it }
        }
        return null
    }

    private fun need(key: String) = find(key) ?: error("nothing on screen matches '$key'\n${texts().joinToString("\n")}")

    fun click(key: String): Host {
        val view = need(key)
        val text = (view as? TextView)?.text
        val span = (text as? Spanned)?.let { s ->
            s.getSpans(0, s.length, ClickableSpan::class.java).firstOrNull { s.substring(s.getSpanStart(it), s.getSpanEnd(it)).contains(key) }
        }
        guard { if (span != null) span.onClick(view) else clickable(view).performClick(); false }
        return settle()
    }

    private fun clickable(view: View): View {
        var v: View = view
        while (!v.isClickable && v.parent is View) v = v.parent as View
        return if (v.isClickable) v else view
    }

    /** Taps the window at (x, y), in the pixels of the PNGs, as a finger does; the window is drawn first, as a device shows it before it is touched. */
    fun touch(x: Float, y: Float): Host {
        val root = top?.window?.decorView ?: return this
        layout(root)
        root.draw(Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)))
        val time = SystemClock.uptimeMillis()
        guard {
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { root.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0)) }
            false
        }
        return settle()
    }

    fun type(key: String, text: String): Host {
        (need(key) as EditText).setText(text)
        return settle()
    }

    /** Clicks the item at a position of a list (scrolling it into view first), or the view of id [child] in it. */
    fun item(key: String, position: Int, child: String? = null): Host {
        val list = need(key) as RecyclerView
        list.scrollToPosition(position)
        layout(list)
        val holder = list.findViewHolderForAdapterPosition(position) ?: error("no item $position in $key")
        val view = if (child == null) holder.itemView else all(holder.itemView).firstOrNull { idName(it) == child } ?: error("no $child in item $position of $key")
        guard { view.performClick(); false }
        return settle()
    }

    fun scroll(key: String, position: Int): Host {
        val list = need(key) as RecyclerView
        list.scrollToPosition(position)
        layout(list)
        return settle()
    }

    fun page(key: String, page: Int): Host {
        (need(key) as ViewPager2).currentItem = page
        return settle()
    }

    fun back(): Host {
        guard {
            val dialog = dialog()
            if (dialog != null) dialog.onBackPressed()
            else top?.let { a ->   // the key goes down and up, as on a device: the activity acts on the pair
                a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            false
        }
        return settle()
    }

    private fun layout(view: View) {
        val root = view.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(root.left, root.top, root.right, root.bottom)
    }

    /** The text of the TextView that [key] finds. */
    fun text(key: String) = (find(key) as TextView).text.toString()

    /** The texts on screen, top window first, with the latest toast. */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        windows().forEach { root ->
            all(root).filter { it.isShown && it is TextView }.forEach {
                val tv = it as TextView
                val text = tv.text?.toString().orEmpty().ifEmpty { tv.hint?.let { h -> "($h)" }.orEmpty() }
                if (text.isNotBlank()) out += "[${idName(tv) ?: tv.javaClass.simpleName}] ${text.replace('\n', ' ')}"
            }
            all(root).filter { it.isShown && it is WebView }.forEach { out += "[web] ${page(it as WebView).replace('\n', ' ')}" }
        }
        ShadowToast.getTextOfLatestToast()?.let { out += "[toast] $it" }
        return out
    }

    /** Draws the top activity's window, and a showing dialog over it, into a PNG. */
    fun png(file: File) {
        val root = top?.window?.decorView ?: return
        layout(root)
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog()?.window?.decorView?.let { d ->
            canvas.save()
            canvas.translate(((root.width - d.width) / 2).toFloat(), ((root.height - d.height) / 2).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        all(root).filter { it.isShown && it is WebView }.forEach { web ->
            val at = IntArray(2).also { web.getLocationInWindow(it) }
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 16 * web.resources.displayMetrics.density }
            val text = page(web as WebView)
            canvas.save()
            canvas.translate(at[0] + paint.textSize, at[1] + paint.textSize)
            StaticLayout.Builder.obtain(text, 0, text.length, paint, maxOf(root.width - at[0] - 2 * paint.textSize.toInt(), 1)).build().draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The text a WebView shows: the body of the page it last loaded, fetched over the network as its engine would. */
    private fun page(web: WebView): String = shadowOf(web).lastLoadedUrl?.takeIf { it.startsWith("http") }?.let { url ->
        runCatching { Html.fromHtml(URL(url).readText().substringAfter("<body").substringAfter(">"), 0).toString().trim() }.getOrNull()
    }.orEmpty()

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
}
