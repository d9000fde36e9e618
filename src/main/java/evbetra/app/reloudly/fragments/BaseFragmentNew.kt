/*
 * Base fragment that builds its view binding through the subclass hook during onCreate.
 */
package evbetra.app.reloudly.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragmentNew<viewBinding : ViewBinding> :Fragment(){
    protected lateinit var binding :viewBinding

    abstract fun getViewBinding():viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding before onCreate throws, because it is lateinit.
        binding=getViewBinding()
    }

}
