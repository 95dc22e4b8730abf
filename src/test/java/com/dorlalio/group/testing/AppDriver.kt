package com.dorlalio.group.testing

import android.app.Activity
import app.login.mvp.LoginModel
import app.ui.ext.AppUtils
import com.dorlalio.group.utils.EGetSSPUtils
import android.app.Dialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/**
 * Plays the system's part for the app under Robolectric: starts the manifest's launcher activity,
 * starts each activity the app asks for, destroys those it finishes, runs the main looper while the
 * app's background work comes back, and lets a caller tap, type and read the screen.
 */
class AppDriver {
    val app: android.app.Application = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<ActivityController<out Activity>>()

    val top: Activity? get() = stack.lastOrNull()?.get()

    /** Activities started for a result: the activity that asked and its request code. */
    private val resultTo = mutableMapOf<Activity, Pair<Activity, Int>>()

    /** Intents the app sent to other apps (system settings, package installer, store), oldest first. */
    val outside = mutableListOf<Intent>()

    /**
     * The camera entry lets an image-capture intent resolve to another package, so settle keeps it
     * in outside, where pick finds it.
     */
    init {
        // The device has been on for a while and has a camera app.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        val camera = ActivityInfo().apply { packageName = "com.android.camera"; name = "$packageName.Camera"; applicationInfo = ApplicationInfo() }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply { activityInfo = camera })
    }

    /** Starts the app from its launcher entry, as the home screen does. */
    fun launch(): AppDriver {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        start(intent)
        return settle()
    }

    /** Android makes the screen on top anew (as on a rotation), handing it the state it saved. */
    fun recreate(): AppDriver {
        stack.last().recreate()
        return settle()
    }

