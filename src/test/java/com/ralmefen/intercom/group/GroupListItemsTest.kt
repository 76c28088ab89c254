/*
 * Builds GroupListAdapter instances and renders every position through the adapter's own view
 * holders, joining each row's title and device count into one string. This checks sorting and
 * replacement of rows without a RecyclerView or a running activity.
 */
package com.ralmefen.intercom.group

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import com.ralmefen.intercom.R
import com.ralmefen.intercom.ui.group_list.EmptyListItem
import com.ralmefen.intercom.ui.group_list.GroupListAdapter
import com.ralmefen.intercom.ui.group_list.RemoteGroupListItem
import com.ralmefen.restapi.Group
import com.ralmefen.restapi.GroupDevice
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The group list's rows: groups by name with their devices' count, one row a group, and the empty item. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupListItemsTest {

    /**
     * Builds a group with the given number of devices, named FGIC-0 upward, where only the first
     * device gets true; the remaining fields are fixed.
     */
    private fun group(id: String, name: String, devices: Int) =
            Group(id, name, Date(), null, 1, List(devices) { GroupDevice("FGIC-$it", Date(), it == 0) }, listOf())

    private fun rows(adapter: GroupListAdapter): List<String> {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Each position gets a fresh holder under a bare FrameLayout; rows without a devicesCount
        // view give only their title, as "Nothing found" does.
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            listOfNotNull(holder.itemView.findViewById<TextView>(R.id.title).text,
                    holder.itemView.findViewById<TextView?>(R.id.devicesCount)?.text).joinToString(" ")
        }
    }

    @Test
    fun groupsSortByNameWithTheirDeviceCountsAndAnEmptyListHasTheEmptyItem() {
        val adapter = GroupListAdapter(mutableListOf())
        // add is subscribed for its effect; adding id "1" a second time replaces Home's row with 3
        // devices, and sorting by name puts Home before Office.
        adapter.add(RemoteGroupListItem(group("2", "Office", 2))).subscribe()
        adapter.add(RemoteGroupListItem(group("1", "Home", 1))).subscribe()
        adapter.add(RemoteGroupListItem(group("1", "Home", 3))).subscribe()
        assertEquals(listOf("Home 3", "Office 2"), rows(adapter))
        // Replacing the first of three rows: the replaced group stays in the list.
        adapter.add(RemoteGroupListItem(group("3", "Garden", 1))).subscribe()
        // Garden is added and then replaced with 4 devices; by name it sorts first, and the other
        // rows stay.
        adapter.add(RemoteGroupListItem(group("3", "Garden", 4))).subscribe()
        assertEquals(listOf("Garden 4", "Home 3", "Office 2"), rows(adapter))
        // An adapter started with only the empty item shows a single row.
        assertEquals(listOf("Nothing found"), rows(GroupListAdapter(mutableListOf(EmptyListItem()))))
    }
}
