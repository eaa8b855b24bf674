/*
 * Keeps one process-wide list of open activities so they can all be finished together. cleareAll
 * finishes each activity, then empties the list.
 */
package com.caldelia.ganeshmantra.interfaces;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

public class ActivityStack {
	
	private static ActivityStack instance = null;

	// will contain all activities, so that we can f.e. close them all later.
    private ArrayList<AppCompatActivity> activities = new ArrayList<AppCompatActivity>();
    
	public static ActivityStack getInstance()
    {
        // Creates the single instance lazily, on first call.
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }
	
	private ActivityStack() { }

    public ArrayList<AppCompatActivity> getActivities() 
    {
        // Returns the live list rather than a copy, so callers' changes affect the stack.
        return activities;
    }

    public void addActivity(AppCompatActivity activity) 
    {
        // Skips an activity already present, so each is held at most once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(AppCompatActivity activity) 
    {
        if (activity!=null) {
            activities.remove(activity);
        }
    }

    public void cleareAll() 
    {
    	ArrayList<AppCompatActivity> activities=getActivities();
    	for(Activity activity : activities) {
    		 activity.finish();
        }
    	activities.clear();
    }
}
