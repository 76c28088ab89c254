/*
 * Marks a lifecycle-driven component; onResume and onPause come from ILifecycle.
 */
package com.ralmefen.intercom.watchdog.base

import com.ralmefen.intercom.lifecycle.ILifecycle

interface IWatchdog : ILifecycle
