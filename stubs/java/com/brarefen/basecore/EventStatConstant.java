// Stand-in for the statistics service's page names (see VTBEventMgr).
package com.brarefen.basecore;

public class EventStatConstant {
    public static final String PAGE_TAB2 = "PAGE_TAB2";
}
