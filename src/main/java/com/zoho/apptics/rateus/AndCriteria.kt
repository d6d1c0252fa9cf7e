/*
 * Holds one set of rating criteria: integer values for sessions, screens and events, plus mutable
 * anchor and score state.
 */
package com.zoho.apptics.rateus

data class AndCriteria(
    val sessionCriteria: HashMap<String, Int>,
    val screensCriteria: HashMap<String, Int>,
    val eventsCriteria: HashMap<EventGroupInfo, Int>,
    val isScoreBased: Boolean
) {
    var isAnchorAvailable: Boolean = false
    var totalScore: Int = -1
    var anchorScreens: ArrayList<String> = arrayListOf()
    var anchorEventsAndGroups: HashMap<String, String> = hashMapOf()
}
