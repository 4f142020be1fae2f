/*
 * Starts a screen from an Activity, either from a given Intent or from a class named relative to
 * the sender's package. Activity classes go through ActivityLifecycleHelper.prepare and then
 * runWhenReady with an IntentStarter. Other classes are instantiated, and their runIntent methods
 * are called reflectively.
 */
package com.mivorio.dev421413.app567932;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
	public static void launch(Activity sender, Intent intent) {
        ActivityLifecycleHelper.prepare();
        ActivityLifecycleHelper.runWhenReady(sender, new IntentStarter(sender, intent));
	}
	
	public static void launch(Activity sender, String key, String name) {
		// For example, package com.example and key Settings give com.example.Settings. A class
		// that cannot be found is ignored by the catch below.
		String className = sender.getPackageName() + '.' + key;
		try {
			@SuppressWarnings("unchecked")
			final Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(className);
			if(Activity.class.isAssignableFrom(cls)){
				final Intent intent = new Intent(sender, cls);
                // CLEAR_TOP makes Android close the activities above an existing instance of this
                // class in the task, instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        ActivityLifecycleHelper.prepare();
		        ActivityLifecycleHelper.runWhenReady(sender, new IntentStarter(sender, intent));
			}
			else{
				// Non-activity classes are instantiated and every declared runIntent method is invoked
				final Object action = cls.newInstance();
				for(Method method : cls.getDeclaredMethods()) {
					if(method.getName().equals("runIntent")){
                        try{
							method.invoke(action, sender);
						}
                        catch(InvocationTargetException ex){
                        }
					}
				}
			}
		}
		catch (ClassNotFoundException ex) {
		}
		catch (InstantiationException ex) {
		}
		catch (IllegalAccessException ex) {
		}
	}
}
