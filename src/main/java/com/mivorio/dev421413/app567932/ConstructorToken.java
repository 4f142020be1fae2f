package com.mivorio.dev421413.app567932;

/**
 * Only code in this package can create one, through the byte constructor.
 */
public final class ConstructorToken {
    private ConstructorToken(){
    }

    ConstructorToken(byte marker){
        this();
    }
}
