package com.ralmefen.mvp;

/**
 * Resource ids of the mvp module.
 */
public final class R {
    private R() {
    }
}
