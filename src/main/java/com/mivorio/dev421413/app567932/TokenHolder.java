/*
 * Keeps a single ConstructorToken, created when this class initializes.
 */
package com.mivorio.dev421413.app567932;

final class TokenHolder {
    /**
     * Shared instance.
     */
    public static final ConstructorToken TOKEN = new ConstructorToken();
}
