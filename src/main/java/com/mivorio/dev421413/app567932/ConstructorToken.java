package com.mivorio.dev421413.app567932;

/**
 * Only code in this package can create one.
 */
public final class ConstructorToken {
    ConstructorToken(){
    }
}
