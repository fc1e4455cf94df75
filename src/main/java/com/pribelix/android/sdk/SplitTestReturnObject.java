/*
 * Holds a phash, a URL-decoded notification text and a content string, set once in the constructor
 * and exposed only through getters.
 */
package com.pribelix.android.sdk;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SplitTestReturnObject {
    
    private String phash;
    private String notificationText = "";
    private String content;
    
    public SplitTestReturnObject(String phash, String notificationText, String content) {
        this.phash = phash;
        try {
            // Decoding turns + into a space and %XX escapes into UTF-8 characters, so
            // "Hi%20there+now" becomes "Hi there now"; if UnsupportedEncodingException is thrown,
            // the field keeps its empty-string default.
            this.notificationText = URLDecoder.decode(notificationText, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.getLogger(SplitTestReturnObject.class.getName()).log(Level.SEVERE, null, e);
        }
        this.content = content;
    }
    
    public String getContent() {
        return content;
    }
    
    public String getNotificationText() {
        return notificationText;
    }
    
    public String getPhash() {
        return phash;
    }
}
