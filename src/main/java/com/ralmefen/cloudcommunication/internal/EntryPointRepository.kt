/*
 * Declares storage for EntryPointData by fixing the generic Repository's type, adding no members.
 */
package com.ralmefen.cloudcommunication.internal

interface EntryPointRepository : Repository<EntryPointData>
