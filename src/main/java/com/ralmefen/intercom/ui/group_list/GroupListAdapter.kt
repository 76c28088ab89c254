/*
 * Feeds a list with group and invitation rows and exposes their clicks as streams.
 * onCreateViewHolder picks a layout from each item's viewType, and onBindViewHolder gives
 * GroupViewHolder the item plus both shared subjects. add and remove return cold Observables, so
 * they change the backing list only when subscribed, and add inserts only after its remove
 * completes.
 */
package com.ralmefen.intercom.ui.group_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.ralmefen.intercom.R
import com.ralmefen.intercom.ui.base.BaseAdapter
import com.ralmefen.intercom.ui.base.BaseViewHolder
import com.ralmefen.intercom.util.BuildConfigUtil
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.longClicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.android.synthetic.main.adapter_group_list_view.view.*
import java.io.Serializable

class GroupListAdapter(private val items: MutableList<GroupListItem<Serializable>>) : BaseAdapter<GroupListItem<Serializable>, BaseViewHolder<GroupListItem<Serializable>>>(items) {
    class GroupViewHolder(itemView: View) : BaseViewHolder<GroupListItem<Serializable>>(itemView) {
        fun bind(item: GroupListItem<Serializable>,
                 groupSubject: Subject<GroupListItem<Serializable>>,
                 invitationSubject: Subject<InvitationListItem>) = itemView.run {

            title.text = item.groupName()
            description.setText(R.string.group_list_user_invitation)
            // The invitation note appears only on InvitationListItem rows.
            description.visibility = if (item is InvitationListItem) View.VISIBLE else View.GONE
            image.setBackgroundResource(if (item is DeviceInfo) R.drawable.ic_group else R.drawable.wizard_icon_groupinvite)

            if (item is DeviceInfo) {
                // The count label is visible only in debug builds, though its text is always set.
                devicesCount.visibility = if (BuildConfigUtil.isDebug()) View.VISIBLE else View.GONE
                devicesCount.text = (item as DeviceInfo).devicesCount().toString()

                // Each click on this row forwards the bound item into groupSubject.
                clicks()
                        .map { item }
                        .filter { it is DeviceInfo }
                        .subscribe(groupSubject)

                // Debug builds also toast the item's toString on long press.
                if (BuildConfigUtil.isDebug()) {
                    longClicks()
                            .map { item }
                            .subscribe { Toast.makeText(context, item.toString(), Toast.LENGTH_LONG).show(); }
                }
            } else {
                // Clicks reach invitationSubject only when the item is an InvitationListItem;
                // clicks on other items are dropped.
                clicks()
                        .map { item }
                        .filter { it is InvitationListItem }
                        .map { it as InvitationListItem }
                        .subscribe(invitationSubject)
            }
        }
    }

    class EmptyGroupViewHolder(itemView: View) : BaseViewHolder<GroupListItem<Serializable>>(itemView) {}

    /**
     * PublishSubjects, so subscribers see only clicks made after they subscribe.
     */
    val groupSubject: Subject<GroupListItem<Serializable>> = PublishSubject.create();
    val invitationSubject: Subject<InvitationListItem> = PublishSubject.create();

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GroupListItem<Serializable>> {
        // View type 1 (EmptyListItem) gets the empty layout; any other value gets a group row.
        return if (viewType != 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_group_list_view, parent, false)
            GroupViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_empty_list_view, parent, false)
            EmptyGroupViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<GroupListItem<Serializable>>, position: Int) {
        if (holder is GroupViewHolder) {
            holder.bind(items[position], groupSubject, invitationSubject)
        } else {
            holder.bind()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each item decides its own view type, which onCreateViewHolder then receives.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType()

    // Observable, because we have to ensure operations order
    fun add(item: GroupListItem<Serializable>): Observable<GroupListItem<Serializable>> = remove(item).doOnComplete {
        // Runs after remove(item) completes, so an item with the same groupId is replaced, not
        // duplicated: adding A' (id 1) to [A(id 1), B(id 2)] emits A, then leaves both sorted by
        // name.
        items.add(item);
        if (items.size > 1) items.sortBy { it.groupName() }
        notifyDataSetChanged()
    };

    fun remove(item: GroupListItem<Serializable>): Observable<GroupListItem<Serializable>> = remove(item.groupId());

    /**
     * Deferred so the snapshot is taken at subscription; iterating a copy lets doOnNext remove
     * every match from items safely during iteration.
     */
    fun remove(id: String?): Observable<GroupListItem<Serializable>> = Observable.defer { Observable.fromIterable(items.toList()) }.filter({ it.groupId() == id }).doOnNext { items.remove(it) };

    /**
     * An out-of-range position surfaces as onError when subscribed.
     */
    fun get(position: Int): Observable<GroupListItem<Serializable>> = Observable.fromCallable { items[position] };

    fun get(id: String): Observable<GroupListItem<Serializable>> = Observable.fromIterable(items).filter({ it.groupId() == id });

    /**
     * Returns null instead of throwing for an out-of-range position.
     */
    fun getOrNull(position: Int): GroupListItem<Serializable>? = items.getOrNull(position);

    /**
     * Clears and redraws at once, with no subscription needed.
     */
    fun removeAll() = items.clear().also { this.notifyDataSetChanged() };
}
