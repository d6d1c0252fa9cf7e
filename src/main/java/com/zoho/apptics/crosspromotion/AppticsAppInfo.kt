/*
 * Holds one promoted app's details; the installed flag is updated each time the row is bound.
 */
package com.zoho.apptics.crosspromotion

data class AppticsAppInfo(val packageName:String, val name:String, val description:String, val appIconUrl:String, val crossPromoId:Long, var isAppInstalled:Boolean=false)
