/*
 * Background task that shows a non-cancelable progress dialog before it starts. It then copies an
 * input stream to a file stream in 2048-byte chunks off the UI thread. When it finishes, it
 * dismisses the dialog and starts building an image share intent. doInBackground returns null on
 * every path, so onPostExecute always receives null. Exceptions in either phase are printed and
 * swallowed.
 */
package earn.prizepoll.android.app.APICalling

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL

class DownloadShareImageRepositry :
    AsyncTask<String, Void, Bitmap>() {
    /**
     * Assigned in onPreExecute, which AsyncTask runs on the UI thread before doInBackground and
     * before onPostExecute dismisses it.
     */
    lateinit var progressDialog: ProgressDialog
    override fun doInBackground(vararg p0: String): Bitmap? {
        try {
            var count: Int
            val input: InputStream = URL(null).openStream()
            val output = FileOutputStream(null as File?)
            val data = ByteArray(2048)
            // read returns -1 at end of stream; count holds the bytes actually read, so only the
            // filled part of the buffer is written.
            while (input.read(data).also { count = it } != -1) {
                output.write(data, 0, count)
            }
            input.close()
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onPreExecute() {
        super.onPreExecute()
        progressDialog = ProgressDialog(null)
        progressDialog.setMessage("Please wait...")
        progressDialog.setCancelable(false)
        progressDialog.show()
    }

    override fun onPostExecute(result: Bitmap?) {
        super.onPostExecute(result)
        progressDialog.dismiss()
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
            shareIntent.type = "image/*"
            val name: String? = null
            val sharegif = name!!.contains(".gif", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
