/*
 * Drives the scan-and-pay flow under Robolectric, from Home's tile to a paid or refused UPI
 * payment. Each test signs in and opens ScanAndPayActivity's prompt. It then reaches ScanActivity
 * in one of two ways: it fires the camera preview's surface callbacks after naming a generated QR
 * image in a system property, or it hands a gallery pick back as an activity result. The decoded
 * fields fill ScanAndPayActivity's form, whose pay tap and confirm dialog lead to the server's
 * coin checks. The DeviceMediaImages shadow makes gallery picks decode the registered bytes.
 */
package earn.prizepoll.android.app.Activity

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import earn.prizepoll.android.app.AppTest
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Scanning a UPI QR with the camera or from the gallery and paying it with coins. */
@Config(shadows = [ScanAndPayTest.DeviceMediaImages::class])
class ScanAndPayTest : AppTest() {
    /**
     * A getter rather than a stored value, so each access returns the application Robolectric
     * built for the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** As on a device, a picked image is decoded from its content (Robolectric's own answers a blank bitmap). */
    @Implements(MediaStore.Images.Media::class)
    class DeviceMediaImages {
        companion object {
            /**
             * Static, so the shadow stands in for MediaStore.Images.Media.getBitmap; the stream is
             * whatever pick registered for the uri, and the `!!` fails the test if nothing was
             * registered.
             */
            @JvmStatic @Implementation
            fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap? =
                resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        }
    }

    @After
    fun cameraOff() {
        // System properties live for the whole JVM, so the image path set by pointCamera would
        // otherwise still be set in the next test.
        System.clearProperty("prizepoll.camera.image")
    }

    /** A PNG file holding [text] as a QR code. */
    private fun qrImage(text: String): File {
        // The matrix is 300 by 300 pixels, the same size as the image filled below.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        // Each set module becomes black (0) and each unset one white (0xFFFFFF); matrix[x, y]
        // takes the column first, as setRGB(x, y) does.
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        // The temp file is removed when the JVM exits; its path is what pointCamera and pick hand
        // on.
        return File.createTempFile("qrcode", ".png").also { it.deleteOnExit(); ImageIO.write(image, "png", it) }
    }

    /** Signs in and taps Home's scan-and-pay tile. */
    private fun scanPrompt(): ScanAndPayActivity {
        val home = signIn()
        idleUntil("the home data") { !PPPreferences().getHomeData().isNullOrEmpty() }
        home.binding.scanPayLayout.tap()
        return next(ScanAndPayActivity::class.java)
    }

    /** The scan prompt's scan button, the camera granted. */
    private fun openScanner(): ScanActivity {
        // Granting CAMERA before the tap lets the scan button open the scanner without the
        // permission request that the first test goes through.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        scanPrompt().binding.btnScan.tap()
        return next(ScanActivity::class.java)
    }

