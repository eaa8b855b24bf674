package com.caldelia.ganeshmantra;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.caldelia.ganeshmantra.interfaces.ActivityStack;

/**
 * Base of the app's screens: each one is tracked in ActivityStack from creation to destruction.
 */
public abstract class AbstractActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
