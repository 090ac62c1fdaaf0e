/*
 * Builds PremDatabase in memory and checks that PremDao.getAll returns nothing at first, then rows
 * in insert order. Callers can therefore take the last row as the newest even when its updatedAt
 * is the smallest.
 */
package premium

import android.app.Application
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.db.PremDatabase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremDaoTest {
    @Test fun getAllKeepsInsertOrderSoTheLastRowIsTheLatest() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PremDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.getDao()
        assertEquals(emptyList<PremStatus>(), dao.getAll())
        // updatedAt falls 10, 9, 8 as the rows go in, so sorting by it would reverse the list;
        // only insert order gives true, false, true.
        listOf(true, false, true).forEachIndexed { i, active -> dao.insert(PremStatus(hasActive = active, updatedAt = 10L - i)) }
        assertEquals(listOf(true, false, true), dao.getAll().map { it.hasActive })
        assertEquals(listOf(10L, 9L, 8L), dao.getAll().map { it.updatedAt })
        db.close()
    }
}
