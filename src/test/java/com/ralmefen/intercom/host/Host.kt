package com.ralmefen.intercom.host

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.Manifest.permission
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.support.design.widget.NavigationView
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.Toolbar
import android.text.Html
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The host's part of running the app, as Android does it: it launches the manifest's launcher
 * activity, starts the activities and services that the app asks for, runs the main looper, and
 * passes on what a user does (typing, taps, back). [command] takes one typed command and answers
 * with what the app shows; the start command (AppHost) and the jobs' tests use it alike.
 */
class Host {

    init {
        // The phone's own id, which a device has before any app starts; the application is made
        // after it (the test classes load it lazily).
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, ANDROID_ID)
    }

    val application: Application = RuntimeEnvironment.getApplication()

    init {
        // The install: the manifest's permissions that are not dangerous come with it.
        val requested = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(application).grantPermissions(*requested.orEmpty().filter { it !in DANGEROUS_PERMISSIONS }.toTypedArray())
        StandIns.endEarlierApps(application)
    }

    private val activities = ArrayList<ActivityController<out Activity>>()
    private val services = ArrayList<Service>()

    val activity: Activity? get() = activities.lastOrNull()?.get()

    /** Launches the activity that the manifest names as launcher, and lets it settle. */
    fun launch(): String {
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)
                ?: throw IllegalStateException("The manifest names no launcher activity")
        startActivity(intent)
        settle(SETTLE_MILLIS)
        return screen()
    }

    /** Runs one typed command and returns what the app shows after it, or a line saying what went wrong. */
    fun command(line: String): String {
        val words = line.trim().split(Regex("\\s+"), limit = 3)
        val rest = line.trim().substringAfter(' ', "").trim()
        val error: String? = when (words[0]) {
            "", "show" -> null
            "type" -> if (words.size < 2) "usage: type <view id> <text>" else type(words[1], if (words.size > 2) words[2] else "")
            "tap" -> if (rest.isEmpty()) "usage: tap <view id or text>" else tap(rest)
            "back" -> { activity?.onBackPressed(); null }
            "push" -> push(rest)
            "token" -> { StandIns.newPushToken(application); null }
            "ring" -> if (StandIns.ring()) null else "the intercom could not ring: SIP is not registered"
            "allow", "deny" -> answerPermissions(words[0] == "allow")
            "wait" -> {
                val seconds = rest.ifEmpty { "1" }.toDoubleOrNull()
                if (seconds == null) "usage: wait <seconds>" else { settle((seconds * 1000).toLong()); null }
            }
            "shot" -> if (rest.isEmpty()) "usage: shot <file.png>" else screenshot(File(rest))
            "bluetooth", "location" -> if (rest != "on" && rest != "off") "usage: ${words[0]} on|off" else { setting(words[0], rest == "on"); null }
            else -> "unknown command: ${words[0]} (commands: show, type, tap, back, push, token, ring, allow, deny, wait, shot, bluetooth, location)"
        }
        if (error != null) return error
        settle(SETTLE_MILLIS)
        return screen()
    }

    /** Runs the app a second at a time until the screen shows [text], for at most [seconds]; the screens seen go to [seen]. */
    fun waitFor(text: String, seconds: Int = 30, seen: StringBuilder = StringBuilder()): String {
        var screen = command("show")
        for (i in 0 until seconds) {
            seen.append(screen)
            if (screen.contains(text)) return screen
            screen = command("wait 1")
        }
        if (screen.contains(text)) return screen
        throw AssertionError("no \"$text\" on the screen:\n$screen")
    }

    /** Runs the main looper for the given real time, starting what the app asked for on the way. */
    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
            startRequested()
            Thread.sleep(STEP_MILLIS)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startRequested() {
        val shadowApplication = shadowOf(application)
        while (true) {
            val intent = shadowApplication.nextStartedActivity ?: break
            startActivity(intent)
        }
        while (true) {
            val intent = shadowApplication.nextStartedService ?: break
            startService(intent)
        }
        // A finished activity goes, and the one under it comes back.
        val top = activities.lastOrNull()
        if (top != null && top.get().isFinishing) {
            activities.removeAt(activities.size - 1)
            top.pause().stop().destroy()
            activities.lastOrNull()?.restart()?.resume()?.visible()
        }
    }

    private fun startActivity(intent: Intent) {
        val name = intent.component?.className
                ?: application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
                ?: return
        val top = activities.lastOrNull()
        if (top != null && top.get().javaClass.name == name) {
            // singleTop: the activity on top gets the intent.
            top.newIntent(intent)
            return
        }
        top?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        activities.add(Robolectric.buildActivity(type, intent).setup())
    }

    private fun startService(intent: Intent) {
        val name = intent.component?.className ?: return
        if (services.any { it.javaClass.name == name }) {
            services.first { it.javaClass.name == name }.onStartCommand(intent, 0, 1)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Service>
        services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1).get())
    }

    // What the app shows: the activity, the fragment on top, and each visible view's id and text.

    fun screen(): String {
        val activity = activity ?: return "no activity is running"
        val out = StringBuilder()
        out.append("activity: ").append(activity.javaClass.simpleName).append('\n')
        topFragment(activity)?.let { out.append("fragment: ").append(it.javaClass.simpleName).append('\n') }
        pendingPermissions()?.let { request ->
            out.append("permission request: ").append(request.requestedPermissions.joinToString { it.substringAfterLast('.') }).append(" (allow or deny)\n")
        }
        windows(activity).forEach { describe(it, out, 1) }
        return out.toString().trimEnd()
    }

    private fun topFragment(activity: Activity): Fragment? {
        if (activity !is FragmentActivity) return null
        var manager = activity.supportFragmentManager
        var top: Fragment? = null
        while (true) {
            // The navigation host's screen is the one on top; otherwise the last visible fragment.
            val visible = manager.findFragmentById(resourceId("navigation_fragment"))?.takeIf { it.isVisible }
                    ?: manager.fragments.lastOrNull { it.isVisible } ?: return top
            top = visible
            manager = visible.childFragmentManager
        }
    }

    private fun windows(activity: Activity): List<View> {
        val dialogs = ShadowDialog.getShownDialogs().filter(Dialog::isShowing).mapNotNull { it.window?.decorView }
        return listOf(activity.window.decorView) + dialogs
    }

    private fun describe(view: View, out: StringBuilder, depth: Int) {
        if (!view.isShown) return
        val id = idName(view)
        val text = textOf(view)
        var next = depth
        if (id != null || text != null) {
            out.append("  ".repeat(depth)).append(id ?: "-").append(' ').append(view.javaClass.simpleName)
            if (text != null) out.append(" \"").append(text).append('"')
            if (view is CompoundButton) out.append(if (view.isChecked) " [x]" else " [ ]")
            if (!view.isEnabled) out.append(" (disabled)")
            out.append('\n')
            next = depth + 1
        }
        if (view is Toolbar) view.menu?.let { menu ->
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                if (item.isVisible) out.append("  ".repeat(next)).append(resourceName(item.itemId) ?: "-").append(" MenuItem \"").append(item.title).append("\"\n")
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), out, next)
    }

    private fun textOf(view: View): String? {
        // A web view shows the text of the page that the app loaded into it.
        if (view is WebView) return shadowOf(view).lastLoadDataWithBaseURL?.data?.let {
            Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString().replace(Regex("\\s+"), " ").trim()
        }
        if (view !is TextView) return null
        val text = view.text?.toString() ?: return null
        if (text.isEmpty()) return view.hint?.let { "($it)" }
        return if (view.transformationMethod is PasswordTransformationMethod) "•".repeat(text.length) else text
    }

    // The toolbar's navigation button has no id; it stands for the action bar's home item.
    private fun idName(view: View): String? = if (view.id != View.NO_ID) resourceName(view.id)
            else if (view is ImageButton && (view.parent as? Toolbar)?.navigationIcon == view.drawable) "home" else null

    private fun resourceName(id: Int): String? =
            try { application.resources.getResourceEntryName(id) } catch (e: Exception) { null }

    // What a user does.

    private fun shownViews(): List<View> {
        val activity = activity ?: return emptyList()
        val all = ArrayList<View>()
        fun walk(view: View) {
            if (!view.isShown) return
            all.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Dialogs first: they lie over the activity.
        windows(activity).reversed().forEach(::walk)
        return all
    }

    private fun findView(key: String): View? {
        val views = shownViews()
        return views.firstOrNull { idName(it) == key }
                ?: views.firstOrNull { (it as? TextView)?.text?.toString() == key }
                ?: views.firstOrNull { (it as? TextView)?.text?.toString().equals(key, ignoreCase = true) }
    }

    private fun type(key: String, text: String): String? {
        val view = findView(key) ?: return "no view: $key"
        val field = view as? EditText ?: (view as? ViewGroup)?.let(::firstEditText) ?: return "not a text field: $key"
        field.requestFocus()
        field.setText(text)
        return null
    }

    private fun firstEditText(group: ViewGroup): EditText? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is EditText) return child
            if (child is ViewGroup) firstEditText(child)?.let { return it }
        }
        return null
    }

    private fun tap(key: String): String? {
        val view = findView(key)
        if (view == null) {
            // Menu items: the toolbar's and the drawer's.
            val id = application.resources.getIdentifier(key, "id", application.packageName)
            val menus = shownViews().mapNotNull { (it as? Toolbar)?.menu ?: (it as? NavigationView)?.menu }
                    .plus(listOfNotNull(activity?.findViewById<NavigationView>(resourceId("navigationView"))?.menu))
            val menu = menus.firstOrNull { id != 0 && it.findItem(id) != null }
                    ?: menus.firstOrNull { m -> (0 until m.size()).any { m.getItem(it).title?.toString() == key } }
                    ?: return "no view: $key"
            val itemId = if (id != 0 && menu.findItem(id) != null) id
            else (0 until menu.size()).map { menu.getItem(it) }.first { it.title?.toString() == key }.itemId
            menu.performIdentifierAction(itemId, 0)
            return null
        }
        // A label inside a clickable row taps the row.
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        if (target == null) return "not clickable: $key"
        if (!target.isEnabled) return "disabled: $key"
        target.performClick()
        return null
    }

    private fun resourceId(name: String) = application.resources.getIdentifier(name, "id", application.packageName)

    private fun push(data: String): String? {
        val values = LinkedHashMap<String, String>()
        for (pair in data.split(Regex("\\s+")).filter(String::isNotEmpty)) {
            val key = pair.substringBefore('=', "")
            if (key.isEmpty()) return "usage: push key=value ..."
            values[key] = pair.substringAfter('=')
        }
        StandIns.push(application, values)
        return null
    }

    /** The phone's settings: Bluetooth on or off; location on (with the app's location permission granted) or off. */
    private fun setting(name: String, on: Boolean) {
        if (name == "bluetooth") {
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on)
            application.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_STATE, if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF))
        } else {
            if (on) shadowOf(application).grantPermissions(permission.ACCESS_COARSE_LOCATION)
            shadowOf(application.getSystemService(LocationManager::class.java)).setLocationEnabled(on)
        }
    }

    // The system's permission dialog: the activity is paused under it, gets the user's answer and resumes.

    private var answeredPermissions: ShadowActivity.PermissionsRequest? = null

    private fun pendingPermissions() = activity?.let { shadowOf(it).lastRequestedPermission }?.takeIf { it !== answeredPermissions }

    private fun answerPermissions(allow: Boolean): String? {
        val request = pendingPermissions() ?: return "no permission request"
        answeredPermissions = request
        val names = request.requestedPermissions
        if (allow) shadowOf(application).grantPermissions(*names) else shadowOf(application).denyPermissions(*names)
        val top = activities.last().pause()
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        top.get().onRequestPermissionsResult(request.requestCode, names, IntArray(names.size) { result })
        top.resume()
        return null
    }

    private fun screenshot(file: File): String? {
        val activity = activity ?: return "no activity is running"
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) return "the screen has no size yet"
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        for (dialog in windows(activity).drop(1)) {
            canvas.save()
            canvas.translate(((root.width - dialog.width) / 2).toFloat(), ((root.height - dialog.height) / 2).toFloat())
            dialog.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "saved ${file.path} (${root.width}x${root.height})"
    }

    companion object {
        private const val STEP_MILLIS = 20L
        private const val SETTLE_MILLIS = 1500L
        private const val ANDROID_ID = "5a11ce0000000001"
        /** Android's dangerous permissions, which the user grants at run time (the usual ones). */
        private val DANGEROUS_PERMISSIONS = setOf(permission.RECORD_AUDIO, permission.READ_PHONE_STATE, permission.CALL_PHONE,
                permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION, permission.CAMERA, permission.READ_CONTACTS,
                permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE, permission.BLUETOOTH_SCAN, permission.BLUETOOTH_CONNECT)
    }
}