    /** Points the camera at a QR code of [text]; the preview's surface comes up as on a device. */
    private fun pointCamera(scan: ScanActivity, text: String) {
        // The path is set before the callbacks fire, so it is already in place when the surface is
        // reported created.
        System.setProperty("prizepoll.camera.image", qrImage(text).path)
        // Takes the preview's first child as its SurfaceView; surfaceCreated is called on every
        // callback registered on the fake holder.
        val surface = scan.binding.cameraSourcePreview.getChildAt(0) as SurfaceView
        val holder = shadowOf(surface).fakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(holder) }
    }

    private fun scanWithCamera(text: String): ScanAndPayActivity {
        pointCamera(openScanner(), text)
        return next(ScanAndPayActivity::class.java)
    }

    /**
     * The pay tap is followed by two seconds of fake main-looper time, so work posted with a delay
     * of up to two seconds runs before the test reads the dialog.
     */
    private fun pay(form: ScanAndPayActivity) {
        form.binding.layoutPay.tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Reads the balance from the server's reply rather than from preferences, so the tests can
     * compare the two.
     */
    private fun balance() = serverCall("AMBALIKA", PPPreferences().getToken()).getString("earningPoint")

    /** Picks [file] from the gallery on the scanner, as the chooser hands it back. */
    private fun pick(scan: ScanActivity, file: File) {
        // Any content uri works, as long as the same one is registered below and returned in the
        // result.
        val picked = Uri.parse("content://media/external/images/media/7")
        shadowOf(app.contentResolver).registerInputStream(picked, file.inputStream())
        scan.binding.gallaryBtn.tap()
        // The gallery tap must have started an ACTION_GET_CONTENT intent; receiveResult answers
        // that exact request with RESULT_OK and the uri, as a chooser would.
        val request = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        shadowOf(scan).receiveResult(request, Activity.RESULT_OK, Intent().setData(picked))
    }

    @Test
    fun scanButtonAsksForTheCameraAndOpensTheScannerOnlyOnceGranted() {
        val prompt = scanPrompt()
        prompt.binding.btnScan.tap()
        // The first tap requests CAMERA alone; clearing the started activities afterwards means
        // the null check below proves that the denial started nothing.
        val request = shadowOf(prompt).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(app).clearNextStartedActivities()
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Allow camera permission!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        // The grant is recorded in the shadow as well as passed in the result array, so both
        // sources report CAMERA as granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        next(ScanActivity::class.java)
    }

    @Test
    fun cameraScanFillsTheFormAndPaysWithCoinsUntilSuccessfulAndTheHistoryHasItsDetails() {
        val scan = openScanner()
        pointCamera(scan, "upi://pay?pa=shop@upi&pn=Shop&am=2")
        val form = next(ScanAndPayActivity::class.java)
        assertEquals("shop@upi", form.binding.etUpiId.text.toString())
        assertEquals("Shop", form.binding.etRecipientName.text.toString())
        assertEquals("2", form.binding.etAmount.text.toString())
        // Worked numbers: Rs 2 at 10 coins a rupee is 20 coins, and with the 5-coin fee the total
        // is 25.
        assertEquals("20 Coins + 5 Coins(Fees) = 25 Coins\nwill be deducted from your wallet.", form.binding.txtCoinsInfo.text.toString())

        pay(form)
        latestDialog().findViewById<Button>(R.id.tv_ok).tap()
        idleUntil("the payment status") { form.binding.txtStatus.text.toString() == "Payment Successful!" }
        // The account starts at 50 coins, so 50 − 25 leaves 25, both on the server and in
        // preferences.
        assertEquals("25", balance())
        assertEquals("25", PPPreferences().getEarningCoin())
        assertTrue(form.binding.txtTxnId.text.startsWith("PPSP"))

        form.binding.layoutShare.tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The share tap starts a chooser; the shared text sits in the intent it wraps under
        // EXTRA_INTENT.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(form.shareText, share.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(form.shareText.startsWith("I paid Rs 2 to Shop"))

        // The scanner's history lists the payment; its link opens the payment's details.
        scan.binding.menuBtn.tap()
        val history = next(WithdrawHistoryActivity::class.java)
        idleUntil("the payment row") { history.binding.withdrawList.childCount == 1 }
        history.binding.withdrawList.getChildAt(0).findViewById<TextView>(R.id.txtDetails).tap()
        val details = next(PaymentDetailsActivity::class.java)
        idleUntil("the payment") { details.binding.tvTitle.text.isNotEmpty() }
        assertTrue(texts(details).containsAll(listOf("Payment Successful!", form.binding.txtTxnId.text.toString(), "shop@upi")))
        details.binding.tvCopy.tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val receipt = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("I paid Rs 2 to Shop with PrizePoll coins!", receipt.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun galleryImageOpensThePayFormAndAnImageWithoutCodeIsRefused() {
        val scan = openScanner()
        pick(scan, File.createTempFile("blank", ".png").also { it.deleteOnExit(); ImageIO.write(BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB), "png", it) })
        assertEquals("No QR code found in the selected image", ShadowToast.getTextOfLatestToast())

        pick(scan, qrImage("upi://pay?pa=grocer@bank&pn=Corner%20Grocer"))
        val form = next(ScanAndPayActivity::class.java)
        assertEquals("grocer@bank", form.binding.etUpiId.text.toString())
        assertEquals("Corner Grocer", form.binding.etRecipientName.text.toString())
        assertEquals("", form.binding.etAmount.text.toString())
    }

    @Test
    fun confirmSendsNothingOfflineAndAPaymentTheServerRefusesShowsItsMessage() {
        val form = scanWithCamera("upi://pay?pa=shop@upi&pn=Shop&am=2")
        pay(form)
        val confirm = latestDialog().findViewById<Button>(R.id.tv_ok)
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // A null active network makes the app see no connection; the confirm dialog stays up, so
        // the same button can be tapped again once online.
        network.setActiveNetworkInfo(null)
        confirm.tap()
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        assertTrue(latestDialog().isShowing)

        // Meanwhile Rs 3 are paid on another device, which claims it costs 1 coin: the server charges 30 + 5 fee.
        serverCall("ASHWATTHAMA", PPPreferences().getToken(), JSONObject().put("LZ9SOR3", "cafe@upi").put("YK8AFB1", "3").put("QE8EUZ9", "1"))
        network.setActiveNetworkInfo(online)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        confirm.tap()
        idleUntil("the error sheet") { latestDialog().findViewById<TextView>(R.id.textsheet1) != null }
        // After the other device's Rs 3 payment (30 + 5 coins), 50 − 35 leaves 15, below the 25
        // this payment needs, so the server refuses it; the checks below show the form stays on
        // amount entry and no more coins are taken.
        assertEquals("You need 25 coins for this payment.", latestDialog().findViewById<TextView>(R.id.textsheet1).text.toString())
        assertEquals(View.VISIBLE, form.binding.layoutAmountInput.visibility)
        assertEquals("15", balance())
    }

    @Test
    fun anAmountUnderTheMinimumOrAboveTheBalanceShowsItsSheetAndSendsNothing() {
        val form = scanWithCamera("upi://pay?pa=shop@upi&pn=Shop&am=1")
        pay(form)
        // With am=1, the amount is below the Rs 2 minimum.
        assertEquals("Payment should be minimum 2Rs.", latestDialog().findViewById<TextView>(R.id.textsheet1).text.toString())
        latestDialog().findViewById<Button>(R.id.dismiss).tap()
        // Rs 10 needs at least 100 coins, more than the 50 held, so the second sheet is the
        // not-enough-coins one; the balance check proves nothing was sent.
        form.binding.etAmount.setText("10")
        pay(form)
        assertEquals("you don't have enough Coins to withdraw. Earn more Coins and then try again.",
            latestDialog().findViewById<TextView>(R.id.text_amt).text.toString())
        assertEquals("50", balance())
    }

    @Test
    fun aQrThatIsNotUpiShowsTheServersMessage() {
        val scan = openScanner()
        // A QR code that is not a UPI link still gets the server's message in an error sheet, and
        // the scanner stays open.
        pointCamera(scan, "https://shop.example/menu")
        idleUntil("the error sheet") { latestDialog()?.findViewById<TextView>(R.id.tvErrorMessage) != null }
        assertEquals("This QR code is not a UPI payment code.", latestDialog().findViewById<TextView>(R.id.tvErrorMessage).text.toString())
        assertFalse(scan.isFinishing)
    }

    @Test
    fun aCodeTheServerCannotAnswerShowsThePromptAndTheNextPickedCodeIsStillRead() {
        val scan = openScanner()
        pointCamera(scan, "https://shop.example/menu")
        idleUntil("the error sheet") { latestDialog()?.findViewById<TextView>(R.id.tvErrorMessage) != null }
        latestDialog().findViewById<Button>(R.id.btDismiss).tap()
        // Without the "scan" seed entry the server gives no answer, so the pick ends in the
        // offline prompt; restoring the entry makes the same pick fill the form, which shows a
        // failed lookup does not block later picks.
        val scanSeed = seed().remove("scan")
        pick(scan, qrImage("upi://pay?pa=grocer@bank&pn=Grocer"))
        idleUntil("the prompt") { texts(latestDialog()) == offlineSheet }
        latestDialog().cancel()
        seed().add("scan", scanSeed)
        pick(scan, qrImage("upi://pay?pa=grocer@bank&pn=Grocer"))
        assertEquals("grocer@bank", next(ScanAndPayActivity::class.java).binding.etUpiId.text.toString())
    }

    @Test
    fun anAmountLongerThanTheFieldTakesIsCutToNineDigits() {
        val form = scanWithCamera("upi://pay?pa=shop@upi&pn=Shop")
        // Eleven digits are typed and the field keeps the first nine, 123456789; at 10 coins a
        // rupee that is 1234567890 coins.
        form.binding.etAmount.setText("12345678901")
        assertEquals("123456789", form.binding.etAmount.text.toString())
        assertEquals("1234567890 Coins\nwill be deducted from your wallet.", form.binding.txtCoinsInfo.text.toString())
    }

    @Test
    fun aPaymentWithNoReplyShowsThePromptAndOneWithNoStatusReplyEndsPending() {
        val form = scanWithCamera("upi://pay?pa=shop@upi&pn=Shop&am=2")
        // Removing the "scan" entry leaves the first payment unanswered; the pay layout stays
        // shown and paymentInProgress is false again, so the user can retry.
        val scanSeed = seed().remove("scan").asJsonObject
        pay(form)
        latestDialog().findViewById<Button>(R.id.tv_ok).tap()
        idleUntil("the prompt") { texts(latestDialog()) == offlineSheet }
        assertTrue(form.binding.layoutPay.isShown)
        assertFalse(ScanAndPayActivity.paymentInProgress)
        latestDialog().cancel()

        // The payment goes through, then no status reply comes back.
        scanSeed.addProperty("deliverAfterPolls", 100)
        seed().add("scan", scanSeed)
        pay(form)
        latestDialog().findViewById<Button>(R.id.tv_ok).tap()
        idleUntil("the payment") { form.binding.txtTxnId.text.isNotEmpty() }
        // Removing the entry once the id shows leaves the status checks unanswered, and the test
        // waits under a longer limit (30_000) for the pending status.
        seed().remove("scan")
        idleUntil("the pending status", 30_000) { form.binding.txtStatus.text.toString() == "Payment is Pending" }
        assertFalse(ScanAndPayActivity.paymentInProgress)
        // The 25 coins stay deducted while the payment is pending.
        assertEquals("25", balance())
    }
}
