/*
 * Builds a wizard-style screen from fragment_wizard: a header with a title, a subtitle and a
 * centered image, and a body that each subclass fills through addBodyChild. Keyboard toggles
 * reported by the BaseFragment watcher drive the screen's state. When the keyboard opens, the
 * image is hidden and the root background switches to the keyboard-shown drawable. When it closes,
 * the subclass inputs lose focus and both the image and the background are restored. The helpers
 * look views up through view!!, so they may be called only while the fragment's view exists.
 */
package com.ralmefen.ui.component.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.support.annotation.ColorInt
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.content.res.ResourcesCompat
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralmefen.ui.component.R
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import timber.log.Timber

abstract class WizardFragment : BaseFragment() {

    /**
     * Always the simple name of WizardFragment, not of the subclass, since it is taken from the
     * class literal.
     */
    private val TAG = WizardFragment::class.java.simpleName


    abstract val backgroundKeyboardHiddenResId: Int

    abstract val backgroundKeyboardShownResId: Int

    /**
     * Queried on every keyboard close, so the list is built again from the current views each
     * time.
     */
    protected abstract fun getInputsToClear(): List<View>



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_wizard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view returned by addBodyChild is added to the body FrameLayout, so it must not
        // already have a parent.
        view!!.findViewById<FrameLayout>(R.id.body).addView(addBodyChild(view))

        // Any touch on the root layout hides the keyboard. The subscription is bound to the
        // fragment lifecycle through the provider, so it ends without a manual dispose.
        RxView.touches(this.view!!.findViewById<LinearLayout>(R.id.rootView))
                .compose(provider.bindToLifecycle())
                .subscribe { hideKeyboard() }
    }

    abstract fun setTitle(title: TextView?)

    protected fun setTypeface(textView: TextView?, typeface: Typeface) {
        textView?.setTypeface(typeface)
    }

    abstract fun setSubtitle(subtitle: TextView?)

    protected fun setCenteredImage(@DrawableRes resId: Int) {
        view!!.findViewById<ImageView>(R.id.image).setImageResource(resId)
    }

    protected fun switchCenteredImage(show: Boolean) {
        // GONE frees the image's layout space. hideTitleSeparator differs: it uses INVISIBLE and
        // keeps the separator's space.
        view!!.findViewById<ImageView>(R.id.image).visibility = if (show) View.VISIBLE else View.GONE
    }

    protected fun switchBackgroundImage(keyboardShown: Boolean) {
        view!!.findViewById<LinearLayout>(R.id.rootView)
                .setBackgroundResource(if (keyboardShown) backgroundKeyboardShownResId else backgroundKeyboardHiddenResId)
    }


    override fun onKeyboardShown(keyboardSize: Int) {
        switchCenteredImage(false)
        switchBackgroundImage(true)
    }

    override fun onKeyboardClosed() {
        clearInputs(getInputsToClear())

        switchCenteredImage(true)
        switchBackgroundImage(false)
    }

    private fun clearInputs(views: List<View>) {
        // Runs synchronously because no scheduler is applied, and an empty list does nothing.
        Observable.fromIterable(views)
                .forEach { it.clearFocus() }
    }


    protected fun switchHeader(visible: Boolean) {
        Timber.tag(TAG)
                .d(if (visible) "showing header" else "hiding header")
        view!!.findViewById<FrameLayout>(R.id.header).visibility = if (visible) View.VISIBLE else View.GONE
    }

    protected fun hideTitleSeparator() {
        view!!.findViewById<View>(R.id.separator).visibility = View.INVISIBLE
    }

    protected fun hideImageContainer() {
        view!!.findViewById<FrameLayout>(R.id.imageContainer).visibility = View.GONE
    }

    protected fun hideSubtitle() {
        view!!.findViewById<TextView>(R.id.subtitle).visibility = View.GONE
    }

    /**
     * All three hintError overloads put the message into the subtitle view and color it through
     * setSubtitleColor: errorRed for an error, mainBlue otherwise.
     */
    protected open fun hintError(error: Boolean, @StringRes messageResId: Int) {
        view!!.findViewById<TextView>(R.id.subtitle).setText(messageResId)
        setSubtitleColor(error)
    }

    private fun setSubtitleColor(error: Boolean) {
        view!!.findViewById<TextView>(R.id.subtitle).setTextColor(getSubtitleColor(error))
    }

    @ColorInt
    private fun getSubtitleColor(error: Boolean): Int {
        val colorRes = if (error) R.color.errorRed else R.color.mainBlue
        // Resolved against the activity theme, which is null when the fragment is detached.
        return ResourcesCompat.getColor(resources, colorRes, activity?.theme)
    }

    protected open fun hintError(error: Boolean, message: String) {
        view!!.findViewById<TextView>(R.id.subtitle).text = message
        setSubtitleColor(error)
    }

    protected open fun hintError(error: Boolean, message: Spanned) {
        view!!.findViewById<TextView>(R.id.subtitle).text = message
        setSubtitleColor(error)
    }

    protected abstract fun addBodyChild(childContainer: View?): View

}
