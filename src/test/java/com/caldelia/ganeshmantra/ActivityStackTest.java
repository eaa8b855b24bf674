/*
 * Checks that a screen is tracked once from creation to destruction, and that cleareAll finishes
 * every tracked screen and empties the list.
 */
package com.caldelia.ganeshmantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldelia.ganeshmantra.interfaces.ActivityStack;

import org.junit.Test;

public class ActivityStackTest extends AppTest {

    @Test
    public void screensAreTrackedOnceAndClearedTogether() {
        ActivityStack stack = ActivityStack.getInstance();
        // The stack is a process-wide singleton, so entries left by earlier tests are cleared
        // first.
        stack.getActivities().clear();
        MainNewActivity first = start();
        // Adding a screen that is already tracked keeps the size at 1.
        stack.addActivity(first);
        assertEquals(1, stack.getActivities().size());
        controller.pause().stop().destroy();
        assertTrue(stack.getActivities().isEmpty());

        first = start();
        MainNewActivity second = start();
        assertEquals(2, stack.getActivities().size());
        stack.cleareAll();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertTrue(stack.getActivities().isEmpty());
    }
}
