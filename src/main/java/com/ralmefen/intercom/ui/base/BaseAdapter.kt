/*
 * Base RecyclerView adapter over a fixed list of serializable items, paired with holders that
 * accept that item type.
 */
package com.ralmefen.intercom.ui.base

import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.io.Serializable

abstract class BaseAdapter<E: Serializable, VH: BaseViewHolder<in E>>(private val items: List<E>) : RecyclerView.Adapter<VH>() {

    override fun getItemCount(): Int = items.size

    /**
     * Passes attachToRoot false so that RecyclerView attaches the view itself.
     */
    fun inflate(@LayoutRes layoutResId: Int, parent: ViewGroup): View = LayoutInflater
            .from(parent.context).inflate(layoutResId, parent, false)

}
