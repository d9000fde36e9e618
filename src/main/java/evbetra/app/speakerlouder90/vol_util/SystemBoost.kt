package evbetra.app.speakerlouder90.vol_util

import android.media.audiofx.LoudnessEnhancer
import android.os.Bundle

import evbetra.app.speakerlouder90.util.CommonMethods
import evbetra.app.speakerlouder90.util.SharedPrefManager

class SystemBoost(private val sharedPrefManager: SharedPrefManager) {

    private fun log(msg : String,e : Throwable? = null){
        CommonMethods.setClassName("SystemBoost")
        CommonMethods.log(msg,e)
    }

    companion object{
        private var loudnessEnhancer : LoudnessEnhancer? = null
    }



    fun setMute(mute : Boolean){
        sharedPrefManager.putBoolean("boost_mute",mute)
    }

    fun getMute() : Boolean {
        return sharedPrefManager.getBoolean("boost_mute",false)
    }

    fun setCurrentBoost(boostPercentage : Int){
        if(boostPercentage <= getMaxBoost())
            sharedPrefManager.putInt("boost_value",boostPercentage)

        if(boostPercentage > 0)
            setMute(false)
        else
            setMute(true)
    }


    fun setCurrentBass(bassPercentage : Int){
         if(bassPercentage <= 100)
        sharedPrefManager.putInt("bass_value",bassPercentage)

    }

    fun setCurrentVitrualizer(virtualPercentage : Int){

         if(virtualPercentage <= 100)
        sharedPrefManager.putInt("virtualizer_value",virtualPercentage)

    }

    fun getCurrentVitrualizer() : Int {
        return sharedPrefManager.getInt("virtualizer_value",50)
    }

    fun setMaxBoost(boostPercentage : Int){
        sharedPrefManager.putInt("boost_limit_per",boostPercentage)
         if(getCurrentBoost() > boostPercentage) setCurrentBoost(boostPercentage)
    }

    fun getMaxBoost() : Int {
        return sharedPrefManager.getInt("boost_limit_per",100)
    }

    fun getCurrentBoost() : Int {
        return if(getMute()) 0 else  sharedPrefManager.getInt("boost_value",0)
    }

    fun getCurrentBass() : Int {
        return  sharedPrefManager.getInt("bass_value",50)
    }

    fun initLoudEnhancer() : Boolean{
        log("initLoudEnhancer")
        return  try {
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
            val gain = getCurrentBoost() * 100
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
