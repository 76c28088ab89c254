/*
 * Runs the intercom call screen: it reads the device and incoming-call data from its launch
 * intent, passes them to the injected presenter, and draws whatever the presenter reports. The
 * presenter sends UI changes through three subjects (call status, call actions, preview state),
 * which are observed on the main thread until destroy, and button clicks are forwarded into the
 * presenter's subjects. Calls in onCreate must keep their order: injection, then hardware info,
 * then the layout, then the presenter's lifecycle, view and data, then initView. onResume either
 * re-emits the stored state or starts a new outgoing or incoming flow, and onPause stops the
 * previews. Companion helpers build the launch intents.
 */
package com.ralmefen.intercom.ui.call_preview

import android.arch.lifecycle.Lifecycle
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.navigation.NavController
import com.ralmefen.intercom.R
import com.ralmefen.intercom.extension.empty
import com.ralmefen.intercom.extension.navigationBarHeight
import com.ralmefen.intercom.image.ImageLoader
import com.ralmefen.intercom.image.OnLoadedListener
import com.ralmefen.intercom.model.FirebaseIncomingCall
import com.ralmefen.intercom.model.IncomingCall
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.ui.base.BaseApplicationActivity
import com.ralmefen.intercom.ui.main.MainActivity
import com.ralmefen.intercom.util.Network
import com.ralmefen.restapi.Device
import com.ralmefen.restapi.OwnerType
import com.ralmefen.sip.LinphoneManager
import com.ralmefen.sip.ui.InitSupportVideoFragment
import com.jakewharton.rxbinding2.view.clicks
import dagger.android.AndroidInjection
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_call_preview.*
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.startActivity
import org.joda.time.DateTime
import timber.log.Timber

class CallPreviewActivity : BaseApplicationActivity(), CallPreviewContract.View {

    @Inject internal lateinit var imageLoader: ImageLoader
    @Inject internal lateinit var presenter: CallPreviewPresenter

    /**
     * Set through setGlRendererActive; onPause reads it and, on old Adreno hardware, ends the call
     * and finishes instead of only pausing.
     */
    private var glRendererActive = false

    /**
     * PublishSubject replays nothing, so values pushed before the subscriptions in onCreate are
     * lost; onResume re-emits the presenter's current values for this reason.
     */
    override val callStatusSubject: Subject<CallStatus> = PublishSubject.create()
    override val callActionsSubject: Subject<CallAction> = PublishSubject.create()
    override val previewStateSubject: Subject<PreviewState> = PublishSubject.create()

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // Lets onCreate restore the presenter from this bundle instead of reading the call extra
        // from the intent again.
        presenter.onSaveState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before injection; the video fragment can ask for it again later through its
        // initialize subject.
        mainApplication.initializeMainComponents()

        AndroidInjection.inject(this)

