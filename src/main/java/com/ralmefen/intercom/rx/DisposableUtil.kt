/*
 * Disposes each argument in order and skips null entries.
 */
package com.ralmefen.intercom.rx

import io.reactivex.disposables.Disposable

fun disposeAll(vararg disposables: Disposable?) {
  disposables.forEach { disposable ->
    disposable?.dispose()
  }
}
