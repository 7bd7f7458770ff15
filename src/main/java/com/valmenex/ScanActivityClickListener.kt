/*
 * Handles clicks on the scan screen, where action chooses the job: step the seek bar down, open
 * the history screen, go back, step the seek bar up, toggle the torch, or start the scanner. Every
 * branch works on the ScanActivity passed in, reading its binding, cameraSource, scannerBuilder
 * and torch flag.
 */
package com.valmenex

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.View

import androidx.core.content.ContextCompat

import earn.prizepoll.android.app.Activity.ScanActivity
import earn.prizepoll.android.app.Activity.WithdrawHistoryActivity
import earn.prizepoll.android.app.R

import java.io.IOException

class ScanActivityClickListener(
    val scanActivity: ScanActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                try {
                    // Ensure camera source is initialized and progress is above zero before decrementing
                    if (scanActivity.cameraSource != null) {
                        if (scanActivity.binding.seekBar.progress > 0) {
                            // The bar is changed only while a camera source exists and progress is
                            // above 0. Progress 5 becomes −4, which the bar clamps to its minimum.
                            // Any exception is ignored.
                            scanActivity.binding.seekBar.progress -= 9
                        }
                    }
                } catch (e: Exception) {
                }
            }

            1 -> {
                // Opens the history screen with a fixed HistoryType extra of "35" and a title
                // extra.
                scanActivity.startActivity(
                    Intent(
                        scanActivity,
                        WithdrawHistoryActivity::class.java
                    ).putExtra(
                        "HistoryType",
                        "35"
                    ).putExtra("ActivityName", "Scan and Pay History")
                )
            }

            2 -> {
                scanActivity.onBackPressed()
            }

            3 -> {
                try {
                    // Ensure camera source is initialized and progress is below max before incrementing
                    if (scanActivity.cameraSource != null && scanActivity.binding.seekBar.progress <= 99) {
                        // The step of 9 is allowed while progress is at most 99. So 95 becomes
                        // 104, which the bar clamps to its max.
                        scanActivity.binding.seekBar.progress += 9
                    }
                } catch (e: Exception) {
                }
            }

            4 -> {
                try {
                    // The icon is switched before the flash mode is applied. An IOException from
                    // the camera is only printed, so the icon and the flag still change even when
                    // the flash did not.
                    if (scanActivity.isTorchEnabled) {
                        scanActivity.binding.flashIcon.setImageResource(R.drawable.ic_flash_off)
                        try {
                            scanActivity.scannerBuilder.cameraSource?.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
                            scanActivity.scannerBuilder.cameraSource?.applyFlashMode()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        scanActivity.binding.flashIcon.setImageResource(R.drawable.ic_flash_on)
                        try {
                            scanActivity.scannerBuilder.cameraSource?.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
                            scanActivity.scannerBuilder.cameraSource?.applyFlashMode()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    // The flag is flipped last. If a SecurityException escapes earlier, this line
                    // is skipped and the flag keeps its old value.
                    scanActivity.isTorchEnabled = !scanActivity.isTorchEnabled
                } catch (e: SecurityException) {
                }
            }

            else -> {
                // When permission is missing, the scanner is not started here. The result comes
                // back through onRequestPermissionsResult with reqCode.
                if (ContextCompat.checkSelfPermission(
                        scanActivity.applicationContext,
                        Manifest.permission.CAMERA
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    // The request passes scanActivity.reqCode so the permission result can be
                    // matched to this click.
                    scanActivity.requestPermissions(
                        arrayOf<String>(Manifest.permission.CAMERA),
                        scanActivity.reqCode
                    )
                } else {
                    // With permission already granted, the scanner starts at once. This throws if
                    // scanner is null.
                    scanActivity.onMaterialBarcodeScanner(scanActivity.scanner!!)
                }
            }
        }
    }
}
