/*
 * MVP marker types; presenters hold a nullable view set through setupView.
 */
package com.ralmefen.mvp

interface MvpContract {
  interface View
  interface Presenter<V : View> {
    var view: V?
    fun setupView(view: V) {
      this.view = view
    }
    fun initView()
  }
  interface Model
}