    /** Closes every screen and launches the app again in the same process, as a user reopening it. */
    fun relaunch(): AppDriver {
        // Finishes from the top down; settle(200) then destroys them before the new launch.
        stack.toList().asReversed().forEach { it.get().finish() }
        settle(200)
        return launch()
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className ?: error("no activity for $intent")
        // Finished instances are skipped by deliverToExisting, so after CLEAR_TASK a new instance
        // always starts.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.get().finish() }
        if (deliverToExisting(intent, name)) return
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            // The newest instance of that class and every screen above it finish; a new one then
            // starts.
            val at = stack.indexOfLast { it.get().javaClass.name == name }
            if (at >= 0) stack.subList(at, stack.size).forEach { it.get().finish() }
        }
        // Destroys finished screens first, so a finished top is not paused again and its result
        // reaches the asker.
        reap()
        // Order as Android does it: the old top pauses, the new one is created, started and
        // resumed, then the old one stops.
        stack.lastOrNull()?.pause()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent)
        stack.add(controller)
        controller.setup()
        stack.getOrNull(stack.size - 2)?.let { if (!it.get().isFinishing) it.stop() }
    }

    /**
     * As Android does for a singleTask activity already running (and for a singleTop one, or a
     * SINGLE_TOP intent, at the top or brought there by CLEAR_TOP): closes the screens above it and
     * hands it the intent through onNewIntent instead of starting a new instance.
     */
    private fun deliverToExisting(intent: Intent, name: String): Boolean {
        // Instances already finishing don't count as running.
        val at = stack.indexOfLast { it.get().javaClass.name == name && !it.get().isFinishing }
        if (at < 0) return false
        val mode = app.packageManager.getActivityInfo(ComponentName(app, name), 0).launchMode
        val singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        val reachesTop = at == stack.lastIndex || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0
        // Standard activities, and singleTop ones not reaching the top, start anew.
        if (mode != ActivityInfo.LAUNCH_SINGLE_TASK && mode != ActivityInfo.LAUNCH_SINGLE_INSTANCE && !(singleTop && reachesTop)) return false
        val existing = stack[at]
        stack.subList(at + 1, stack.size).forEach { it.get().finish() }
        // reap destroys the screens above and resumes this one before it gets the intent.
        reap()
        existing.newIntent(intent)
        return true
    }

    /** Destroys finished activities and brings the new top back to the front. */
    private fun reap(): Boolean {
        var changed = false
        while (true) {
            // The highest finishing screen, whether or not it is on top.
            val finished = stack.lastOrNull { it.get().isFinishing } ?: break
            val wasTop = finished === stack.last()
            // Only the top was resumed, so only it is paused; the rest are already stopped.
            if (wasTop) finished.pause()
            finished.stop().destroy()
            stack.remove(finished)
            // The asker gets the result code and data the finished screen set, after it is
            // destroyed.
            resultTo.remove(finished.get())?.let { (to, code) ->
                val result = shadowOf(finished.get())
                shadowOf(to).callOnActivityResult(code, result.resultCode, result.resultIntent)
            }
            changed = true
            if (wasTop) stack.lastOrNull()?.let { if (!it.get().isFinishing) it.restart().resume() }
        }
        return changed
    }

    /**
     * Runs the main looper, starts and finishes activities as the app asks, until nothing has
     * happened for [quietMs] (background requests and timers get real time to come back).
     */
    fun settle(quietMs: Long = 1500, timeoutMs: Long = 20_000): AppDriver {
        // After timeoutMs settle returns without failing, even if the app never went quiet.
        val end = System.currentTimeMillis() + timeoutMs
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            var acted = reap()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                val requester = top
                // -1 when the start was not for a result.
                val requestCode = requester?.let { shadowOf(it).nextStartedActivityForResult?.requestCode } ?: -1
                val own = next.component ?: ownActivity(next)
                // Another app's intent is only recorded, never started.
                if (own == null) outside += next else start(next.setComponent(own))
                // Recorded only when a new screen came on top; reap delivers the result when it
                // finishes.
                if (requestCode >= 0 && requester != null && top !== requester) resultTo[top!!] = requester to requestCode
                acted = true
            }
            // Any start, finish or running HTTP call resets the quiet time; by default 1.5 s of
            // none ends the wait.
            if (acted || requestsRunning()) quietSince = System.currentTimeMillis()
            else if (System.currentTimeMillis() - quietSince >= quietMs) break
            // Real time for background threads to answer.
            Thread.sleep(20)
        }
        return this
    }

    /** The app's own screen that a link opens, as Android resolves it; null for another app's. */
    private fun ownActivity(intent: Intent): ComponentName? =
        app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
            ?.takeIf { it.packageName == app.packageName }?.let { ComponentName(it.packageName, it.name) }

    /** Taps the newest of the app's notifications in the status bar, as a person does. */
    fun openNotification(): AppDriver {
        val manager = app.getSystemService(NotificationManager::class.java)
        // Ties in post time go to the higher id.
        val newest = manager.activeNotifications.maxWithOrNull(compareBy({ it.postTime }, { it.id }))
            ?: error("the app shows no notification")
        newest.notification.contentIntent.send()
        return settle()
    }

    /** Requests of the app's HTTP client still waiting for their answer. */
    private fun requestsRunning(): Boolean {
        val manager = com.dorlalio.library.network.HttpManager.instance
        // Reads the Kotlin lazy delegate's backing field by its generated name; renaming
        // retrofitClient breaks this. Reading value before it is initialized would create the
        // client.
        val lazy = manager.javaClass.getDeclaredField("retrofitClient\$delegate").apply { isAccessible = true }.get(manager) as Lazy<*>
        if (!lazy.isInitialized()) return false
        val client = (lazy.value as retrofit2.Retrofit).callFactory() as okhttp3.OkHttpClient
        return client.dispatcher.runningCallsCount() > 0
    }

    /** The dialog on top of the screen, if one shows. */
    val dialog: Dialog? get() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /**
     * The dialog comes first, so find and tapText prefer its views over those beneath.
     */
    private fun roots(): List<View> = listOfNotNull(dialog?.window?.decorView, top?.window?.decorView)

    /** "parent/child" finds the child inside that parent (ids repeat inside custom views). */
    fun find(idName: String): View {
        val names = idName.split('/')
        val ids = names.map { name ->
            app.resources.getIdentifier(name, "id", app.packageName).also { require(it != 0) { "no view id named $name" } }
        }
        // The first root in which the whole "parent/child" path resolves.
        return roots().firstNotNullOfOrNull { root ->
            ids.fold<Int, View?>(root) { parent, id -> parent?.findViewById(id) }
        } ?: error("no view $idName on the screen: ${describe()}")
    }

    /**
     * A person's tap reaches a view only when it shows and is enabled; a tap on any other view does
     * nothing, and [Untouchable] tells of it.
     */
    class Untouchable(message: String) : IllegalStateException(message)

    private fun touchable(view: View, name: String): View {
        /**
         * isShown is false when the view or any ancestor is not visible.
         */
        if (!view.isShown) throw Untouchable("$name is not shown")
        if (!view.isEnabled) throw Untouchable("$name is disabled")
        return view
    }

    fun tap(idName: String): AppDriver = tap(find(idName), idName)

    /** Taps this view (a list row, or a button in one, whose id repeats), as a person does. */
    fun tap(view: View, name: String = view.toString()): AppDriver {
        // A view without a click handler fails here, unlike Untouchable, which the start command
        // passes over.
        check(touchable(view, name).performClick()) { "$name does not react to a tap" }
        return settle()
    }

    /** Taps the text shown on the screen, through the nearest view around it that takes taps (a list row). */
    fun tapText(text: String): AppDriver {
        // Scrolling is tried only when no shown view has the text.
        var view: View? = roots().firstNotNullOfOrNull { withText(it, text) } ?: scrollTo(text)
            ?: error("no \"$text\" on the screen: ${describe()}")
        // The nearest ancestor that takes taps receives it, as for a list row.
        while (view != null && !view.isClickable) view = view.parent as? View
        return tap(view ?: error("\"$text\" does not react to a tap"), "\"$text\"")
    }

    /** Scrolls the screen's lists down, as a person does, until the text shows. */
    private fun scrollTo(text: String): View? {
        val lists = mutableListOf<androidx.recyclerview.widget.RecyclerView>()
        fun collect(v: View) {
            if (v is androidx.recyclerview.widget.RecyclerView) lists += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        roots().forEach { collect(it) }
        for (list in lists) {
            while (list.canScrollVertically(1)) {
                // Half a list height per step; idle lets newly shown rows bind. Lists stay where
                // they were scrolled.
                list.scrollBy(0, list.height / 2)
                shadowOf(Looper.getMainLooper()).idle()
                withText(list, text)?.let { return it }
            }
        }
        return null
    }

    private fun withText(view: View, text: String): View? {
        // Hidden subtrees are skipped; the whole text must match exactly.
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text?.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) withText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Types into the view (or the first text field inside it). */
    fun type(idName: String, text: String): AppDriver {
        val view = find(idName)
        val field = view as? EditText ?: firstOf(view, EditText::class.java) ?: error("$idName holds no text field")
        if (!field.isEnabled) throw Untouchable("$idName is disabled")
        // Replaces the text; idle runs what the field's listeners posted. The caller settles.
        field.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    /**
     * The person picks these picture files, which takes a moment: the camera app, when the app has
     * asked it for a photo, takes the first (the device's media store keeps it where the app asked);
     * otherwise the picture library's gallery selects each, from the device's Pictures folder (its
     * message shows if it refuses one), and Done confirms them.
     */
    fun pick(vararg files: File): AppDriver {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Only when the latest outside intent is a capture; it is removed so a later pick doesn't
        // answer it again.
        val camera = outside.lastOrNull()?.takeIf { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        if (camera != null) {
            outside.remove(camera)
            val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            // The content resolver hands back files[0] for the Uri the app gave the camera.
            shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { files[0].inputStream() }
            shadowOf(top).receiveResult(camera, Activity.RESULT_OK, Intent())
            return settle()
        }
        // The newest gallery fragment; fails if the screen is not a FragmentActivity.
        val gallery = (top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<PictureCommonFragment>().last()
        val pictures = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        // A same-named file already in Pictures is overwritten.
        files.forEach { gallery.confirmSelect(LocalMedia.generateLocalMedia(app, it.copyTo(File(pictures, it.name), true).path), false) }
        return tap("ps_complete_select")
    }

    /** The device's location service gets this position (a satellite fix), as where the device is. */
    fun locate(lat: Double, lng: Double): AppDriver {
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        return this
    }

    /** A person drags the screen's map (the vendor's map the app shows here) until the point lies at its centre. */
    fun drag(lat: Double, lng: Double): AppDriver {
        (firstOf(find("mapView"), com.amap.api.maps.MapView::class.java) ?: error("no map to drag")).dragTo(lat, lng)
        return settle()
    }

    private fun <T> firstOf(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) firstOf(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** The texts a person sees in a window. */
    fun texts(root: View?): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            // An empty field shows its hint in brackets.
            if (v is TextView) (v.text?.toString()?.takeIf { it.isNotBlank() } ?: (v as? EditText)?.hint?.let { "[$it]" })?.let { out += it.toString() }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return out
    }

    /** The latest toast's text. */
    val toast: String?
        get() = ShadowToast.getLatestToast()?.let { t -> ShadowToast.getTextOfLatestToast() ?: t.view?.let { texts(it).joinToString(" ") } }

    /** Toasts already described: a toast is told once, by the description after it showed. */
    private var toastsDescribed = 0

    fun describe(): String = buildString {
        append("Activity: ").append(top?.javaClass?.name ?: "(none)").append('\n')
        append("  texts: ").append(texts(top?.window?.decorView)).append('\n')
        dialog?.let { append("Dialog: ").append(it.javaClass.name).append("\n  texts: ").append(texts(it.window?.decorView)).append('\n') }
        // A toast is printed once, by the first description after it showed.
        if (ShadowToast.shownToastCount() > toastsDescribed) toast?.let { append("Toast: ").append(it).append('\n') }
        toastsDescribed = ShadowToast.shownToastCount()
    }

    companion object {
        /**
         * The app opened by the seeded shop 855 12345678, signed in through the server earlier and
         * its store's review passed: it lands on the main screen.
         */
        fun returningShop(): AppDriver {
            // Saved before launch, so the app starts with them already stored.
            EGetSSPUtils.putBoolean("agree_privacy", true)
            AppUtils.saveUserInfo(LoginModel().login("12345678", "shop855pass", "855").blockingFirst().data)
            AppUtils.saveReviewStatus("1")
            return AppDriver().launch()
        }

        /** The returning shop's main screen, the update offer put off, then the home menu's entry [titleRes]. */
        fun fromHomeMenu(titleRes: Int): AppDriver =
            returningShop().tap("updateVersionSkip").tapText(RuntimeEnvironment.getApplication().getString(titleRes))
    }

    /** Draws the screen, with the dialog on top, into a PNG file. */
    fun screenshot(file: File) {
        val decor = top?.window?.decorView ?: return
        // 1080 × 1920 when the screen has not been laid out.
        val width = decor.width.takeIf { it > 0 } ?: 1080
        val height = decor.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        dialog?.window?.decorView?.let { d ->
            canvas.drawColor(0x66000000)
            canvas.save()
            // Centres the dialog over the screen.
            canvas.translate(((width - d.width) / 2).toFloat(), ((height - d.height) / 2).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        // PNG is lossless and ignores the quality of 100.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
