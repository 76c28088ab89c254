/*
 * Base RecyclerView holder typed by item; bind does nothing unless overridden.
 */
package com.ralmefen.intercom.ui.base

import android.support.v7.widget.RecyclerView
import android.view.View
import java.io.Serializable

open class BaseViewHolder<E: Serializable>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun bind(){}

}
