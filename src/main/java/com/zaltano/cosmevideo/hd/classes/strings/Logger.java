package com.zaltano.cosmevideo.hd.classes.strings;

/**
 * Logger service
 * Logging currently does nothing
 */
public class Logger {
		
    /**
     * Log a message (no-op)
     */
    public static void logMessage(String message) {
    }
	
}
