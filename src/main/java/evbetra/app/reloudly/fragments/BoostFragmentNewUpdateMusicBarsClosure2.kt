/*
 * Glide target for a decoded GIF that always shows the image in the fragment's ivLeft view,
 * whichever view was passed to the constructor. A null resource clears ivLeft.
 */
package evbetra.app.reloudly.fragments

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.google.android.material.imageview.ShapeableImageView

class BoostFragmentNewUpdateMusicBarsClosure2(
    private val fragment: BoostFragmentNew,
    view: ShapeableImageView
) : ImageViewTarget<GifDrawable>(view) {
    override fun setResource(resource: GifDrawable?) {
        fragment.binding.ivLeft.setImageDrawable(resource)
    }
}
