/*
 * Tells dagger.android to generate injector subcomponents for MainActivity and
 * CallPreviewActivity. Each subcomponent installs its nested module, and since both modules
 * declare nothing, the activities get only the bindings inherited from the parent component.
 */
package com.ralmefen.intercom.di.activity

import com.ralmefen.intercom.ui.call_preview.CallPreviewActivity
import com.ralmefen.intercom.ui.main.MainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ActivityBindingModule {

    //region Activities

    @ContributesAndroidInjector(modules = [MainActivityModule::class])
    internal abstract fun bindMainActivity(): MainActivity

    @ContributesAndroidInjector(modules = [CallPreviewActivityModule::class])
    internal abstract fun bindCallPreviewActivity(): CallPreviewActivity

    //endregion

    //region Activity Modules

    @Module
    abstract class MainActivityModule {

    }

    @Module
    abstract class CallPreviewActivityModule {

    }

    //endregion
}
