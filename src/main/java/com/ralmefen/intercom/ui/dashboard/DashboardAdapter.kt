package com.ralmefen.intercom.ui.dashboard

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import com.ralmefen.intercom.R
import com.ralmefen.intercom.extension.empty
import com.ralmefen.intercom.extension.visible
import com.ralmefen.intercom.image.ImageLoader
import com.ralmefen.intercom.image.OnLoadedListener
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.disposeAll
import com.ralmefen.intercom.ui.base.BaseAdapter
import com.ralmefen.intercom.ui.base.BaseViewHolder
import com.ralmefen.intercom.ui.dashboard.DashboardContract.AdapterViewsConfiguration.FULL_SCREEN
import com.ralmefen.intercom.ui.dashboard.DashboardContract.AdapterViewsConfiguration.GRID_2x2
import com.ralmefen.intercom.ui.dashboard.DashboardContract.AdapterViewsConfiguration.LIST_2x1
import com.ralmefen.intercom.ui.dashboard.DashboardContract.AdapterViewsConfiguration.LIST_3x1
import com.ralmefen.intercom.ui.dashboard.DashboardItemState.ERROR
import com.ralmefen.intercom.ui.dashboard.DashboardItemState.SCREENSHOT
import com.ralmefen.intercom.util.BuildConfigUtil
import com.ralmefen.stomp.ScreenShot
import com.jakewharton.rxbinding2.view.clicks

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import kotlinx.android.synthetic.main.adapter_dashboard_screenshot_view.view.*

import java.io.Serializable

/**
 * Holds the items in the adapter, rebuilds holders by item state and keeps each screenshot tile's
 * freshness counter. The subjects below are the feeds that callers push into or listen to.
 */
