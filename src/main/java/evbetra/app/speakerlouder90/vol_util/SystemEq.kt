/*
 * Keeps five equalizer band levels in shared preferences and applies them, along with bass boost
 * and virtualizer strengths, to effects attached to the global output mix. The three effect
 * instances live in the companion object, so every SystemEq shares them. initEqualizer creates and
 * enables any effect that is missing, and stop releases and clears them all so that a later
 * initEqualizer builds fresh ones. Each band's level is first read from the equalizer as its
 * default and stored with rangeLow added. getCurrentEq converts it back before setBand pushes it
 * to the device.
 */
package evbetra.app.speakerlouder90.vol_util

import android.media.AudioManager
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import android.os.Bundle

import evbetra.app.speakerlouder90.util.CommonMethods
import evbetra.app.speakerlouder90.util.SharedPrefManager

class SystemEq(private val sharedPrefManager: SharedPrefManager) {
    /**
     * Sets the shared CommonMethods.className before each log call, so every entry is tagged with
     * this class.
     */
    private fun log(msg: String, e: Throwable? = null) {
        CommonMethods.className = "SystemEq"
        CommonMethods.log(msg, e)
    }


    /**
     * The equalizer must exist before setDefault runs, because getBand reads levels from it and
     * yields 0 when it is null.
     */
    init {
        initEqualizer()
        setDefault()
    }

    private fun setDefault() {
        for (i in 0 until 5) {
            // A position is reseeded from the device when either its default key or its current
            // key is missing, and reseeding overwrites both keys.
            if (!sharedPrefManager.contain("default_eq_${i}") || !sharedPrefManager.contain("current_eq_${i}"))
                setDefaultEq(i)
        }
    }

    /**
     * Turning mute on resets every stored current level to its default, while turning it off only
     * clears the flag.
     */
    var mute: Boolean
        get() = sharedPrefManager.getBoolean("eq_mute", false)
        set(mute) {
            sharedPrefManager.putBoolean("eq_mute", mute)
            if (mute)
                for (i in 0 until 5) {
                    // A plus of 0 stores the default unshifted, which is the same raw value
                    // setDefaultEq saved.
                    setCurrentEq(i, getDefaultEq(i), 0)
                }
        }

    fun getText(position: Short): String {
        initEqualizer()
        var ret = ""
        // A position at or beyond the equalizer's band count, or any position when there is no
        // equalizer, gives an empty label.
        if (bands <= position) return ret
        val centerFreq = equalizer?.getCenterFreq(position) ?: 0
        centerFreq.apply {
            ret = when {
                // Center frequencies are in milliHertz, so 60000 falls in the second range and
                // becomes "60.0 Hz". String.format uses the default locale, so the decimal
                // separator can vary.
                this in 0..999 -> String.format("%.1f", this.toDouble()) + " miHz"
                this in 1000..999999 -> String.format("%.1f", this.toDouble() / 1000) + " Hz"
                this in 1000000..999999999 -> String.format(
                    "%.1f",
                    this.toDouble() / 1000 / 1000
                ) + " KHz"
                this >= 1000000000 -> String.format(
                    "%.1f",
                    this.toDouble() / 1000 / 1000 / 1000
                ) + " MHz"
                else -> ""
            }
        }
        return ret
    }

    private val bands: Short get() = equalizer?.numberOfBands ?: 0

    fun getDefaultEq(position: Int): Int {
        return sharedPrefManager.getInt("default_eq_${position}")
    }

    private fun setDefaultEq(position: Int) {
        val band = getBand(position)
        log("setDefaultEq : band = $band")
        sharedPrefManager.putInt("default_eq_${position}", band)
        sharedPrefManager.putInt("current_eq_${position}", band)
    }

    private val rangeLow: Short get() =
        equalizer?.bandLevelRange?.get(0) ?: 0

    private val rangeHigh: Short get() =
        equalizer?.bandLevelRange?.get(1) ?: 0

    val rangeDifference: Int get() =
        rangeHigh - rangeLow

    /**
     * Subtracts rangeLow from the stored value. With a range of -1500..1500, a stored 300 reads
     * back as 1800.
     */
    fun getCurrentEq(position: Int): Int {
        return sharedPrefManager.getInt("current_eq_${position}", 0) - rangeLow
    }

