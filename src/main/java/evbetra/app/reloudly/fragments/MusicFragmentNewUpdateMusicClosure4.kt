/*
 * Glide target that receives a loaded GIF drawable and puts it on the fragment's right image view.
 */
package evbetra.app.reloudly.fragments

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.google.android.material.imageview.ShapeableImageView

class MusicFragmentNewUpdateMusicClosure4 internal constructor(
    private val fragment: MusicFragmentNew,
    view: ShapeableImageView
) : ImageViewTarget<GifDrawable>(view) {
    /**
     * A null resource clears the image, and it writes to binding.ivRight, not the constructor's
     * view.
     */
    override fun setResource(resource: GifDrawable?) {
        fragment.binding.ivRight.setImageDrawable(resource)
    }
}
