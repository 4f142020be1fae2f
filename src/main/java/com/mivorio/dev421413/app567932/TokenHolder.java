package com.mivorio.dev421413.app567932;

final class TokenHolder {
    /**
     * Shared instance; the byte argument is ignored.
     */
    public static final ConstructorToken TOKEN = new ConstructorToken((byte) 0);
}
