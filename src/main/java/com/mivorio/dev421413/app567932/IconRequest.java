package com.mivorio.dev421413.app567932;

/**
 * One pending icon lookup; iconId and callback are set after construction.
 */
final class IconRequest {
    final IconLoader owner;

    public int iconId;
    public DrawableCallback callback;

    private IconRequest(IconLoader owner){
        this.owner = owner;
    }

    IconRequest(IconLoader owner, byte marker){
        this(owner);
    }
}
