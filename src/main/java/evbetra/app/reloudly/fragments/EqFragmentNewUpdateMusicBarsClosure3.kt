/*
 * Glide target whose loaded GIF goes to binding.ivRight, not necessarily the view given to the
 * constructor, and a null resource clears that image.
 */
package evbetra.app.reloudly.fragments

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.google.android.material.imageview.ShapeableImageView

class EqFragmentNewUpdateMusicBarsClosure3(
    private val fragment: EqFragmentNew,
    view: ShapeableImageView
) : ImageViewTarget<GifDrawable>(view) {

    override fun setResource(resource: GifDrawable?) {
        fragment.binding.ivRight.setImageDrawable(resource)
    }

}
