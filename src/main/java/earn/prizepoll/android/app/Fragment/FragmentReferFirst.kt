/*
 * Shows a referral screen built from a ReferResponse that travels as JSON in the fragment
 * arguments, and shares referral text, optionally with an image, to other apps. onViewCreated
 * picks one of three header states: view h alone when refertop is blank, view g fed through
 * setAnimationFromUrl when the URL ends in ".json", or view f filled by Glide with h shown until
 * the load settles. It then shows the referral code and gives b, c, j, i and d click listeners; c,
 * j, i and d receive indices 0 to 3. shareToApps reads the shared PPCommonFunction.shareTarget to
 * choose both the message text and the receiving app, so that value must be set before the call.
 */
package earn.prizepoll.android.app.Fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.valmenex.MultiActionClickListener
import com.valmenex.ReferFirstClickListener

import earn.prizepoll.android.app.PPComonClass.DownloadShareImageRepositry
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.ReferResponse.ReferResponse
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.FragmentreferfirstBinding

import java.io.File

class FragmentReferFirst : Fragment(){
    lateinit var binding: FragmentreferfirstBinding
    var lastClickTime: Long = 0
    // Kept in the arguments, so that a fragment the system recreates from its class has it too.
    var referResponse: ReferResponse
        get() = Gson().fromJson(requireArguments().getString("ReferResponse"), ReferResponse::class.java)
        set(value) { arguments = Bundle().apply { putString("ReferResponse", Gson().toJson(value)) } }
    /**
     * Inflates the binding here; every later use of binding depends on this having run first,
     * since a lateinit read before it throws UninitializedPropertyAccessException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = FragmentreferfirstBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Exceptions thrown while choosing the header, including a failed read of referResponse,
        // are swallowed so the rest of the setup still runs.
        try {
            binding.h.visibility = View.VISIBLE
            // Each read of referResponse parses the argument JSON again, so this and every later
            // access yield a fresh object rather than one cached copy.
            var url = referResponse.refertop

            if (PPCommonFunction().isBlankOrNull(url)) {
                binding.h.visibility = View.VISIBLE
                binding.f.visibility = View.GONE
                binding.g.visibility = View.GONE
            } else {
                binding.h.visibility = View.GONE
                if (url!!.endsWith(".json")) {
                    binding.g.visibility = View.VISIBLE
                    binding.f.visibility = View.GONE
                    binding.g.setAnimationFromUrl(url)
                    binding.g.playAnimation()
                } else {
                    binding.f.visibility = View.VISIBLE
                    binding.g.visibility = View.GONE
                    // h stays visible while Glide is still loading; the listener below then hides
                    // it on success or keeps it on failure.
                    binding.h.visibility = View.VISIBLE
                    Glide.with(requireActivity())
                        .load(url)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?
                                , model: Any?
                                , target: Target<Drawable?>
                                , isFirstResource: Boolean
                            ): Boolean {
                                binding.h.visibility = View.VISIBLE
                                binding.f.visibility = View.GONE
                                // Returning false lets Glide go on with its default handling of
                                // the failure, so the target is not treated as already dealt with.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable
                                , model: Any
                                , target: Target<Drawable?>?
                                , dataSource: DataSource
                                , isFirstResource: Boolean
                            ): Boolean {
                                binding.h.visibility = View.GONE
                                binding.f.visibility = View.VISIBLE
                                // Returning false lets Glide still place the drawable into f
                                // itself.
                                return false
                            }
                        })
                        .into(binding.f)
                }
            }
        } catch (ignored: Exception) {
        }
        // This line and the listener setup sit outside the try, so reading referResponse here
        // fails without being caught if the arguments lack the JSON.
        binding.e.text=referResponse.referralCode
        binding.b.setOnClickListener(MultiActionClickListener(this, 1))
        binding.c.setOnClickListener(
            ReferFirstClickListener(
                this@FragmentReferFirst,
                referResponse.shareMessage,
                referResponse.shareImage,
              referResponse.shareMessageWhatsApp,
                referResponse.shareMessageTelegram, 0
            )
        )
        binding.j.setOnClickListener(
            ReferFirstClickListener(
                this@FragmentReferFirst,
                referResponse.shareMessage,
                referResponse.shareImage,
                referResponse.shareMessageWhatsApp,
                referResponse.shareMessageTelegram, 1
            )
        )
        binding.i.setOnClickListener(
            ReferFirstClickListener(
                this@FragmentReferFirst,
                referResponse.shareMessage,
                referResponse.shareImage,
                referResponse.shareMessageWhatsApp,
                referResponse.shareMessageTelegram, 2
            )
        )
        binding.d.setOnClickListener(
            ReferFirstClickListener(
                this@FragmentReferFirst,
                referResponse.shareMessage,
                referResponse.shareImage,
                referResponse.shareMessageWhatsApp,
                referResponse.shareMessageTelegram, 3
            )
        )
    }

     // Share target from PPCommonFunction.shareTarget: "0" chooser, "1" Telegram, "2" WhatsApp
     public fun shareToApps(
        shareMessage: String?, imageUrl:String, shareMessagewhats: String?, shareMessageTele: String?
     )
     {
        try {
            // The image path is taken only with a non-blank URL and a target of "0", "1" or "2";
            // any other case falls to the text-only branch below.
            if (imageUrl.trim().isNotEmpty() && (PPCommonFunction.shareTarget == "0" || PPCommonFunction.shareTarget == "1" || PPCommonFunction.shareTarget == "2")) {
                // Images go to an "images" folder under the app's private files directory; mkdirs
                // creates it on first use.
                val imageDir = File(requireActivity().filesDir, "images")
                if (!imageDir.exists()) {
                    imageDir.mkdirs()
                }
                var imgArr: Array<String> = imageUrl.trim().split("/").toTypedArray()
                var imgName = ""
                var imageExtesion = ""
                // A URL ending in "/" leaves an empty last segment, so the name starts with "_"
                // and the extension defaults to ".png".
                var imgIndex = imgArr.size - 1
                if (imgArr[imgIndex].contains(".")) {
                    imageExtesion =
                        imgArr[imgIndex].substring(imgArr[imgIndex].lastIndexOf("."))
                    imgName = imgArr[imgIndex].substring(0, imgArr[imgIndex].lastIndexOf("."))
                    imgArr[imgIndex] = imgName
                }
                when (imageExtesion) {
                    ".png", ".gif", ".jpg" -> {}
                    else -> imageExtesion = ".png"
                }
                // The name embeds the current time in milliseconds, so the existence check below
                // looks for a file with exactly this timestamped name.
                imgName = imgArr[imgIndex] + "_" + System.currentTimeMillis() + imageExtesion
                val imgfile = File(imageDir, imgName)

                if (!imgfile.exists()) {
                    // With no network connection, nothing is shared and the method just returns.
                    if (PPCommonFunction().isNetworkConnected(requireActivity())) {
                        val share = if (PPCommonFunction.shareTarget == "1") {
                            shareMessageTele
                        } else if (PPCommonFunction.shareTarget == "2") {
                            shareMessagewhats
                        } else {
                            Html.fromHtml(shareMessage).toString()
                        }
                        // The download helper is given the destination file, the URL, the already
                        // chosen text and the target, then execute is called; no intent is built
                        // in this method on this path.
                        DownloadShareImageRepositry().apply {
                            activity = requireActivity()
                            file = imgfile
                            this.imageUrl = imageUrl
                            shareText = share
                            shareTarget = PPCommonFunction.shareTarget
                        }.execute()
                    }
                    return
                }


                // The authority must match a FileProvider declared in the manifest as package name
                // plus ".provider", or getUriForFile throws and the outer catch swallows it.
                val shareImage = FileProvider.getUriForFile(
                    requireActivity().getApplicationContext(),
                    requireActivity().getPackageName() + ".provider",
                    imgfile
                )

                val intent = Intent(Intent.ACTION_SEND)
                // The read grant lets the receiving app open the content URI that points into this
                // app's private storage.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.type = "image/*"
                // This checks the whole URL, not just the extension, so ".gif" anywhere in it sets
                // the GIF type.
                if (imageUrl.contains(".gif")) {
                    intent.type = "image/gif"
                } else {
                    intent.type = "image/*"
                }
                intent.putExtra(Intent.EXTRA_STREAM, shareImage)
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    if (PPCommonFunction.shareTarget == "1") {
                        shareMessageTele
                    } else if (PPCommonFunction.shareTarget == "2") {
                        shareMessagewhats
                    } else {
                        Html.fromHtml(shareMessage).toString()
                    }
                )

                // The Telegram launch has no inner try; if the app is missing, the exception
                // reaches the outer catch and nothing is shown.
                if (PPCommonFunction.shareTarget == "1") {
                    intent.setPackage(PPCommonFunction().telegramPackage!!)
                    startActivity(intent)
                } else if (PPCommonFunction.shareTarget == "2") {
                    // WhatsApp is tried first; if startActivity throws, for example because no
                    // activity handles the intent in that package, the business package is tried,
                    // then a toast is shown.
                    try {
                        intent.setPackage(PPCommonFunction().whatsAppPackage!!)
                        startActivity(intent)
                    } catch (e: Exception) {
                        try {
                            intent.setPackage(PPCommonFunction().whatsbusiPackage!!)
                            startActivity(intent)
                        } catch (e: Exception) {
                            Toast.makeText(requireActivity(), "Please Install First", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else if (PPCommonFunction.shareTarget == "0") {
                    // For the chooser, the type is replaced by text/plain after the image stream
                    // has been attached.
                    intent.setType("text/plain")
                    startActivity(Intent.createChooser(intent, "Share Task"))
                }
            } else {
                // Text-only sharing: no stream or type is set until the chooser case sets
                // text/plain.
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    if (PPCommonFunction.shareTarget == "1") {
                        shareMessageTele
                    } else if (PPCommonFunction.shareTarget == "2") {
                        shareMessagewhats
                    } else {
                        Html.fromHtml(shareMessage).toString()
                    }
                )
                // Any shareTarget other than "0", "1" or "2" builds the intent here but starts
                // nothing.
                if (PPCommonFunction.shareTarget == "1") {
                    intent.setPackage(PPCommonFunction().telegramPackage!!)
                    startActivity(intent)
                } else if (PPCommonFunction.shareTarget == "2") {
                    try {
                        intent.setPackage(PPCommonFunction().whatsAppPackage!!)
                        startActivity(intent)
                    } catch (e: Exception) {
                        try {
                            intent.setPackage(PPCommonFunction().whatsbusiPackage!!)
                            startActivity(intent)
                        } catch (e: Exception) {
                            // This is reached only when both WhatsApp packages fail to start the
                            // share intent.
                            Toast.makeText(requireActivity(), "Please Install First", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else if (PPCommonFunction.shareTarget == "0") {
                    intent.setType("text/plain")
                    startActivity(Intent.createChooser(intent, "Share Task"))
                }
            }
        } catch (ignored: Exception) {
        }
    }


}
