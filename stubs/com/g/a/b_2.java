// Stand-in for the analytics agent the code names by its scrambled name com.g.a.b_2 (page resume, pause and
// process end); the served agent needs its vendor's common SDK, which no registry here serves, so nothing is reported.
package com.g.a;

import android.content.Context;

public final class b_2 {

    /** a page paused */
    public static void a(Context context) {
    }

    /** a page resumed */
    public static void b(Context context) {
    }

    /** the process is about to end */
    public static void c(Context context) {
    }
}
