package earn.prizepoll.android.app.CustomViews

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import earn.prizepoll.android.app.PPResponse.HomeResponse.ScanAndPaySlider

/**
 * A horizontal slider that snaps one page at a time. Its pages are [sliderList]; after changing the list,
 * refreshItems() shows it.
 */
class RecyclerViewPager(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    val sliderList = ArrayList<ScanAndPaySlider>()
    private val pagerAdapter = ScanAnaPayPagerAdapter(sliderList)

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = pagerAdapter
    }

    @Suppress("NotifyDataSetChanged")
    fun refreshItems() {
        pagerAdapter.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ScanAnaPayPagerAdapter.OnItemClickListener) {
        pagerAdapter.onItemClickListener = listener
    }
}
