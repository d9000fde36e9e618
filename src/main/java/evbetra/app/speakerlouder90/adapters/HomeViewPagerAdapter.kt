/*
 * Gives a ViewPager2 its pages from a list of ready-made fragments passed in through setData. Page
 * n shows the fragment at index n.
 */
package evbetra.app.speakerlouder90.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeViewPagerAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    private val list = ArrayList<Fragment>()

    /**
     * Clears the list and fills it again without notifying the adapter.
     */
    fun setData(data: ArrayList<Fragment>) {
        list.clear()
        list.addAll(data)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

}
