/*
 * Creates the subclass-supplied view binding in onCreate and sets its root as the content view, so
 * subclasses reach their views through binding.
 */
package evbetra.app.reloudly.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class NewBaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * This is assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =getViewBinding()

        setContentView(binding.root)
    }

    abstract fun getViewBinding(): VB;

}
