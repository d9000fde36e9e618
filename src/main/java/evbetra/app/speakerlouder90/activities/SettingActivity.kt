package evbetra.app.speakerlouder90.activities

import android.os.Bundle

import com.bratetia.approck.lib.admob.AdMobUtil

import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ActivitySettingBinding

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    override var className = "SettingActivity"

    override fun getViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate")
        setTextMax()

        binding.btnBack.setOnClickListener { finish() }

        binding.clMaxBoost.setOnClickListener {
            AdMobUtil.buttonClickCount(this, SettingActivityOnCreateClosure3x2(this))
        }

        binding.clSupport.setOnClickListener {
            AdMobUtil.buttonClickCount(this, SettingActivityOnCreateClosure5x2(this))
        }
    }

    /** Shows the highest boost allowed: 100 % of the volume plus the boost limit. */
    fun setTextMax() {
        val max = systemBoost.maxBoost + 100
        binding.tvMaxBoost.text = if (max >= 200) getString(R.string.max) else "$max%"
    }
}