class DashboardAdapter(private val imageLoader: ImageLoader,
                       val items: MutableList<DeviceDashboardItem>,
                       private var properties: DashboardContract.AdapterViewsProperties,
                       var configuration: DashboardContract.AdapterViewsConfiguration)
    : BaseAdapter<DeviceDashboardItem, DashboardAdapter.ViewHolder>(items) {

    private companion object Util {
        const val REFRESH_RATE = 1000
        /**
         * 10 * 1000 = 10000. A tile whose lastUpdated goes above this is switched to ERROR.
         */
        const val CONNECTION_ERROR_TIMEOUT = 10 * REFRESH_RATE

        const val SCREENSHOT_LAYOUT = R.layout.adapter_dashboard_screenshot_view

        val LAYOUT_MAPPING = mapOf(SCREENSHOT to SCREENSHOT_LAYOUT,
                ERROR to R.layout.adapter_dashboard_error_view)

        fun layoutResId(item: DeviceDashboardItem) = layoutResId(item.state)

        /**
         * Any state without its own layout falls back to the screenshot layout.
         */
        fun layoutResId(state: DashboardItemState) = LAYOUT_MAPPING[state] ?: SCREENSHOT_LAYOUT
    }

    val clickSubject: Subject<DashboardItem<Serializable>> = PublishSubject.create()
    val imageLoadSubject: Subject<ScreenShot> = PublishSubject.create()
    val lastUpdateSubject: Subject<Long> = PublishSubject.create()
    val resetLastUpdateSubject: Subject<Unit> = PublishSubject.create()

    init {
        // A new screenshot for a tile that is not in SCREENSHOT state brings it back to SCREENSHOT
        // and rebinds it. Tiles already showing screenshots are filtered out, so they are not
        // rebound for every frame.
        imageLoadSubject.flatMap { screenShot -> items.toObservable()
            .filter { item ->  item.value.id == screenShot.deviceId }
            .filter { item -> item.state != SCREENSHOT }
        }.subscribeBy(onNext = { item ->
            item.state = SCREENSHOT
            notifyItemChanged(item)
        })

        lastUpdateSubject.observeOn(ApplicationSchedulers.mainThread()).subscribeBy(onNext = {
            items.forEach { item -> item.incrementLastUpdated() }
        })
    }

    private fun notifyItemChanged(item: DeviceDashboardItem?) {
        item?.let { notifyItemChanged(items.lastIndexOf(item)) }
    }

    /**
     * The view type is the state's ordinal. onCreateViewHolder turns it back with
     * DashboardItemState.valueOf, so both sides must keep the same mapping.
     */
    override fun getItemViewType(position: Int): Int = resolveItemViewType(position).ordinal

    private fun resolveItemViewType(position: Int): DashboardItemState
        = items[position].state

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val state = DashboardItemState.valueOf(viewType)
        val view = inflate(layoutResId(state), parent)
        return when (state) {
            SCREENSHOT ->  ScreenshotViewHolder(view, imageLoader)
            else ->  ErrorViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
            holder.bind(items[position], properties, configuration)

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.dispose()
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.subscribe()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.dispose()
    }

    override fun onFailedToRecycleView(holder: ViewHolder): Boolean {
        holder.dispose()

        return super.onFailedToRecycleView(holder)
    }

    fun isFullScreen(): Boolean = itemCount <= 1

    /**
     * The item is updated if its deviceId is already present, otherwise it is added. add() uses
     * Observable.create, so nothing is added unless getItem comes up empty.
     */
    fun addOrUpdate(item: DeviceDashboardItem): Observable<DeviceDashboardItem>
        = getItem(item.deviceId()).flatMap { update(item) }.switchIfEmpty(add(item))

    /**
     * Emits true for each matching entry, and false only when there is none.
     */
    fun contains(deviceId: String): Observable<Boolean>
        = getItem(deviceId).map { true }.defaultIfEmpty(false)

    private fun getItem(deviceId: String): Observable<DeviceDashboardItem>
        = items.toObservable().filter { item -> item.deviceId() == deviceId }

    fun add(item: DeviceDashboardItem): Observable<DeviceDashboardItem>
        = Observable.create<DeviceDashboardItem> { emitter ->
            try {
                // The item is emitted, and the list refreshed, only if the list accepted it.
                if (items.add(item)) {
                    emitter.onNext(item)
                }
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }.doOnNext { notifyDataSetChanged() }

    fun update(item: DeviceDashboardItem): Observable<DeviceDashboardItem>
        = getItem(item.deviceId()).flatMap(
            { currentItem ->
                Observable.create<DeviceDashboardItem> { emitter ->
                    try {
                        // List.set returns the previous element, so the item emitted is the one
                        // replaced, not the new one.
                        emitter.onNext(items.set(items.indexOf(currentItem), item))
                        emitter.onComplete()
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }
            }
        ).doOnNext { notifyDataSetChanged() }

    fun clear(): Observable<Boolean>
        = Observable.create<Boolean> { emitter ->
            try {
                items.clear()
                emitter.onNext(true)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }.doOnNext { notifyDataSetChanged() }

    fun adjustViewsProperties(properties: DashboardContract.AdapterViewsProperties) {
        this.properties = properties
        notifyDataSetChanged()
    }

    fun adjustViewsConfiguration(configuration: DashboardContract.AdapterViewsConfiguration) {
        this.configuration = configuration
        notifyDataSetChanged()
    }

    open inner class ViewHolder(itemView: View) : BaseViewHolder<DeviceDashboardItem>(itemView) {
        lateinit var item: DeviceDashboardItem

        open fun bind(item: DeviceDashboardItem,
                      properties: DashboardContract.AdapterViewsProperties,
                      configuration: DashboardContract.AdapterViewsConfiguration) {
            setUpHolderData(item)

            when (configuration) {
                FULL_SCREEN -> {
                    itemView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                LIST_2x1,
                LIST_3x1 -> {
                    // In portrait the height is split across the rows, e.g. 1200 / 3 = 400 for
                    // three rows. In landscape each tile takes the full height.
                    itemView.layoutParams.height = properties.height / if (properties.isPortrait) configuration.rows else 1
                    itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                GRID_2x2 -> {
                    // The grid divides both height and width, e.g. 1200 / 2 = 600.
                    itemView.layoutParams.height = properties.height / configuration.rows
                    itemView.layoutParams.width = properties.width / configuration.columns
                }
                else -> { }
            }
        }

        open fun setUpHolderData(item: DeviceDashboardItem) {
            this.item = item
        }

        /**
         * Needs bind() to have run first, because item is lateinit. Clicks report the item bound
         * when the view was attached.
         */
        open fun subscribe() {
            item.let { boundItem ->
                itemView.item.clicks().map { boundItem }.subscribe(clickSubject)
            }
        }

        open fun dispose() {

        }
    }

    private inner class ErrorViewHolder(itemView: View) : ViewHolder(itemView)

    private inner class ScreenshotViewHolder(itemView: View, private val imageLoader: ImageLoader)
            : ViewHolder(itemView) {
        private var imageLoadDisposable: Disposable? = null
        private var lastUpdateDisposable: Disposable? = null
        private var resetLastUpdateDisposable: Disposable? = null

        private var showImage = false

        override fun bind(item: DeviceDashboardItem,
                          properties: DashboardContract.AdapterViewsProperties,
                          configuration: DashboardContract.AdapterViewsConfiguration) {
            super.bind(item, properties, configuration)

            itemView.name.text = item.name() ?: String.empty()
            itemView.name.visibility = if (item.name().isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

            // Each bind shows the progress indicator until a new image has loaded.
            manageProgressVisibility(false)
            itemView.lastUpdate.visibility = View.INVISIBLE
        }

        override fun subscribe() {
            super.subscribe()

            // Earlier subscriptions are dropped first, so attaching again does not stack duplicate
            // listeners.
            dispose()
            imageLoadDisposable = imageLoadSubject.filter { it.deviceId == item.deviceId() }
                    .subscribe { screenShot -> load(screenShot.downloadLink) }
            lastUpdateDisposable = lastUpdateSubject.observeOn(ApplicationSchedulers.mainThread())
                    .subscribe { updateLastUpdated() }
            resetLastUpdateDisposable = resetLastUpdateSubject.observeOn(ApplicationSchedulers.mainThread())
                    .subscribe {
                        // On each reset tick a tile that went stale becomes ERROR. The counter is
                        // reset in every case.
                        if (item.lastUpdated > CONNECTION_ERROR_TIMEOUT) {
                            item.state = ERROR

                            notifyItemChanged(item)
                        }

                        item.resetLastUpdated()
                    }
        }

        override fun dispose() {
            // Nulled so that a later dispose from recycle, detach or failed recycle does nothing.
            disposeAll(imageLoadDisposable, lastUpdateDisposable, resetLastUpdateDisposable)

            imageLoadDisposable = null
            lastUpdateDisposable = null
            resetLastUpdateDisposable = null
        }

        override fun setUpHolderData(item: DeviceDashboardItem) {
            super.setUpHolderData(item)

            // A rebound holder hides the image until a screenshot arrives for the new item.
            showImage = false

            item.resetLastUpdated()
        }

        private fun updateLastUpdated() {
            if (BuildConfigUtil.isDebug()) {
                itemView.lastUpdate.text = itemView.resources.getString(R.string.dashboard_preview_device_image_last_update,
                        item.lastUpdated / REFRESH_RATE, item.lastUpdated)
                itemView.lastUpdate.visible()
            }

            // Changing to ERROR changes the view type, so the notify makes the tile come back with
            // the error layout.
            if (item.lastUpdated > CONNECTION_ERROR_TIMEOUT) {
                item.state = ERROR

                notifyItemChanged(item)
            }
        }

        private fun load(url: String) {
            // Frames that arrive while the view is detached are dropped.
            if (!itemView.isAttachedToWindow) {
                return
            }

            // Marks which device this load is for, so a late callback can be matched.
            itemView.image.tag = item.deviceId()
            imageLoader.loadDashboardImage(url, itemView.image, object : OnLoadedListener {
                override fun load(resource: Drawable) {
                    // Skip images that arrive after the holder was rebound to another device
                    if (item.deviceId() == (itemView.image?.tag as String)) {
                        itemView.image.setImageDrawable(resource)
                        showImage = true

                        // A delivered image counts as fresh, so the stale counter restarts.
                        item.resetLastUpdated()

                        manageProgressVisibility()
                    }
                }
            })
        }

        /**
         * Image and progress are always opposite: one is visible and the other invisible. The
         * default follows whether an image has loaded.
         */
        fun manageProgressVisibility(visible: Boolean = showImage) {
            itemView.image.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            itemView.progress.visibility = if (!visible) View.VISIBLE else View.INVISIBLE
        }
    }
}
