/*
 * Supplies an array of class name strings, looked up through a Context.
 */
package com.mivorio.dev421413.app567932;

import android.content.Context;

public interface ClassNamesProvider {
	public String[] getClassNamesArray(Context context);
}
