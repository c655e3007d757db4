package digital.neobank.features.pickPhoto

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.BitmapUtils
import digital.neobank.shownWords
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The photos PickPhotoActivity's graph takes: the vertical and the plain evidence photo, as
 * openEvidenceImagePicker opens them (the activity swaps the graph's start, the face camera, for the
 * screen its extras name), and the face photo, which the customer confirms
 * first; each saved photo goes back to the caller as the activity's result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickPhotoResultTest : BankServerTest() {

    @Test
    fun aSavedVerticalEvidencePhotoIsReturnedToTheCaller() {
        server.addSession("pick-evidence", "0499370890", "Sara", "Karimi")
        openGraph(R.navigation.defaultStyle, "pick-evidence")
        awaitScreen<PickFacePhotoFragment>()
        val activity = graphHost.requireActivity()
        activity.intent.putExtra("EXTRA_PICK_VERTICAL_EVIDENCE_IMAGE_TITLE", "Birth certificate")
        activity.intent.putExtra("EXTRA_PICK_EVIDENCE_IMAGE_DESCRIPION", "Hold the page in the frame")
        graphHost.navController.popBackStack()
        graphHost.navController.navigate(R.id.pickVerticalEvidenceImageFragment)

        val screen = awaitScreen<PickVerticalEvidencePhotoFragment>()
        assertEquals("Hold the page in the frame", screen.binding.descriptionText.text.toString())

        // The camera is a device: the picture it would have taken is handed to the save step.
        val dir = ApplicationProvider.getApplicationContext<android.content.Context>().filesDir
        screen.viewModel.savePhotoBitmap(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888), dir.absolutePath)
        waitFor { activity.isFinishing }

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val path = result.resultIntent.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")!!
        assertTrue(File(path).length() > 0)
    }

    @Test
    fun anEvidencePhotoGoesBackToTheCallerCompressed() {
        server.addSession("pick-plain-evidence", "0499370891", "Sara", "Karimi")
        openGraph(R.navigation.defaultStyle, "pick-plain-evidence")
        awaitScreen<PickFacePhotoFragment>()
        val activity = graphHost.requireActivity()
        activity.intent.putExtra("EXTRA_PICK_EVIDENCE_IMAGE_TITLE", "National card")
        activity.intent.putExtra("EXTRA_PICK_EVIDENCE_IMAGE_DESCRIPION", "Hold the card in the frame")
        graphHost.navController.popBackStack()
        graphHost.navController.navigate(R.id.pickEvidenceImageFragment)

        val screen = awaitScreen<PickEvidencePhotoFragment>()
        assertEquals("Hold the card in the frame", screen.binding.resourceIdLabel.text.toString())

        val dir = ApplicationProvider.getApplicationContext<android.content.Context>().filesDir
        screen.viewModel.savePhotoBitmap(Bitmap.createBitmap(1240, 1640, Bitmap.Config.ARGB_8888), dir.absolutePath)
        waitFor { activity.isFinishing }

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val path = result.resultIntent.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")!!
        // The compressor's copy in the cache, not the saved photo: a picture at least twice its
        // default 612x816 is read at half size.
        assertTrue(path.startsWith(activity.cacheDir.path + "/images/"))
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        assertEquals(620, bounds.outWidth)
    }

    @Test
    fun aFacePhotoIsConfirmedBeforeItGoesBackToTheCaller() {
        server.addSession("pick-face", "0499370892", "Sara", "Karimi")
        openGraph(R.navigation.defaultStyle, "pick-face")
        val camera = awaitScreen<PickFacePhotoFragment>()
        // Only the photo's own controls show on the layout it shares with the selfie.
        assertEquals(listOf("Continue", "Consent"), shownWords(camera.binding.root))
        // Continue waits for the consent box.
        assertFalse(camera.binding.primaryButton.isEnabled)
        tap(camera.binding.consentCheckBox)
        assertTrue(camera.binding.primaryButton.isEnabled)
        tap(camera.binding.iconView)
        val dir = ApplicationProvider.getApplicationContext<android.content.Context>().filesDir
        camera.viewModel.savePhotoBitmap(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888), dir.absolutePath)

        val confirm = awaitScreen<ConfirmFacePhotoFragment>()
        assertFalse(confirm.binding.actionButton.isEnabled)
        confirm.binding.optInCheckBox.isChecked = true
        confirm.binding.actionButton.performClick()

        val activity = graphHost.requireActivity()
        assertTrue(activity.isFinishing)
        val path = shadowOf(activity).resultIntent.getStringExtra("EXTRA_PICK_FACE_IMAGE_ADDRESS_RESULT")!!
        assertEquals(camera.viewModel.getAddress(), path)
        assertTrue(File(path).length() > 0)
    }

    @Test
    fun theCropKeepsThePartOfThePictureUnderTheFrame() {
        // A 200x100 picture filling a 100x100 preview (FILL_CENTER) is cut 50 px at each side, so a
        // 50x50 frame at (25, 25) of the preview covers picture pixels (75, 25) to (125, 75).
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        picture.setPixel(75, 25, 0xFFFF0000.toInt())
        val preview = FrameLayout(activity)
        val frame = View(activity)
        preview.addView(frame, FrameLayout.LayoutParams(50, 50))
        activity.setContentView(preview)
        idleBriefly()
        preview.layout(0, 0, 100, 100)
        frame.layout(25, 25, 75, 75)

        val cropped = BitmapUtils.cropToFrame(picture, preview, frame)

        assertEquals(50, cropped.width)
        assertEquals(50, cropped.height)
        assertEquals(0xFFFF0000.toInt(), cropped.getPixel(0, 0))
    }
}
