package com.example.tingzhi_dart.model

/**
 * The praying-lamp widget's data: the lamp's name, its wish and how many days it has been lit.
 */
data class PrayingLampModel(
    val lampName: String = "",
    val wish: String = "",
    val litDays: Int = 0
)
