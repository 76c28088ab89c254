/*
 * Shows device rows and an empty-list placeholder in a RecyclerView, choosing the layout from each
 * item's viewType. It edits the list handed to its constructor in place and redraws the whole list
 * after each change. Clicks and long clicks on device rows are re-emitted as items through two
 * public subjects that the screen subscribes to.
 */
package com.ralmefen.intercom.ui.fti.device_list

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

class DeviceListAdapter(private val items: MutableList<Item>) : BaseAdapter<Item, BaseViewHolder<Item>>(items) {

    /**
     * Receives the bound item each time a device row is clicked.
     */
    val deviceSubject: Subject<Item> = PublishSubject.create()
    /**
     * Receives the bound item each time a device row is long-pressed.
     */
    val rangeTestSubject: Subject<Item> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Item> =
        when (viewType) {
            // View type 1 inflates the placeholder layout; every other value, including
            // DeviceItem's default 0, inflates the device row.
            1 -> EmptyDeviceViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_empty_list_view, parent, false)
            )
            else -> GroupViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_device_list_view, parent, false)
            )
        }

    override fun onBindViewHolder(holder: BaseViewHolder<Item>, position: Int) {
        when (holder) {
            is GroupViewHolder -> holder.bind(items[position], deviceSubject, rangeTestSubject)

            else -> holder.bind()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * fromCallable delays the index lookup until subscription, so a bad position arrives as
     * onError rather than as a throw at the call.
     */
    fun get(position: Int): Observable<Item> = Observable.fromCallable { items[position] }

    fun containsEmpty(): Boolean = items.let {
        // True only when the placeholder is the sole entry; the contains check depends on how
        // EmptyItem defines equality.
        it.size == 1 && it.contains(EmptyItem())
    }

    /**
     * Nothing changes until the returned Observable is subscribed, and the notify call then runs
     * on the subscribing thread.
     */
    fun updateOrAdd(item: Item): Observable<Item> = Observable.fromCallable {
        items.apply {
            // Removing by id first makes a repeat scan of the same MAC replace its old row instead
            // of adding a duplicate.
            removeAll { it.id == item.id }
            add(item)

            if (size > 1) {
                // Sorting ignores case, so "beta" and "Alpha" end up as Alpha, then beta.
                sortBy { it.name.toLowerCase() }
            }
        }
        notifyDataSetChanged()
        item
    }

    fun removeAll() {
        items.clear()
        notifyDataSetChanged()
    }

    class GroupViewHolder(itemView: View) : BaseViewHolder<Item>(itemView) {
        fun bind(item: Item, clicksSubject: Subject<Item>, longClicksSubject: Subject<Item>) {
            // A non-DeviceItem bound here leaves the row as inflated and wires no clicks.
            if (item is DeviceItem) {
                itemView.apply {
                    findViewById<TextView>(R.id.title).text = item.name
                    findViewById<ImageView>(R.id.signalStrength).setImageResource(item.range().id)
                    RxView.clicks(this).map(VoidToUnit).map { item }.subscribe(clicksSubject)
                    RxView.longClicks(this).map(VoidToUnit).map { item }.subscribe(longClicksSubject)
                }
            }
        }
    }

    /**
     * Defines no bind of its own, so onBindViewHolder falls back to the base holder's no-argument
     * bind.
     */
    class EmptyDeviceViewHolder(itemView: View) : BaseViewHolder<Item>(itemView)
}
