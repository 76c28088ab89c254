/*
 * Marker interface that adds nothing to IPrinter beyond a separate type.
 */
package com.ralmefen.timbertrees.printers

interface IRemoteLogger : IPrinter
