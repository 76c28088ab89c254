package com.ralmefen.ui.component

/**
 * Returning false leaves the back press to be handled elsewhere.
 */
interface OnBackPressedListener {

    /**
     * @return `true` if the back press has been consumed, `false` otherwise
     */
    fun onBackPressed(): Boolean
}
