/*
 * Holds one interstitial parsed from a server "message" object: the URI-decoded message content,
 * the HTML decoded from inside that content, and the phash string.
 */
package com.pribelix.android.sdk.internal.content.interstitial;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialMessage {

  private String htmlContent;
  private String messageContent;
  private String phash;

  /**
   * A missing key or non-JSON messagecontent throws, so an instance exists only with all three
   * fields set.
   */
  InterstitialMessage(JSONObject json) throws JSONException {
    messageContent = Uri.decode(json.getString("messagecontent"));
    JSONObject messageContentJson = new JSONObject(messageContent);
    // Message Content should be valid JSON - raise JSONException if not
    htmlContent = Uri.decode(messageContentJson.getString("html"));
    phash = json.getString("phash");
  }

  public String getHtmlContent() {
    return htmlContent;
  }

  public String getMessageContent() {
    return messageContent;
  }

  public String getPhash() {
    return phash;
  }
}
