/*
 * Source-only marker for Int values that carry an error code.
 */
package com.ralmefen.bonjurbrowser.rx

@Retention(AnnotationRetention.SOURCE)
annotation class ErrorCode
