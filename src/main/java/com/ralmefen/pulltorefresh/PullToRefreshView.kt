/*
 * Inflates a layout holding a pull-to-refresh frame and a recycler, and turns each accepted pull
 * into an event on a subject. A pull may start only when PtrDefaultHandler reports the content can
 * be pulled down. The refresh is then ended at once and the event emitted, so subscribers do the
 * real reload.
 */
package com.ralmefen.pulltorefresh

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import kotlinx.android.synthetic.main.view_pull_to_refresh.view.*

class PullToRefreshView(context: Context?, attrs: AttributeSet?) : FrameLayout(context, attrs) {
  // A PublishSubject, so only subscribers present at the moment of a pull receive its event.
  val subject: Subject<Any> = PublishSubject.create<Any>()

  init {
    LayoutInflater.from(context).inflate(R.layout.view_pull_to_refresh, this, true)
    pullToRefresh.setPtrHandler(object : PtrHandler {
      override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
      }

      override fun onRefreshBegin(frame: PtrFrameLayout?) {
        frame?.refreshComplete()
        subject.onNext(Any())
      }
    })
  }

  fun recycler(): RecyclerView = this.recycler
  fun pullToRefresh(): PtrFrameLayout = this.pullToRefresh
}
