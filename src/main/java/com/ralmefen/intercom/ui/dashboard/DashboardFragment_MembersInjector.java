/*
 * Sets the presenter, image loader and first-entry Subject on a DashboardFragment that already
 * exists, since the fragment is created elsewhere and receives its dependencies afterwards through
 * field assignment. injectMembers resolves each provider once per call and hands the value to a
 * static setter, and those setters can also be called directly with a ready value.
 */
package com.ralmefen.intercom.ui.dashboard;

import com.ralmefen.intercom.image.ImageLoader;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import kotlin.Unit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
    private final Provider<DashboardPresenter> presenterProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    // The Subject carries Unit values, so subscribers learn only that an event fired, with no
    // payload.
    private final Provider<Subject<Unit>> dashboardFirstEnteredSubjectProvider;

    public DashboardFragment_MembersInjector(Provider<DashboardPresenter> presenterProvider,
                                             Provider<ImageLoader> imageLoaderProvider, Provider<Subject<Unit>> dashboardFirstEnteredSubjectProvider) {
        this.presenterProvider = presenterProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.dashboardFirstEnteredSubjectProvider = dashboardFirstEnteredSubjectProvider;
    }

    public static MembersInjector<DashboardFragment> create(
            Provider<DashboardPresenter> presenterProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<Subject<Unit>> dashboardFirstEnteredSubjectProvider) {
        return new DashboardFragment_MembersInjector(presenterProvider, imageLoaderProvider, dashboardFirstEnteredSubjectProvider);
    }

    @Override
    public void injectMembers(DashboardFragment instance) {
        // The order is fixed: presenter, then image loader, then Subject. All three are assigned
        // before injectMembers returns, so the fragment must not read them before injection has
        // run, or it sees null.
        injectPresenter(instance, presenterProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectDashboardFirstEnteredSubject(instance, dashboardFirstEnteredSubjectProvider.get());
    }

    public static void injectPresenter(DashboardFragment instance, DashboardPresenter presenter) {
        // Writes the field directly, so presenter, imageLoader and dashboardFirstEnteredSubject
        // must stay visible to this package rather than private.
        instance.presenter = presenter;
    }

    public static void injectImageLoader(DashboardFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectDashboardFirstEnteredSubject(DashboardFragment instance, Subject<Unit> dashboardFirstEnteredSubject) {
        instance.dashboardFirstEnteredSubject = dashboardFirstEnteredSubject;
    }
}
