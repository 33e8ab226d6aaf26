/*
 * Empty marker event; it declares no constructor, so the default one is used.
 */
package com.valritor.gre.application.events;

public class SetupDatabaseFailedEvent {

}