        // Subscribed before the layout is set, so the landscape lock for old Adreno renderers is
        // requested as early as possible.
        presenter
                .loadCurrentHardwareInfo()
                .compose(lifecycleProvider().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeBy(onNext = {
                    if (it.isOldAdrenoRenderer) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                })

        setContentView(R.layout.activity_call_preview)

        presenter.setupLifecycleProvider(lifecycleProvider())
        presenter.setupView(this)
        presenter.setupDeviceData(device)

        // After recreation the saved presenter state takes precedence, and the intent's call data
        // is used only on a fresh start.
        if (savedInstanceState != null) {
            presenter.onRestoreState(savedInstanceState)
        } else {
            presenter.setupIncomingCallData(callData)
        }

        presenter.initView()

        // The extra is set to true only by startFromDashboard.
        if (isClearReturnToMainView) {
            presenter.clearReturnToMainView()
        }

        // When the presenter reports true, the screen closes and MainActivity is started in its
        // place.
        presenter
                .isReturnToMainView()
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeBy(
                        onError = { Timber.e(it, "Return to main view error") },
                        onNext = {
                            Timber.d("Incoming call reject state: $it")
                            if (it) {
                                finish()
                                startActivity<MainActivity>()
                            }
                        }
                )

        // Each click becomes a Unit event in a presenter subject; these four subscriptions are not
        // bound to the lifecycle.
        call.clicks().map { Unit }.subscribe(presenter.callSubject)
        accept.clicks().map { Unit }.subscribe(presenter.acceptCallSubject)
        cancel.clicks().map { Unit }.subscribe(presenter.cancelCallSubject)
        mute.clicks().map { Unit }.subscribe(presenter.muteSubject)

        // Emits the opposite of the gate's current tag, so the first click with no tag set (read
        // as false) requests open=true. The presenter then schedules the button's re-enable.
        open_gate_one
                .clicks()
                .map { !open_gate_one.gateTag() }
                .subscribeBy(onNext = {
                    presenter.openGateOneSubject.onNext(it)
                    presenter.enableGateOneAfterDelay()
                })

        open_gate_two
                .clicks()
                .map { !open_gate_two.gateTag() }
                .subscribeBy(onNext = {
                    presenter.openGateTwoSubject.onNext(it)
                    presenter.enableGateTwoAfterDelay()
                })

        // The minimize button goes through the same path as the system back button.
        minimize
                .clicks()
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeBy(
                        onError = { Timber.e(it, "Minimize error") },
                        onNext = { onBackPressed() }
                )

        callStatusSubject
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeBy(
                        onError = { Timber.e(it, "Call status error") },
                        onNext = { updateCallStatus(it) }
                )

        // When the action equals aCall, the call and accept buttons are enabled again as well as
        // updating visibility.
        callActionsSubject
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeBy(
                        onError = { Timber.e(it, "Call actions error") },
                        onNext = {
                            updateCallActions(it)

                            if (it == aCall) {
                                enableMakeCallButton()
                            }
                        }
                )

        previewStateSubject
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeBy(
                        onError = { Timber.e(it, "Preview state error") },
                        onNext = {
                            updatePreviewState(it)
                            Timber.d("Preview state: $it")
                        }
                )

        // The first remote video frame switches from the local preview to the in-call preview.
        provideVideoFragment()
                ?.listenToNewFrameSubject()
                ?.observeOn(ApplicationSchedulers.mainThread())
                ?.compose(lifecycleProvider().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                ?.subscribeBy(onError = { Timber.e("inCallPreview no frame error") },
                        onNext = {
                            presenter.stopPreview()
                            presenter.showInCallPreview()
                        }
                )

        provideVideoFragment()
                ?.listenToInitializeSubject()
                ?.observeOn(ApplicationSchedulers.mainThread())
                ?.compose(lifecycleProvider().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                ?.subscribeBy(onError = { Timber.e("inCallPreview no frame error") },
                        onNext = {
                            Timber.d("Main components initialization request from video fragment")
                            mainApplication.initializeMainComponents()
                        }
                )

        // With no network at startup, every call and gate button starts disabled at half alpha.
        if (!Network.Util.isNetworkConnected(this)) {
            changeCallButtonsState(false)
        }
    }

    /**
     * Looks up the fragment hosted in the R.id.video container.
     */
    override fun provideVideoFragment(): InitSupportVideoFragment? = supportFragmentManager ?.findFragmentById(R.id.video) as InitSupportVideoFragment

    /**
     * Defaults to false when the extra is absent.
     */
    private val isClearReturnToMainView: Boolean get() = intent?.takeIf { it.hasExtra(EXTRA_CLEAR_RETURN_TO_MAIN_VIEW) }?.let { intent.getBooleanExtra(EXTRA_CLEAR_RETURN_TO_MAIN_VIEW, false) } ?: false

    /**
     * A null tag, meaning the gate has never been changed, reads as closed.
     */
    private fun ImageView.gateTag(): Boolean = (tag as Boolean?) ?: false

    private val device: Device? get() = intent?.takeIf { it.hasExtra(EXTRA_DEVICE_DATA) }?.let { intent.getSerializableExtra(EXTRA_DEVICE_DATA) as Device? }

    private val callData: IncomingCall? get() = intent?.takeIf { it.hasExtra(EXTRA_CALL_DATA) }?.let { intent.getSerializableExtra(EXTRA_CALL_DATA) as IncomingCall? }

    /**
     * Each CallAction field holds a visibility value; a null action hides every button.
     */
    override fun updateCallActions(callAction: CallAction?) {
        call.visibility = callAction?.call ?: GONE
        cancel.visibility = callAction?.cancel ?: GONE
        accept.visibility = callAction?.accept ?: GONE
        mute.visibility = callAction?.mute ?: GONE
        open_gate_one.visibility = callAction?.openGateOne ?: GONE
        open_gate_two.visibility = callAction?.openGateTwo ?: GONE
    }

    override fun updatePreviewState(previewState: PreviewState?) {
        previewLocal.visibility = previewState?.local ?: GONE
        previewRemote.visibility = previewState?.remote ?: GONE
        previewInCall.visibility = previewState?.inCall ?: GONE
    }

    /**
     * Posted to the first child of the content root, so the change runs on the UI queue after
     * pending layout; if there is no such child, nothing is updated.
     */
    override fun updateCallStatus(status: CallStatus?) {
        (findViewById<View>(android.R.id.content) as? ViewGroup)
                ?.getChildAt(0)
                ?.post {
                    connecting.visibility = status?.connecting ?: GONE
                    error.visibility = status?.error ?: GONE
                }
    }

    override fun showIncomingCall() {
        // The notification is cancelled here only while the screen is resumed, and onResume
        // cancels it again.
        if (isActivityResumed()) {
            presenter.cancelNotification(device?.id)
        }
        // Reapplies the presenter's current preview state directly, without going through the
        // subject.
        presenter.currentPreviewState()?.let { updatePreviewState(it) }
    }

    override fun enableCallActionButtons() {
        cancel.enableButton(true)
        accept.enableButton(true)
    }

    override fun showCallError() {
        // A failed call leaves the call and accept buttons enabled again.
        enableMakeCallButton()
    }

    override fun showNetworkError() {
        showHud(R.string.ralmefen_id_hud_title_error, R.string.ralmefen_id_api_error, false)
    }

    override fun hideNetworkError() {
        hideHud()
    }

    /**
     * Intentionally empty; the screen has no text input.
     */
    override fun hideKeyboard() {}

    override fun onResume() {
        super.onResume()

        // updateInPreviewViewSize hides the in-call preview and resizes it, and the delayed post
        // shows it again one second later.
        updateInPreviewViewSize()

        (findViewById<View>(android.R.id.content) as? ViewGroup)
                ?.getChildAt(0)
                ?.postDelayed({ previewInCall.visibility = VISIBLE }, 1000)

        // If the presenter already holds state (for example after restore), that state is replayed
        // to the subjects. Otherwise, call data in the intent means an incoming call is answered,
        // and no call data means an outgoing call is started.
        if (presenter.needToUpdateView()) {
            presenter.currentCallStatus()?.let { callStatusSubject.onNext(it) }
            presenter.currentCallAction()?.let { callActionsSubject.onNext(it) }
            presenter.currentPreviewState()?.let {  previewStateSubject.onNext(it) }
        } else {
            if (callData != null) {
                presenter.showReceivingACall()
            } else {
                presenter.showMakingACall()
            }
        }

        presenter.startPreview()
        presenter.cancelNotification(device?.id)
        // Logs the current orientation on every resume.
        presenter.logConfigurationChange(resources.configuration.orientation)
    }

    override fun onBackPressed() {
        presenter.logBackPressed()
        // The argument is true when the main activity has not been created.
        presenter.stopWatchdogs(!mainApplication.mainActivityCreated)

        // During aCall, back stops the call instead of closing the screen.
        if (presenter.currentCallAction() == aCall) {
            presenter.stopACall()
        } else {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Both previews stop on pause; onResume starts the preview again.
        presenter.stopRemotePreview()
        presenter.stopPreview()
        // On old Adreno hardware with the GL renderer in use, the call is not kept across a pause.
        if (presenter.isOldAdrenoRenderer() && glRendererActive) {
            presenter.stopACall()
            finish()
        }
    }

    override fun changeMute(mute: Boolean) {
        this@CallPreviewActivity.mute.imageResource =
                if (mute) {
                    R.drawable.call_icon_active_mic
                } else R.drawable.call_icon_mic
    }

    override fun pendingCall() {
        call.enableButton(false)
    }

    /**
     * A disabled button is drawn at half alpha and an enabled one at full alpha.
     */
    private fun View.enableButton(enable: Boolean) {
        isEnabled = enable
        changeButtonAlpha(if (enable) 1.0F else 0.5F)
    }

    private fun View.changeButtonAlpha(value: Float) {
        // Posted so the alpha is applied on the view's message queue.
        post { alpha = value }
    }

    override fun pendingAcceptCall() {
        accept.enableButton(false)
    }

    override fun pendingCancelCall() {
        cancel.enableButton(false)
    }

    override fun pendingOpenGateOne() {
        open_gate_one.enableButton(false)
    }

    override fun pendingOpenGateTwo() {
        open_gate_two.enableButton(false)
    }

    override fun changeOpenGateOne(open: Boolean) {
        open_gate_one.changeGateState(open, if (open) R.drawable.call_icon_active_opengate else R.drawable.call_icon_opengate)
    }

    /**
     * The tag stores the open state that the click mapping in onCreate negates. An open gate
     * button stays disabled, but is always drawn at full alpha.
     */
    private fun ImageView.changeGateState(open: Boolean, drawableResId: Int) {
        tag = open
        imageResource = drawableResId
        isEnabled = !open
        changeButtonAlpha(1.0F)
    }

    override fun changeCallButtonsState(enabled: Boolean) {
        call.enableButton(enabled)
        open_gate_one.enableButton(enabled)
        open_gate_two.enableButton(enabled)
        accept.enableButton(enabled)
        cancel.enableButton(enabled)
    }

    override fun changeOpenGateTwo(open: Boolean) {
        open_gate_two.changeGateState(open, if (open) R.drawable.call_icon_active_opengate2 else R.drawable.call_icon_opengate2)
    }

    override fun enableMakeCallButton() {
        call.enableButton(true)
        accept.enableButton(true)
    }

    override fun enableCancelCallButton() {
        // Changes only the enabled flag; alpha is left as it was, unlike enableButton.
        cancel.isEnabled = true
    }

    override fun updateName(name: String) {
        this@CallPreviewActivity.name.text = name
    }

    /**
     * The transform is recomputed for each bitmap so its size can change between frames. If
     * lockCanvas returns null (no surface yet), the frame is skipped.
     */
    override fun updateLocalView(bitmap: Bitmap) {
        updateLocalViewSize(bitmap.height, bitmap.width)

        previewLocal.apply {
            lockCanvas(null)?.apply {
                drawBitmap(bitmap, 0 * 1.0F, 0 * 1.0F, null)
                previewLocal.unlockCanvasAndPost(this)
            }
        }
    }

    override fun updateRemoteView(url: String) {
        // The image is loaded only while the view is attached to a window.
        previewRemote.takeIf { it.isAttachedToWindow }?.let {
            imageLoader.loadDashboardImage(url, previewRemote,
                    object : OnLoadedListener {
                        override fun load(resource: Drawable) {
                            previewRemote.setImageDrawable(resource)
                        }
                    })
        }
    }

    /**
     * Sizes the in-call preview from the SIP core's preferred video size, fitted against the
     * preview area.
     */
    override fun updateInPreviewViewSize() {
        previewInCall.post {
            previewInCall.visibility = GONE


            changeViewSize(previewInCall,
                    calculateViewSize(LinphoneManager.getLc().preferredVideoSize.height,
                            LinphoneManager.getLc().preferredVideoSize.width)
            )
        }
    }

    /**
     * Builds a maximum size that is as far beyond the preview as the desired size is below it,
     * then lets PreviewSize.optimize choose the result. Example: a preview height of 1920 and a
     * desired height of 480 give diffH 1440 and a maximum height of 3360.
     */
    private fun calculateViewSize(height: Int, width: Int): PreviewSize {
        val desiredSize = PreviewSize(height.toFloat(), width.toFloat())

        val diffH = previewHeight - desiredSize.height
        val diffW = previewWidth - desiredSize.width

        val maxSize = PreviewSize(previewHeight + diffH, previewWidth + diffW)

        return PreviewSize.optimize(desiredSize, maxSize)
    }

    /**
     * The height includes the navigation bar, so the computed area extends under it.
     */
    private val previewHeight: Int get() = preview.measuredHeight + navigationBarHeight()
    private val previewWidth: Int get() = preview.measuredWidth

    private fun changeViewSize(view: View, size: PreviewSize) {
        Timber.d("View size change, view=${view.id}, size='$size'")
        // Layout params are changed inside a post; the float sizes are truncated by toInt.
        view.post {
            view.layoutParams?.let {
                it.height = size.height.toInt()
                it.width = size.width.toInt()
            }
        }
    }

    override fun updateRemoteViewSize(height: Int, width: Int) {
    }

    /**
     * Uses the view's current size, which is zero before the first layout pass.
     */
    override fun updateLocalViewSize(height: Int, width: Int) {
        previewLocal.setTransform(createCenterCropMatrix(height, width, previewLocal.height, previewLocal.width))
    }

    // Uniformly scales the input to fill the view and centres it, cropping the overflow.
    private fun createCenterCropMatrix(inputHeight: Int, inputWidth: Int, viewHeight: Int, viewWidth: Int): Matrix {
        val matrix = Matrix()

        val scale: Float
        var leftOffset: Float = 0.toFloat()
        var topOffset: Float = 0.toFloat()

        // Compares aspect ratios by cross-multiplying, with no division. Example: a 640x480 input
        // (width x height) in a 1080x1920 view gives 640*1920 > 1080*480, so scale = 1920/480 = 4.
        // The scaled width is 2560, and leftOffset = (1080-2560)/2 = -740.
        if (inputWidth * viewHeight > viewWidth * inputHeight) {
            scale = viewHeight.toFloat() / inputHeight
            leftOffset = (viewWidth - inputWidth * scale) * .5f
        } else {
            scale = viewWidth.toFloat() / inputWidth
            topOffset = (viewHeight - inputHeight * scale) *.5f
        }

        matrix.setScale(scale, scale)
        // Offsets are rounded to whole pixels after scaling; a negative offset crops the overflow
        // evenly on both sides.
        matrix.postTranslate(Math.round(leftOffset).toFloat(), Math.round(topOffset).toFloat())

        return matrix
    }

    /**
     * Returns the application context, not the activity.
     */
    override fun getContext(): Context = applicationContext

    override fun stopImageLoad() {
        imageLoader.stopAll()
    }

    /**
     * A new NavController is created on every call.
     */
    override fun navigationController(): NavController = NavController(this)

    override fun setGlRendererActive() {
        glRendererActive = true
    }

    /**
     * A null message shows nothing.
     */
    override fun showToast(message: String?) {
        message?.let {
            Toast
                    .makeText(this, it, Toast.LENGTH_SHORT)
                    .apply {
                        show()
                    }
        }
    }

    override fun isCallPreviewResumed(): Boolean = isActivityResumed()

    companion object {
        private const val EXTRA_DEVICE_DATA = "extra_device_data"
        private const val EXTRA_CALL_DATA = "extra_incoming_call_messaging_data"
        private const val EXTRA_CLEAR_RETURN_TO_MAIN_VIEW = "EXTRA_CLEAR_RETURN_TO_MAIN_VIEW"

        const val REJECT_CALL_TIMEOUT = 40L

        // Only this entry sets the clear-return flag. With null data the call extra is still
        // present but reads as null, so onResume starts an outgoing call.
        fun startFromDashboard(context: Context, device: Device, data: IncomingCall? = null) {
            Timber.d("Activity start from dashboard, data: $device")
            context.startActivity(Intent(context, CallPreviewActivity::class.java).putExtras(Bundle().apply {
                putSerializable(EXTRA_DEVICE_DATA, device)
                putBoolean(EXTRA_CLEAR_RETURN_TO_MAIN_VIEW, true)
                putSerializable(EXTRA_CALL_DATA, data)
            }))
        }

        // The device extra is built from the call data rather than passed in.
        fun startFromIncomingCall(context: Context, data: IncomingCall? = null) {
            Timber.i("Activity start from incoming call, data: $data")
            context.startActivity(Intent(context, CallPreviewActivity::class.java).putExtras(buildPreviewActivityBundle(data)))
        }

        // Also usable to build extras for intents that are started elsewhere.
        fun buildPreviewActivityBundle(data: IncomingCall?): Bundle =
            Bundle().apply {
                putSerializable(EXTRA_CALL_DATA, data)
                putSerializable(EXTRA_DEVICE_DATA, buildDevice(data))
            }

        // Starts the screen only if the bundle parses into a non-empty call; otherwise it does
        // nothing.
        fun startFromBackgroundIncomingCall(context: Context, bundle: Bundle) {
            FirebaseIncomingCall
                    .create(bundle)
                    ?.takeIf { it.isNotEmpty }
                    ?.let {
                        Timber.i("Activity start from background incoming call, data: $it")
                        startFromIncomingCall(context, it)
                    }
        }

        // Only the device id comes from the call data, and it is empty when there is none. The
        // other text fields are empty strings, and the creation time is the current moment.
        private fun buildDevice(callData: IncomingCall?): Device =
                Device(
                        id = callData?.deviceId ?: String.empty(),
                        name = String.empty(),
                        status = String.empty(),
                        timeCreated = DateTime.now().toDate(),
                        ownerId = String.empty(),
                        type = OwnerType.INTERCOM
                )
    }
}
