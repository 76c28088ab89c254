/*
 * Declares four lifecycle callbacks: create, resume, pause and destroy.
 */
package com.ralmefen.commons;

public interface LifecycleListener {
    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();
}
