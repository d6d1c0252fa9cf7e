/*
 * Group and event name pair, compared by value as a map key.
 */
package com.zoho.apptics.rateus

data class EventGroupInfo(val groupName: String, val eventName: String)
