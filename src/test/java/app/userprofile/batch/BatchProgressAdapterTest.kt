/*
 * Checks that the adapter keeps its own copy of the items passed to setItems.
 */
package app.userprofile.batch

import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import org.junit.Assert.assertEquals
import org.junit.Test

class BatchProgressAdapterTest {
    @Test
    fun setItemsCopiesTheList() {
        val list = arrayListOf(BatchProgressModel(1, "B1", 2, "Open", false))
        val adapter = BatchProgressAdapter(false)
        adapter.setItems(list)
        // Emptying the caller's list afterwards must leave the adapter's count at 1.
        list.clear()
        assertEquals(1, adapter.itemCount)
    }
}
