// Stand-in for the OneAudience SDK, which is not served here: init only logs the key it is given.
package com.oneaudience.sdk;

import android.content.Context;
import android.util.Log;

public class OneAudience {

    public static void init(Context context, String key) {
        Log.i("OneAudience", "init " + key);
    }
}
