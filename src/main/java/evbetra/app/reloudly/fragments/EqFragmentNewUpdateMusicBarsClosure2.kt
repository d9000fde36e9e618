/*
 * Glide target built on a ShapeableImageView. A loaded GIF is put on binding.ivLeft rather than on
 * the constructor's view, and a null resource clears ivLeft.
 */
package evbetra.app.reloudly.fragments

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.google.android.material.imageview.ShapeableImageView

class EqFragmentNewUpdateMusicBarsClosure2(
    private val fragment: EqFragmentNew,
    targetView: ShapeableImageView
) : ImageViewTarget<GifDrawable>(targetView) {

    override fun setResource(resource: GifDrawable?) {
        fragment.binding.ivLeft.setImageDrawable(resource)
    }

}
