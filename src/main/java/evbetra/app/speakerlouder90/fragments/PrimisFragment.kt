/*
 * A fragment that inflates FragmentPrimisBinding and returns its root view. It logs the onCreate
 * and onCreateView steps under its own className.
 */
package evbetra.app.speakerlouder90.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import evbetra.app.speakerlouder90.databinding.FragmentPrimisBinding

class PrimisFragment : BaseFragment() {

    /**
     * This is assigned only in onCreateView, so reading it before then throws.
     */
    private lateinit var binding: FragmentPrimisBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // className is set before the first log call.
        className = "PrimisFragment"
        log("onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        log("onCreateView")
        binding = FragmentPrimisBinding.inflate(inflater, container, false)
        return binding.root
    }
}
