/*
 * Downloads the image at imageUrl into file on a background thread, then hands the file and
 * shareText to another app through an ACTION_SEND intent. The caller sets the fields and calls
 * execute. onPreExecute shows a wait dialog that cannot be cancelled, doInBackground streams the
 * bytes, and onPostExecute closes that dialog and builds the intent on the main thread.
 * shareTarget picks a fixed package or the system chooser.
 */
package earn.prizepoll.android.app.PPComonClass

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import earn.prizepoll.android.app.R

import java.io.File
import java.io.FileOutputStream
import java.net.URL

class DownloadShareImageRepositry : AsyncTask<String, Void, Bitmap?>() {
    /**
     * activity, file and imageUrl are read with !! and must be set before execute; a null
     * shareTarget falls to the chooser.
     */
    var activity: FragmentActivity? = null
    lateinit var progressDialog: ProgressDialog
    var file: File? = null
    var imageUrl: String? = null
    var shareText: String? = null
    var shareTarget: String? = null

    /**
     * A download error is printed and the partial file deleted, so onPostExecute shares the text
     * alone.
     */
    override fun doInBackground(vararg urls: String): Bitmap? {
        // The address comes from the imageUrl field; the urls passed to execute are not read.
        try {
            val url = URL(imageUrl)
            val inputStream = url.openStream()
            val outputStream = FileOutputStream(file)

            val buffer = ByteArray(2048)
            var length: Int
            // also stores each read count in length before the test; read gives -1 only at end of
            // stream, so each pass writes up to 2048 bytes.
            while (inputStream.read(buffer).also { length = it } != -1) {
                outputStream.write(buffer, 0, length)
            }
            inputStream.close()
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            file?.delete()
        }
        return null
    }

    override fun onPostExecute(result: Bitmap?) {
        super.onPostExecute(result)
        // Created in onPreExecute, which runs on the main thread before doInBackground. A screen
        // destroyed since then has taken the dialog's window with it.
        if (!activity!!.isDestroyed) progressDialog.dismiss()
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_SUBJECT, "")

            intent.type = "image/*"

            if (imageUrl!!.endsWith(".gif")) {
                intent.type = "image/gif"
            } else {
                intent.type = "image/*"
            }

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            val fileUri =
                FileProvider.getUriForFile(
                    activity!!.applicationContext,
                    activity!!.packageName + ".provider",
                    file!!
                )
            // The URI is built before the existence check, so a null file throws into the outer
            // catch and nothing is shared; a missing file turns the intent into plain text.
            if (file!!.exists()) intent.putExtra(Intent.EXTRA_STREAM, fileUri) else intent.type = "text/plain"

            intent.putExtra(Intent.EXTRA_SUBJECT, activity!!.getString(R.string.app_name))
            intent.putExtra(Intent.EXTRA_TEXT, shareText)

            when (shareTarget) {
                "1" -> {
                    // Telegram
                    intent.setPackage("org.telegram.messenger")
                    // This target has no fallback: a missing package throws into the outer catch
                    // and nothing appears.
                    activity!!.startActivity(intent)
                }

                "2" -> {
                    // WhatsApp
                    try {
                        intent.setPackage("com.whatsapp")
                        activity!!.startActivity(intent)
                    } catch (e: Exception) {
                        try {
                            // WhatsApp Business
                            intent.setPackage("com.whatsapp.w4b")
                            activity!!.startActivity(intent)
                        } catch (e2: Exception) {
                            try {
                                Toast.makeText(
                                    activity,
                                    "Please Install First",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }

                else -> {
                    // Normal app chooser
                    activity!!.startActivity(Intent.createChooser(intent, "Share"))
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onPreExecute() {
        super.onPreExecute()
        progressDialog = ProgressDialog(activity)
        progressDialog.setMessage("Please wait...")
        progressDialog.setCancelable(false)
        if (!activity!!.isFinishing) {
            progressDialog.show()
        }
    }
}
