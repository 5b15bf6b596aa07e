/*
 * Declares file-level string constants for preference, data and analytics keys plus a target URL,
 * compiled into a class named StartActivityKt.
 */
@file:JvmName("StartActivityKt")

package com.valtenia.secrets

const val FACEBOOK_DATA_KEY = "FACEBOOK_DATA_KEY"
const val APPSFLYER_DATA_KEY  = "APPSFLYER_DATA_KEY"
const val TARGET = "https://redirect.example/path"
const val PREF = "pref"
const val FIRST_OPEN_KEY = "FIRST_OPEN_KEY "

const val EVENT_NAME_ANALYTIC_KEY = "open_app"
const val FIRST_OPEN_ANALYTIC_KEY = "first_open"
const val FACEBOOK_SUBS_ANALYTIC_KEY = "facebook_subs"
const val APPSFLYER_SUBS_ANALYTIC_KEY = "appsflyer_subs"
const val FINAL_URL_ANALYTIC_KEY = "final_url"
