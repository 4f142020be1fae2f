/*
 * Empty final class that declares no fields or methods.
 */
package com.mivorio.dev421413.app567932;

public final class Placeholder {
}
