/*
 * A PagerAdapter that creates one page per ImageSliderModal. Each page inflates its own binding
 * and has Glide load the modal's image URL into it. The root view of each page is also its key,
 * for isViewFromObject and destroyItem.
 */
package digi.coders.instantrise.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import digi.coders.instantrise.databinding.VpImgSliderLayoutBinding
import digi.coders.instantrise.modal.ImageSliderModal

/**
 * One slider image per page.
 */
class VPImageSliderAdapter(
    private val context: Context?,
    private val list: ArrayList<ImageSliderModal>
) : PagerAdapter() {

    override fun getCount() = list.size

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The container's context is used when the fragment had already detached.
        val ctx = context ?: container.context
        // The view is inflated without attaching and then added by hand, as a PagerAdapter must
        // do.
        val binding = VpImgSliderLayoutBinding.inflate(LayoutInflater.from(ctx), container, false)
        Glide.with(ctx).load(list[position].image).into(binding.imgSliderImg)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // This removes the same root view that instantiateItem added and returned.
        container.removeView(`object` as View)
    }
}
