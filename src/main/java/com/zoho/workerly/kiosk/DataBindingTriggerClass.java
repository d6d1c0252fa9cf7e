/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.zoho.workerly.kiosk;

public class DataBindingTriggerClass {
}
