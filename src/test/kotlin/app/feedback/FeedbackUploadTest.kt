package app.feedback

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackUploadTest {
    @Test fun submitFeedbackStoresOneObjectUnderTheDayFolderOfTheBucket() {
        val dir = Files.createTempDirectory("s3").toFile()
        System.setProperty("s3.stub.dir", dir.path)
        try {
            FeedbackClient().submitFeedback("me@example.com", "shaky output")
            val day = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date())
            val stored = File(dir, "stabilization-cam-feedbacks/feedback/$day").listFiles()!!.toList()
            assertEquals(1, stored.size)
            val body = stored[0].readText().split(",")
            assertEquals(listOf("me@example.com", "shaky output"), body.take(2))
            assertTrue(body[2].matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        } finally {
            System.clearProperty("s3.stub.dir")
            dir.deleteRecursively()
        }
    }
}
