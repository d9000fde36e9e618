/*
 * Inflates every generated view binding so that a layout missing one of its binding's views fails
 * the test. The class names come from the file names in the databinding source folder, plus one
 * binding from a library package. Each class's static inflate is called by reflection.
 */
package evbetra.app.speakerlouder90

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /** Every binding class finds each of its views in the layout it inflates. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The path is relative to the working directory; list() returns null if the folder is
        // missing there, and the !! then fails. Each file name minus ".java" becomes a class name.
        val names = File("src/main/java/evbetra/app/speakerlouder90/databinding").list()!!.map { "evbetra.app.speakerlouder90.databinding.${it.removeSuffix(".java")}" } +
            "com.bratetia.approck.lib.databinding.ActivitySubscriptionBinding"
        for (name in names) {
            val cls = Class.forName(name)
            try {
                // Static method, so the receiver is null; this is the inflate of an ordinary root
                // layout.
                cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, FrameLayout(context), false)
            } catch (e: NoSuchMethodException) {
                // Bindings of merge-root layouts have only the two-argument inflate.
                cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(context))
            }
        }
    }
}
