/*
 * Routes ScanActivity's scanning events back to the activity and onward. A picked image is loaded
 * as a bitmap and handed to the activity's decoder, and each camera detection is posted on the
 * default EventBus. A scanner result is submitted only while the activity's scanHandled flag is
 * unset. A slider tap builds a RedirectDataClass from the tapped entry of the activity's
 * homeResponse and passes it to RedirectClass. The handler keeps no state of its own: scanHandled
 * and homeResponse are read and written on the activity.
 */
package com.valmenex

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import earn.prizepoll.android.app.Activity.ScanActivity
import earn.prizepoll.android.app.CustomViews.ScanAnaPayPagerAdapter
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.RedirectClass
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass
import earn.prizepoll.android.app.Scanner.BarcodeGraphicTracker
import earn.prizepoll.android.app.Scanner.MaterialBarcodeScanner
import com.google.android.gms.vision.barcode.Barcode
import org.greenrobot.eventbus.EventBus
import java.io.IOException

/**
 * One object serves as the picker callback, the scanner result listener, the detection listener
 * and the pager click listener, so all four share the same activity reference.
 */
class ScanResultHandler(private val activity: ScanActivity) :
    ActivityResultCallback<ActivityResult>,
    MaterialBarcodeScanner.OnResultListener,
    BarcodeGraphicTracker.NewDetectionListener,
    ScanAnaPayPagerAdapter.OnItemClickListener {

        override fun onActivityResult(result: ActivityResult) {
            // Only a successful result that carries an Intent is handled; a cancelled pick returns
            // without calling decodeQrFromBitmap, so the activity gets no message at all.
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // The Intent's data is the content Uri of the chosen image; without one, nothing
                // further happens.
                val imageUri = result.data!!.data
                if (imageUri != null) {
                    try {
                        // The whole image is loaded into memory before decoding; an unreadable Uri
                        // throws IOException.
                        val bitmap = android.provider.MediaStore.Images.Media.getBitmap(
                            activity.contentResolver,
                            imageUri
                        )
                        // Decoding and any follow-up happen in the activity; this handler only
                        // supplies the bitmap.
                        activity.decodeQrFromBitmap(bitmap)
                    } catch (e: IOException) {
                        // An unreadable image gets the same message as one that decodes to nothing.
                        activity.decodeQrFromBitmap(null)
                    }
                }
            }
        }


    // A new code seen by the camera goes to the scanners registered on the EventBus.
    override fun onNewDetection(barcode: Barcode) {
        // Subscribers receive the Barcode object itself as the event, matched by its type.
        EventBus.getDefault().post(barcode)
    }

    // The scanner's result is submitted once, like a code decoded from a picked image.
    override fun onResult(barcode: Barcode) {
        // scanHandled lives on the activity, so the first result wins and later results are
        // dropped until something there clears the flag.
        if (!activity.scanHandled) {
            // The flag is set before submitting, so a result arriving while submitScanResult runs
            // is already ignored.
            activity.scanHandled = true
            activity.submitScanResult(barcode.rawValue)
        }
    }


    // Opens the tapped slider's target; missing or blank fields are passed as empty strings.
    override fun onItemClick(position: Int) {
        // scanAndPaySlider must be loaded and position must be in range before a tap arrives,
        // because this lookup sits outside the try block.
        val hasNoPhoto = PPCommonFunction().isBlankOrNull(activity.homeResponse.scanAndPaySlider!!.get(position).photos)
        try {
            if (!hasNoPhoto) {
                RedirectClass().redirect(
                    RedirectDataClass(
                        activity,
                        activity.homeResponse.scanAndPaySlider?.get(position)?.displayNo?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                        activity.homeResponse.scanAndPaySlider?.get(position)?.offerId?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                        activity.homeResponse.scanAndPaySlider?.get(position)?.sliderURL?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                        activity.homeResponse.scanAndPaySlider?.get(position)?.photos?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                        activity.homeResponse.scanAndPaySlider?.get(position)?.EventName?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                        activity.homeResponse.scanAndPaySlider?.get(position)?.Title?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                        activity.homeResponse.scanAndPaySlider?.get(position)?.Id?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: ""
                    )
                )
            } else {
                RedirectClass().redirect(
                    RedirectDataClass(
                        activity,
                        activity.homeResponse.scanAndPaySlider?.get(position)?.displayNo?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                        activity.homeResponse.scanAndPaySlider?.get(position)?.offerId?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                        activity.homeResponse.scanAndPaySlider?.get(position)?.sliderURL?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                        activity.homeResponse.scanAndPaySlider?.get(position)?.photos?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                        activity.homeResponse.scanAndPaySlider?.get(position)?.EventName?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                        activity.homeResponse.scanAndPaySlider?.get(position)?.Title?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                        activity.homeResponse.scanAndPaySlider?.get(position)?.Id?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: ""
                    )
                )
            }
        } catch (e: Exception) {
            // Failures while building or performing the redirect are only logged, so the tap has
            // no visible effect.
            e.printStackTrace()
        }
    }
    }
