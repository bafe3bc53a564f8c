package com.example.tingzhi_dart.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The daily-inquiry widget's data: the questions shown, and where a tap goes (a web page when url
 * is set, else the app action with its content).
 */
data class IssueModel(
    val questions: ArrayList<String> = arrayListOf(),
    val url: String = "",
    val action: Int = 0,
    val actionContent: JsonElement = JsonObject()
)
