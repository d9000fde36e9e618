/*
 * Stores boost, bass, virtualizer and boost-limit settings through SharedPrefManager and drives
 * one LoudnessEnhancer from the stored boost. The enhancer lives in the companion object, so every
 * SystemBoost instance shares it. initLoudEnhancer creates and enables it, setTarget applies the
 * current boost as gain, and stop disables and releases it. Failures in these three steps are
 * logged and reported as analytics events rather than thrown.
 */
package evbetra.app.speakerlouder90.vol_util

import android.media.audiofx.LoudnessEnhancer
import android.os.Bundle

import evbetra.app.speakerlouder90.util.CommonMethods
import evbetra.app.speakerlouder90.util.SharedPrefManager

class SystemBoost(private val sharedPrefManager: SharedPrefManager) {

    private fun log(msg : String,e : Throwable? = null){
        CommonMethods.className = "SystemBoost"
        CommonMethods.log(msg,e)
    }

    companion object{
        private var loudnessEnhancer : LoudnessEnhancer? = null
    }



    /**
     * Muting does not erase boost_value; currentBoost reads 0 while muted and shows the stored
     * value again once unmuted.
     */
    var mute : Boolean
        get() = sharedPrefManager.getBoolean("boost_mute",false)
        set(mute) {
        sharedPrefManager.putBoolean("boost_mute",mute)
    }

    var currentBoost : Int
        get() = if(mute) 0 else  sharedPrefManager.getInt("boost_value",0)
        set(boostPercentage) {
        // Values above maxBoost are not stored, yet mute is still updated: setting 150 with a
        // limit of 100 keeps the old boost and unmutes, and any value of 0 or below mutes.
        if(boostPercentage <= maxBoost)
            sharedPrefManager.putInt("boost_value",boostPercentage)

        if(boostPercentage > 0)
            mute = false
        else
            mute = true
    }


    var currentBass : Int
        get() = sharedPrefManager.getInt("bass_value",50)
        set(bassPercentage) {
         if(bassPercentage <= 100)
        sharedPrefManager.putInt("bass_value",bassPercentage)

    }

    var currentVitrualizer : Int
        get() = sharedPrefManager.getInt("virtualizer_value",50)
        set(virtualPercentage) {

         if(virtualPercentage <= 100)
        sharedPrefManager.putInt("virtualizer_value",virtualPercentage)

    }

    var maxBoost : Int
        get() = sharedPrefManager.getInt("boost_limit_per",100)
        set(boostPercentage) {
        sharedPrefManager.putInt("boost_limit_per",boostPercentage)
         // Clamps the stored boost to the new limit, so lowering the limit to 80 with a boost of
         // 90 stores 80; while muted currentBoost reads 0, so no clamp happens.
         if(currentBoost > boostPercentage) currentBoost = boostPercentage
    }

    fun initLoudEnhancer() : Boolean{
        log("initLoudEnhancer")
        return  try {
            // Audio session 0 attaches the enhancer to the global output mix rather than to a
            // single player.
            loudnessEnhancer = LoudnessEnhancer(0)
            if(loudnessEnhancer?.enabled == false)
                loudnessEnhancer?.enabled = true
            true
        }catch (e : Exception){
            log("initLoudEnhancer : ${ e.message }",e)
            val bundle = Bundle().apply { putString("message",e.message) }
            CommonMethods.firebaseEvent("boost_error_init",bundle)
            false
        }
    }

    fun stop() {
        log("stop")
        try {
            loudnessEnhancer?.enabled = false
            loudnessEnhancer?.release()
            loudnessEnhancer = null
        }catch (e : Exception){
            log("stop : ${ e.message }",e)
            val bundle = Bundle().apply { putString("message",e.message) }
            CommonMethods.firebaseEvent("boost_error_stop",bundle)
        }

    }

    fun setTarget() : Boolean{

        log("setTarget")
        return try {
            // Target gain is in millibels: a boost of 50 gives 5000 mB, that is 50 dB, and while
            // muted the gain is 0.
            val gain = currentBoost * 100
            // If initLoudEnhancer has not succeeded, the enhancer is null, this call is skipped
            // and the method still reports success.
            loudnessEnhancer?.setTargetGain(gain)
            CommonMethods.firebaseEvent("boost_success")
            true
        } catch (e : Exception){

            log("setTarget : ${ e.message }",e)
            val bundle = Bundle().apply { putString("message",e.message) }
            CommonMethods.firebaseEvent("boost_error_target",bundle)
            return  false
        }

    }


}
