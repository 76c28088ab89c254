package com.ralmefen.translation

/**
 * Used to express all translation configurations.
 */
interface TranslationConfiguration
