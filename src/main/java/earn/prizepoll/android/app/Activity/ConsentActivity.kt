/*
 * Consent screen that sets the status bar color, underlines the text of binding.d, and sends
 * clicks from three views to ConsentClickListener. The listener gets indices 0, 1 and 2, so one
 * listener class can tell the views apart by number.
 */
package earn.prizepoll.android.app.Activity

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.valmenex.ConsentClickListener
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityConsentBinding

class ConsentActivity : AppCompatActivity() {

    lateinit var binding: ActivityConsentBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = this.getColor(R.color.color_bg_dialogue)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // The OR keeps the view's existing paint flags and adds underlining.
        binding.d.paintFlags = binding.d.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.d.setOnClickListener(ConsentClickListener(this, 0))
        binding.b.setOnClickListener(ConsentClickListener(this, 1))
        binding.c.setOnClickListener(ConsentClickListener(this, 2))
    }

    companion object {
        const val initialFlag: Int = 0
    }
}
