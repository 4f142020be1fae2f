/*
 * Queued icon lookup: an index into the icon array and its callback.
 */
package com.mivorio.dev421413.app567932;

final class IconRequest {
    final IconLoader owner;

    public int iconId;
    public DrawableCallback callback;

    IconRequest(IconLoader owner){
        this.owner = owner;
    }
}
