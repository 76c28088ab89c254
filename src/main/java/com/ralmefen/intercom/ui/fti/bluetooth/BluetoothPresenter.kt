/*
 * Connects the Bluetooth screen to the model through Rx subjects. The fragment pushes clicks into
 * okSubject and rangeTestSubject, and initView subscribes them after resetting the flow and the
 * watchdog. Every enable request, whether from an OK click while Bluetooth is off, a watchdog
 * false or the fragment's first emitEnable, passes through enableSubject. Bursts there collapse
 * into one view.enable call per second. setupListener and disposeListener follow the fragment's
 * start and stop.
 */
package com.ralmefen.intercom.ui.fti.bluetooth

import android.arch.lifecycle.Lifecycle
import android.support.v4.app.FragmentActivity
import com.ralmefen.intercom.util.BuildConfigUtil
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class BluetoothPresenter @Inject constructor(
    private val model: BluetoothModel
) : BluetoothContract.Presenter {

    override var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null
    override var view: BluetoothContract.View? = null

    /**
     * PublishSubjects: clicks that arrive before initView subscribes are lost.
     */
    val okSubject: Subject<Unit> = PublishSubject.create()
    val rangeTestSubject: Subject<Unit> = PublishSubject.create()

    private var bluetoothReadyDisposable: Disposable? = null
    private var okDisposable: Disposable? = null
    private var rangeTestDisposable: Disposable? = null
    private val enableSubject: Subject<Unit> = PublishSubject.create()

    init {
        // Lives as long as the presenter; throttleLast emits the last request of each one-second
        // window, so requests at 0.2 s and 0.7 s give one view?.enable. A request is dropped if
        // view is null.
        enableSubject
                .throttleLast(1, TimeUnit.SECONDS)
                .subscribeBy {
                    view?.enable()
                }
    }

    override fun setupLifecycleProvider(lifecycleProvider: LifecycleProvider<Lifecycle.Event>) {
        super.setupLifecycleProvider(lifecycleProvider)
    }

    override fun setupView(view: BluetoothContract.View) {
        super.setupView(view)
    }

    override fun initView() {
        super.initView()

        model.clearFlow()
        model.setupWatchdog()

        // Disposing first keeps repeated initView calls from stacking handlers that would navigate
        // twice.
        okDisposable?.dispose()
        okDisposable = okSubject.subscribeBy {
            if (model.isBluetoothOn().not()) {
                emitEnable()
            } else {
                view?.navigateToGroupName()
            }
        }

        rangeTestDisposable?.dispose()
        // throttleFirst drops repeat long-clicks within a second; the filter lets the range test
        // run only in debug builds.
        rangeTestDisposable = rangeTestSubject
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter { BuildConfigUtil.isDebug() }
                .subscribeBy {
                    model.setupRangeTest()
                    Timber.d("Fti bluetooth device range test init")
                    view?.rangeTest()
                }
    }

    override fun emitEnable() {
        enableSubject.onNext(Unit)
    }

    override fun setupListener() {
        // Clears any earlier subscription so a restart never leaves two listeners.
        bluetoothReadyDisposable?.dispose()
        bluetoothReadyDisposable = null
        // Only false (Bluetooth off) values trigger enable, at most the first per second;
        // doOnSubscribe stores the disposable before subscribeBy returns.
        bluetoothReadyDisposable = model.listen()
            .throttleFirst(1, TimeUnit.SECONDS)
            .filter { it.not() }
            .doOnSubscribe { bluetoothReadyDisposable = it }
            .subscribeBy {
                emitEnable()
            }
    }

    override fun disposeListener() {
        bluetoothReadyDisposable?.dispose()
        bluetoothReadyDisposable = null
    }

    override fun enable(activity: FragmentActivity) {
        // The model prompts only if Bluetooth is currently off.
        model.enable(activity)
    }
}
