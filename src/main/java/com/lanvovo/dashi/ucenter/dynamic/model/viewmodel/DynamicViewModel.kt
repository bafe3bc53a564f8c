package com.lanvovo.dashi.ucenter.dynamic.model.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the scenes of a dynamic's page (one activity): the text the input bar sends.
 */
class DynamicViewModel : ViewModel() {

    val inputContent: MutableLiveData<String> = MutableLiveData()
}
