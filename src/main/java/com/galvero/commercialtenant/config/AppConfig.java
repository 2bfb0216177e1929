/*
 * Holds app-wide static settings: version name and codes, order and highlight state, app and
 * merchant names, and switches for logs and cache. Every field is public and non-final, so it can
 * be reassigned at run time.
 */
package com.galvero.commercialtenant.config;

public final class AppConfig {

	public static String version = "1.0.1";

    public static int versionCode = 0;

    public static int minVersionCode = 0;

    public static boolean orderHandled = false;

    public static int highlightedPage = 0;
    
    public static int highlightedCategory = 0;
    
    public static String appName = "kdmerchant";
    
    public static String merchantName = "";
    
    public static boolean enableLogs = true;
    
    public static boolean enableCache = true;
}
