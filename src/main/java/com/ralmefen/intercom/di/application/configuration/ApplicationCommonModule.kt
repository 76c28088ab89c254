package com.ralmefen.intercom.di.application.configuration

import com.ralmefen.commons.validators.PasswordConditions
import com.ralmefen.commons.validators.PasswordValidator
import com.ralmefen.ui.component.input.InputFieldHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module containing common dependencies for application
 */
@Module
class ApplicationCommonModule {
    /**
     * @return instance of [InputFieldHelper]
     */
    @Singleton
    @Provides
    fun provideInputFieldHelper() =
        InputFieldHelper()

    /**
     * @return instance of [PasswordValidator]
     */
    @Singleton
    @Provides
    fun providePasswordValidator(): PasswordValidator =
        PasswordValidator.create(PasswordConditions.createDefault())
}
