/*
 * Starts Glide preloads for image URLs and hands each successfully loaded drawable to the caller's
 * listener. setUpImageLoader chooses local or remote mode, cancels pending loads and installs the
 * matching network loader in Glide's registry. loadImage refuses a URL when a limit, duplicate or
 * mode check fails; otherwise it starts a preload and records it in targets, keyed by URL, and in
 * downloaded. The request listener logs each outcome to caseLog, removes the finished target and,
 * on failure, cancels every pending load through stopAll.
 */
package com.ralmefen.intercom.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.Priority
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ralmefen.cloudcommunication.UserAgent
import com.ralmefen.intercom.logger.cases.screenshot.LoadCaseLog
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import java.io.InputStream
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import timber.log.Timber

@Singleton
class ImageLoader @Inject constructor(
    private val context: Context,
    @Named("webSocketClient") private val client: OkHttpClient,
    private val caseLog: LoadCaseLog,
    private val userAgent: UserAgent
) {

    /**
     * Counts accepted requests; every CLEAR_ON-th one (the 256th) cancels all pending loads before
     * it starts its own.
     */
    private var clearOnCounter = 0

    private var localMode: Boolean = false

    /**
     * In-flight preload targets keyed by URL; its size caps concurrent loads at
     * MAXIMUM_IMAGES_IN_DOWNLOAD.
     */
    private val targets: MutableMap<String, Target<Drawable>> = Collections.synchronizedMap(LinkedHashMap())
    /**
     * URLs accepted so far, checked only in remote mode; emptied whole once it reaches
     * MAXIMUM_DOWNLOADS.
     */
    private val downloaded: MutableSet<String> = LinkedHashSet()

    fun isInLocalMode(): Boolean {
        return localMode
    }

    /**
     * In local mode the injected OkHttp client fetches GlideUrl streams; otherwise Glide's
     * HttpURLConnection-based loader does.
     */
    fun setUpImageLoader(local: Boolean) {
        Timber.d("Image loader setup, local mode: $local")
        localMode = local
        stopAll()
        Glide.get(context).run {
            setMemoryCategory(MemoryCategory.HIGH)
            registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                when {
                    localMode -> OkHttpUrlLoader.Factory(client)
                    else -> HttpGlideUrlLoader.Factory()
                }
            )
        }
    }

    private fun buildUrl(url: String) = GlideUrl(url, buildHeaders())

    /**
     * Each GlideUrl gets its own Headers object, whose User-Agent value is rebuilt on every
     * getHeaders call.
     */
    private fun buildHeaders() =
        object : Headers {
            override fun getHeaders(): MutableMap<String, String> = mutableMapOf(USER_AGENT_HEADER to userAgent.buildHeader())
        }

    fun loadDashboardImage(url: String, view: ImageView, listener: OnLoadedListener) {
        Timber.d("loadDashboardImage() --> listener")
        loadImage(url, view, listener)
    }

    fun loadImage(url: String, view: ImageView, listener: OnLoadedListener) {
        Timber.d("Image loader, local mode: $localMode")
        try {
            Timber.d("Images in download: ${targets.size}, maximum limit: $MAXIMUM_IMAGES_IN_DOWNLOAD")
            // The first matching branch wins, so the order matters. With 2 targets pending, any
            // URL is refused. In remote mode a URL containing live/image.jpg is refused, and in
            // local mode any URL without it is refused. The downloaded check applies only in
            // remote mode, so the local live image can be fetched again on each call.
            when {
                targets.size >= MAXIMUM_IMAGES_IN_DOWNLOAD -> Timber.d("Images download limit is reached")
                targets.containsKey(url) -> Timber.d("Image is already in download, url=$url")
                !localMode && downloaded.contains(url) -> Timber.d("Image is already downloaded, url=$url")
                localMode && !url.contains(LOCAL_URL_PART, true) -> Timber.d("Image is not supported in local mode, url=$url")
                !localMode && url.contains(LOCAL_URL_PART, true) -> Timber.d("Image is not supported in remote mode, url=$url")
                !view.isAttachedToWindow -> Timber.d("Image view is not attached to window")
                else -> {
                    // Periodically drops all pending targets
                    clearOnCounter++
                    if (clearOnCounter >= CLEAR_ON) {
                        Timber.d("Targets clear execution start, counter=$clearOnCounter")
                        clearOnCounter = 0
                        stopAll()
                    }
                    // preload() starts the request without binding it to the view and returns its
                    // target, which is stored so that the listener and stopAll can find it.
                    val request = Glide.with(view)
                        .applyDefaultRequestOptions(REQUEST_OPTIONS)
                        .load(buildUrl(url))
                        .thumbnail(DASHBOARD_THUMBNAIL_SIZE_MULTIPLIER)
                        .listener(buildRequestListener(url, listener))
                        .preload()
                    targets[url] = request
                    // Emptying the set at 1024 entries lets every earlier URL load again; after
                    // the add it holds between 1 and 1024 URLs.
                    if (downloaded.size >= MAXIMUM_DOWNLOADS) {
                        downloaded.clear()
                    }
                    downloaded.add(url)
                }
            }
        } catch (exception: Exception) {
            // Any exception from the checks or from building the request cancels all pending
            // loads.
            Timber.e(exception, "Image load error, url=$url")
            stopAll()
        }
    }

    private fun buildRequestListener(url: String, listener: OnLoadedListener): RequestListener<Drawable> {
        // Both callbacks return true, which tells Glide the event is handled, so the target itself
        // is not notified.
        return object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                Timber.d(e, "Image load error, model=$model, target=$target, isFirstResource=$isFirstResource")
                caseLog.add(url, false, e)
                removeTarget(target)
                // A single failure cancels every other pending load as well.
                stopAll()
                return true
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                Timber.d("Image load success, model=$model, target=$target, dataSource=$dataSource, isFirstResource=$isFirstResource")
                caseLog.add(url, true, null)
                removeTarget(target)
                if (resource != null) listener.load(resource)
                return true
            }
        }
    }

    /**
     * Matches entries by equality and removes one only when exactly one URL maps to the target; a
     * null or unmatched target leaves the map as it is.
     */
    private fun removeTarget(target: Target<Drawable>?) {
        if (target == null) Timber.d("Image load target remove error, target is null")
        else targets.toList().singleOrNull {
            it.second == target
        }?.apply {
            targets.remove(first)
            Timber.d("Image load target remove: $target")
        }
    }

    /**
     * Same as loadImage, with a listener that ignores the drawable.
     */
    fun loadDashboardImage(url: String, view: ImageView) {
        Timber.d("loadDashboardImage()")
        loadImage(url, view, OnLoadedListener.DEFAULT_ON_IMAGE_LOADED_LISTENER)
    }

    fun stopAll() {
        if (targets.isNotEmpty()) {
            Timber.i("Image stop load, targets=${targets.keys}")
        }
        // Iterates over a copy, since removeTarget edits the map. No scheduler is applied, so
        // clearing runs on the calling thread before stopAll returns.
        Observable.fromIterable(targets.toList())
            .flatMap { pair ->
                Observable.create<Target<Drawable>> { emitter ->
                    try {
                        Glide.with(context).clear(pair.second)
                        removeTarget(pair.second)
                        emitter.onNext(pair.second)
                        emitter.onComplete()
                    } catch (exception: Exception) {
                        emitter.onError(exception)
                    }
                }
            }
            .onErrorReturnItem(DefaultLoadTarget.DEFAULT_TARGET)
            .doOnSubscribe { Timber.d("Image load stop") }
            .subscribeBy(onError = { Timber.e(it, "Image load stop error") })
    }

    private companion object Util {

        const val CLEAR_ON = 256
        const val MAXIMUM_DOWNLOADS = 1024
        const val MAXIMUM_IMAGES_IN_DOWNLOAD = 2
        const val USER_AGENT_HEADER = "User-Agent"
        const val DASHBOARD_THUMBNAIL_SIZE_MULTIPLIER = 1f
        const val LOCAL_URL_PART = "live/image.jpg"

        /**
         * Immediate priority with both memory and disk caching off, so each accepted URL is
         * fetched anew.
         */
        val REQUEST_OPTIONS = RequestOptions()
            .priority(Priority.IMMEDIATE)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
    }
}
