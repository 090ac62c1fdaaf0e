/*
 * Runs the Room DAO against an in-memory database. An empty table gives a null latest, latest is
 * the row with the largest second field, and getVideos returns rows in insertion order with ids 1,
 * 2, 3.
 */
package app.database

import android.app.Application
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.database.RoomDB

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoDaoTest {
    @Test fun latestIsTheNewestRecordTimeAndAllRowsAreListed() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
            .allowMainThreadQueries().build()
        val dao = db.getDao()
        assertNull(dao.getLatest())
        // The quotes and semicolons in this path are stored and read back as plain text, and the
        // later inserts still reach the table.
        dao.addVideo(StabilizedVideo(null, 200, "/b'; DROP TABLE stabilized_videos; --"))
        dao.addVideo(StabilizedVideo(null, 300, "/c"))
        dao.addVideo(StabilizedVideo(null, 100, "/a"))
        assertEquals(StabilizedVideo(2, 300, "/c"), dao.getLatest())
        assertEquals(listOf("/b'; DROP TABLE stabilized_videos; --", "/c", "/a"), dao.getVideos().map { it.resultPath })
        db.close()
    }
}
