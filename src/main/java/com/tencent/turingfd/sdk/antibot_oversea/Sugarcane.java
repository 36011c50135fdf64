/*
 * Worker thread that runs one query and hands the result on. run calls Quarenden.instance.query
 * with the stored context, false and 1, wraps the returned Pineapple in a Segment and passes it to
 * the callback's listener.
 */
package com.tencent.turingfd.sdk.antibot_oversea;

import android.content.Context;

public class Sugarcane extends Thread {

    public final Cygnus callback;

    public final Context context;


    public Sugarcane(Cygnus callback, Context context) {
        super();
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        // A null callback makes the thread end without querying.
        if (callback != null) {
            Pineapple pineapple = Quarenden.instance.query(context, false, 1);
            // The callback must be an IdResultHandler at run time, or this cast throws
            // ClassCastException on this thread.
            IdResultHandler idResultHandler = (IdResultHandler) callback;
            idResultHandler.listener.onResult(new Segment(pineapple));
        }
    }

}
