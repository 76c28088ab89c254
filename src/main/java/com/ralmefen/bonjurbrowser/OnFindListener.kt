/*
 * Callbacks a Finder invokes as services appear, disappear, or fail.
 */
package com.ralmefen.bonjurbrowser

interface OnFindListener {

    fun onServiceFound(intercom: FinderIntercom)
    fun onServiceLost(intercom: FinderIntercom)
    fun onError()

}
