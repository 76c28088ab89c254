package com.ralmefen.translation

/**
 * Resolver that translates given item into desired type.
 */
interface TranslationResolver<E, T> {

    /**
     * Mapping of the translation.
     */
    val translationMapping: Map<E, T>

    /**
     * Method used to resolve translation into desired type.
     * @param item used to obtain information.
     * @return resolved item.
     */
    fun resolveTranslation(item: E): T
}