    /**
     * By default this adds rangeLow back, the inverse of getCurrentEq, so a value read there and
     * written back unchanged keeps the same stored level.
     */
    fun setCurrentEq(position: Int, eq: Int, plus: Short = rangeLow) {
        sharedPrefManager.putInt("current_eq_${position}", eq + plus)
    }

    fun initEqualizer(): Boolean {
        log("initEqualizer")
        return try {
            // Each effect is created only if absent and re-enabled if it was switched off, so
            // repeated calls reuse the shared instances.
            if (equalizer == null) equalizer =
                Equalizer(PRIORITY, AUDIO_SESSION_OUTPUT_MIX)
            if (equalizer?.enabled == false) {
                equalizer?.enabled = true
            }
            val isNewBassBoost = bassBoost == null
            if (isNewBassBoost) bassBoost =
                BassBoost(0, AUDIO_SESSION_OUTPUT_MIX)
            if (bassBoost?.enabled == false) {
                bassBoost?.enabled = true
            }
            // The bass boost strength is preset only when the instance was just created, which
            // leaves later setBoost values in place.
            if (isNewBassBoost) BassBoost.Settings(
                bassBoost?.properties.toString()
            ).apply {
                strength = 52
                bassBoost?.properties = this
            }
            if (virtualizer == null)
                virtualizer = Virtualizer(0, AUDIO_SESSION_OUTPUT_MIX)
            if (virtualizer?.enabled == false) {
                virtualizer?.enabled = true
            }
            true
        } catch (ex: Exception) {
            log("initEqualizer : " + ex.message, ex)
            val bundle = Bundle().apply {
                putString("message", ex.message)
            }
            CommonMethods.firebaseEvent("equalizer_error_init", bundle)
            false
        }
    }

    private fun getBand(position: Int): Int {
        log("getBand : position = $position")
        return equalizer?.getBandLevel(position.toShort())?.toInt() ?: 0
    }

    /**
     * With a range of -1500..1500, a stored 300 gives getCurrentEq 1800, and subtracting half the
     * range sends 300 to the band.
     */
    fun setBand(position: Int): Boolean {
        log("setBand : position = $position")
        return try {
            // Stored level is relative to rangeLow; shift it by half the range
            equalizer?.setBandLevel(
                position.toShort(),
                (getCurrentEq(position) - rangeDifference / 2).toShort()
            )
            true
        } catch (e: Exception) {
            log("setBand : " + e.message, e)
            val bundle = Bundle().apply {
                putString("message", e.message)
            }
            CommonMethods.firebaseEvent("equalizer_error_target", bundle)
            false
        }
    }

    /**
     * Scales the input by ten, so 50 becomes 500, while zero or negative input sets the strength
     * to 0.
     */
    fun setBoost(strength: Int) {
        val mul = strength * 10.0f
        if (mul > 0) {
            bassBoost?.setStrength(mul.toInt().toShort())
        } else {
            bassBoost?.setStrength(0)
        }
    }

    /**
     * Also multiplies by ten, and does nothing when there is no virtualizer or it reports no
     * strength support.
     */
    fun setVirtualization(strength: Int) {
        virtualizer?.apply {
            if (this.strengthSupported) {
                this.setStrength((strength * 10).toShort())
            }
        }
    }

    /**
     * Each effect is disabled and released before its shared reference is cleared. An exception
     * ends the sequence early, leaving the remaining effects untouched.
     */
    fun stop() {
        log("stop")
        try {
            bassBoost?.apply { setEnabled(false); release() }
            bassBoost = null
            virtualizer?.apply { setEnabled(false); release() }
            virtualizer = null
            equalizer?.apply { setEnabled(false); release() }
            equalizer = null
        } catch (ex: Exception) {
            log("stop : " + ex.message, ex)
            val bundle = Bundle().apply {
                putString("message", ex.message)
            }
            CommonMethods.firebaseEvent("equalizer_error_stop", bundle)
        }
    }

    companion object {
        /**
         * These are companion fields, so every SystemEq and any other code reading them sees the
         * same effect instances.
         */
        var equalizer: Equalizer? = null
        var bassBoost: BassBoost? = null
        var virtualizer: Virtualizer? = null
        private const val PRIORITY: Int = 87654325
        /** Audio session 0: the global output mix. */
        private const val AUDIO_SESSION_OUTPUT_MIX = 0
    }

}
