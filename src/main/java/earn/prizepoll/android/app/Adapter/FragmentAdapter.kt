/*
 * Feeds ViewPager2 pages from the fragments list, which must be assigned before the pager asks for
 * its count, or the lateinit access throws.
 */
package earn.prizepoll.android.app.Adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    lateinit var fragments: List<Fragment>

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
