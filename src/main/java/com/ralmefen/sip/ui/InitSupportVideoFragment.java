/*
 * Shows a progress state while waiting for the Linphone core, then places the video fragment once
 * the core is available. A one-second interval on a new thread checks whether the manager exists
 * and still has a core, and each result is handled on the main thread. While the check fails it
 * emits on the initialize subject; on the first success it swaps the video fragment into the
 * activity's container, forwards that fragment's new-frame events, and stops polling. The five
 * public subjects let the host react to progress, retries, display and incoming frames.
 */
package com.ralmefen.sip.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralmefen.intercom.sip.R;
import com.ralmefen.sip.LinphoneManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class InitSupportVideoFragment extends Fragment {

    /**
     * PublishSubjects deliver only to current subscribers, so the host must subscribe before
     * onViewCreated starts polling or it misses the early progress and initialize events.
     */
    private Subject<Boolean> newFrameSubject = PublishSubject.create();
    private Subject<Object> initializeSubject = PublishSubject.create();
    private Subject<Object> showSubject = PublishSubject.create();
    private Subject<Object> showProgressSubject = PublishSubject.create();
    private Subject<Object> hideProgressSubject = PublishSubject.create();

    @Nullable
    private Disposable disposable = null;

    public InitSupportVideoFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_init_support_video, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first tick arrives after one second, so the field below is already assigned when the
        // subscriber first runs. Example: core missing at one second gives one initialize event,
        // core present at two seconds gives setup and then hide progress.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, Boolean>() {
                    @Override
                    public Boolean apply(Long tick) {
                        return initialized();
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        showProgressSubject.onNext(new Object());
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        // An interval never completes on its own, so hide progress is in practice
                        // emitted from the dispose handler below.
                        hideProgressSubject.onNext(new Object());
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() {
                        hideProgressSubject.onNext(new Object());
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean initialized) {
                        // Runs on the main thread because of observeOn, so setup can safely
                        // perform fragment transactions.
                        if (initialized) {
                            setup();
                            // Disposing stops further ticks and fires the dispose handler, which
                            // emits hide progress; the field is then nulled so onDestroyView does
                            // not dispose it again.
                            disposable.dispose();
                            disposable = null;
                        } else {
                            initializeSubject.onNext(new Object());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Stops polling if the view goes away before the core was found; still triggers hide
        // progress through the dispose handler.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroyView();
    }

    private void setup() {
        if (getActivity() == null) {
            Timber.e("Video setup error, no activity");
            return;
        }

        // Uses the activity's fragment manager, so the container id must exist in the activity
        // layout. commitNowAllowingStateLoss runs synchronously, which lets the lookup below find
        // the new fragment right away, and runOnCommit fires show once it is committed.
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.init_support_video, Fragment.instantiate(getActivity(), SipVideoSupportFragment.class.getName()))
                .runOnCommit(new Runnable() {
                    @Override
                    public void run() {
                        showSubject.onNext(new Object());
                    }
                })
                .commitNowAllowingStateLoss();

        // Looks the fragment up by container id again and casts it; the cast holds as long as
        // nothing else replaces that container in between.
        Fragment videoFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.init_support_video);

        if (videoFragment != null) {
            ((SipVideoSupportFragment) videoFragment).listenToNewFrameSubject().subscribe(newFrameSubject);
        }
    }

    private boolean initialized() {
        // Both checks are needed: the manager may be instantiated while its core is already
        // destroyed or not yet available.
        return LinphoneManager.isInstanciated() && LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null;
    }

    public Subject<Boolean> listenToNewFrameSubject() {
        return newFrameSubject;
    }

    public Subject<Object> listenToInitializeSubject() {
        return initializeSubject;
    }

    public Subject<Object> listenToShowSubject() {
        return showSubject;
    }

    public Subject<Object> listenToShowProgressSubject() {
        return showProgressSubject;
    }

    public Subject<Object> listenToHideProgressSubject() {
        return hideProgressSubject;
    }
}
