/*
 * Base screen that shows HTML documentation in a WebView inside a wizard-style layout.
 * onViewCreated styles the layout and installs a WebView client, and a subclass then calls
 * loadData with body HTML, which is wrapped in header and ending HTML read from assets. The
 * progress HUD is hidden when the page finishes or when loading fails, and links the user taps are
 * handed to another app instead of opening in the WebView.
 */
package com.ralmefen.ralmefen_id.user_doc

import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.ralmefen.ralmefen_id.R
import com.ralmefen.ralmefen_id.mvp.RalmefenIdContract
import com.ralmefen.ralmefen_id.mvp.RalmefenIdFragment
import com.ralmefen.ralmefen_id.util.StringHelper
import com.ralmefen.ui.component.hud.Hud
import com.ralmefen.ui.component.hud.HudException

import timber.log.Timber

abstract class UserDocFragment : RalmefenIdFragment(), RalmefenIdContract.View {

    /**
     * Hides the image and subtitle areas and gives most of the vertical space to the content.
     */
    private fun setUpBase() {
        switchCenteredImage(false)
        hideImageContainer()
        hideSubtitle()
        changeLayoutBodyWeight(0.1f, 0.9f)
    }

    /**
     * The weights are set on the views' existing LayoutParams, so 0.1 and 0.9 split the weighted
     * space 1:9 between header and content. Both views must sit in a LinearLayout, or the casts
     * fail.
     */
    private fun changeLayoutBodyWeight(headerWeight: Float, contentWeight: Float) {
        val header = view!!.findViewById<LinearLayout>(R.id.header)
        var layoutParams = header.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = headerWeight

        val body = view!!.findViewById<LinearLayout>(R.id.content)
        layoutParams = body.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = contentWeight
    }

    /**
     * Ignores childContainer and returns the document body inflated without a parent.
     */
    override fun addBodyChild(childContainer: View?): View {
        return View.inflate(context,
            R.layout.body_user_doc, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_doc, container, false)
    }

    /**
     * The WebView client is installed here, before any subclass calls loadData, so onPageFinished
     * is in place to hide the progress HUD.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()?.setBackgroundResource(R.drawable.id_wizzard_id_bg_clear)
        setUpBase()
        setUpWebView()
    }

    private fun setUpWebView() {
        view!!.findViewById<WebView>(R.id.webView).setBackgroundColor(Color.TRANSPARENT)
        view!!.findViewById<WebView>(R.id.webView).webViewClient = object:WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideProgressHud()
            }
            // Every non-null URL is opened through ACTION_VIEW, and returning true stops the
            // WebView from loading it itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                }
                return false
            }
            // Same handling for the request-based callback, which the WebView uses from Android N
            // on.
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?,
                                                  request: WebResourceRequest?): Boolean {
                if (request != null) {
                    val intent = Intent(Intent.ACTION_VIEW, request.url)
                    startActivity(intent)
                    return true
                }
                return false
            }
        }
    }

    /**
     * For example, a result of "<p>Hi</p>" becomes header text + "<p>Hi</p>" + ending text. With
     * no activity, or on any exception such as a missing asset, the error HUD is shown instead.
     */
    fun loadData(result: String) {
        try {
            activity?.let {
                val htmlHeaderStream = it.assets.open("UserDocHtmlHeaders.txt")
                val htmlEndingStream = it.assets.open("UserDocHtmlEnding.txt")
                val htmlHeaders = StringHelper.toString(htmlHeaderStream)
                val htmlEnding = StringHelper.toString(htmlEndingStream)
                var html = htmlHeaders + result + htmlEnding
                val webView = view!!.findViewById<WebView>(R.id.webView)
                // The asset base URL lets relative links and resources in the HTML resolve to
                // files under the app's assets.
                webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8",
                    null)
            } ?: showLoadDataError()
        } catch (e: Exception) {
            Timber.e(e)
            showLoadDataError()
        }
    }

    /**
     * Hides the progress HUD, then shows an error dialog. A HudException while building or showing
     * the dialog is only logged.
     */
    fun showLoadDataError() {
        hideProgressHud()
        try {
            Hud.Builder(activity, R.style.HudDialog,
                R.string.ralmefen_id_hud_network_error)
                .setTitle(R.string.ralmefen_id_hud_title_error)
                .build().show()
        } catch (e: HudException) {
            Timber.e(e)
        }
    }
}
