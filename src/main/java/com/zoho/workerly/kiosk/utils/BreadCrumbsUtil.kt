/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.zoho.workerly.kiosk.utils

class BreadCrumbsUtil
