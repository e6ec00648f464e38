package com.syvinor.uwcore.ktx.managers

import androidx.lifecycle.MutableLiveData
import java.util.Locale

/** App-wide values that screens observe: the language the app shows (a language code). */
object LocalModel {
    val appLanguage = MutableLiveData<String>(Locale.getDefault().language)
}
