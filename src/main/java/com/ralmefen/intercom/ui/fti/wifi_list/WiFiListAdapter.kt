package com.ralmefen.intercom.ui.fti.wifi_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ralmefen.intercom.R
import com.ralmefen.intercom.ui.base.BaseAdapter
import com.ralmefen.intercom.ui.base.BaseViewHolder
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Rows are keyed by SSID, so the list never holds two items with the same SSID after an update.
 */
class WiFiListAdapter(private val items: MutableList<Item>) : BaseAdapter<Item, BaseViewHolder<Item>>(items) {

    /**
     * Emits the item whose row was clicked; a PublishSubject delivers only to observers subscribed
     * at the time.
     */
    val wifiSubject: Subject<Item> = PublishSubject.create()

    fun updateOrAdd(items: List<Item>): Observable<Item> {
        // Nothing changes until the result is subscribed; each item is applied in the order it is
        // emitted and then re-emitted.
        return Observable.fromIterable(items).flatMap { item ->
            Observable.fromCallable {
                // Dropping any entry with the same SSID before adding makes a repeat network
                // replace the old row.
                this.items.removeAll { it.ssid == item.ssid }
                this.items.add(item)
                if (this.items.size > 1) {
                    // Case-insensitive order, so "alpha" and "Beta" sort as a, b rather than by
                    // uppercase first.
                    this.items.sortBy { it.getSsid().toLowerCase() }
                }
                notifyDataSetChanged()
                return@fromCallable item
            }
        }
    }

    fun updateOrAdd(item: Item): Observable<Item> {
        return Observable.fromCallable {
            items.removeAll { it.ssid == item.ssid }
            items.add(item)
            if (items.size > 1) {
                items.sortBy { it.getSsid().toLowerCase() }
            }
            notifyDataSetChanged()
            return@fromCallable item
        }
    }

    fun removeAll() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Item> {
        // View type 1 is the empty-list placeholder; everything else is a Wi-Fi entry
        when (viewType) {
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.adapter_empty_list_view, parent, false)
                return EmptyWifiViewHolder(view)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.adapter_wifi_list_view, parent, false)
                return WifiViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The item decides its own view type, so the empty placeholder is itself an entry in the list.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Item>, position: Int) {
        if (holder is WifiViewHolder) {
            holder.bind(items[position], wifiSubject)
        } else {
            holder.bind()
        }
    }

    class WifiViewHolder(itemView: View) : BaseViewHolder<Item>(itemView) {

        fun bind(item: Item, subject: Subject<Item>) {
                // Only WiFiItem fills the row; other items leave the inflated views as they are.
                if (item is WiFiItem) {
                    itemView.findViewById<TextView>(R.id.ssid).text = item.ssid

                    itemView.findViewById<ImageView>(R.id.lock).visibility = if (item.passwordProtected) View.VISIBLE else View.GONE

                    val viewResolver = itemView.findViewById<ImageView>(R.id.signalStrength)

                    viewResolver.setImageResource(item.signal().id)

                    // Each click on the row emits this bound item into the shared subject.
                    RxView.clicks(itemView).map(VoidToUnit).map { item }.subscribe(subject)
                }
        }
    }

    class EmptyWifiViewHolder(itemView: View) : BaseViewHolder<Item>(itemView) {
        override fun bind() {
            super.bind()
            itemView.findViewById<TextView>(R.id.title).setText(R.string.wifi_list_empty_list_item_title)
        }
    }
}
