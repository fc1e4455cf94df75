/*
 * Base for activities that act on data carried in a launch or push intent: handleLink runs once
 * from initViews with the starting intent and again from onNewIntent for each later one. It reads
 * the extras and sends the first match among the inbox action, deeplink, barcode and link keys
 * either to one of three abstract openers or to an external view intent. The extra that matched is
 * removed from the intent before it is acted on, so it is not handled a second time.
 */
package gr.dorberen.ui.linking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.pribelix.android.sdk.PribeLix;

import gr.dorberen.data.model.remote.response.scan.FindSuccessResponse;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.utils.DialogUtils.BarcodeUtils;
import app.game.status.ClassicGames;
import android.text.TextUtils;

import timber.log.Timber;

public abstract class DeepLinkActivity extends BaseActivity {

  Gson gson;

  /**
   * An intent with no extras does nothing. Any intent that has extras is reported to the push SDK
   * as a notification open, even when no key below matches.
   */
  private void handleLink(final Intent intent) {
    final Bundle extras = intent.getExtras();

    if (extras != null) {
      PribeLix.getInstance().trackNotificationOpen(intent);

      final String floodLightUrl = extras.getString("ol_ac");
      final String deepLink = extras.getString("deeplink");

      String barcode = extras.getString("barcode");
      final String fsResponse = extras.getString("fsResponse");
      String gameID = "";

      // gameID stays empty unless fsResponse is non-empty and parses to a non-null
      // FindSuccessResponse; only the barcode branch uses it.
      if (!TextUtils.isEmpty(fsResponse)) {
          final FindSuccessResponse scanResponse =gson.fromJson(fsResponse, FindSuccessResponse.class);
          if (scanResponse!=null){
              gameID =scanResponse.getGame();
          }
      }
      final String extraLink = extras.getString("link");

      // The order of these checks sets the priority: an inbox action wins over a deeplink, a
      // deeplink over a barcode, and a barcode over a plain link.
      if (floodLightUrl != null &&
          floodLightUrl.equalsIgnoreCase(PribeLix.PUSH_INTENT_EXTRAS_ACTION_VALUE.INBOX.toString())) {
        intent.removeExtra("ol_ac");
        openInbox(floodLightUrl);
      } else if (deepLink != null) {
          intent.removeExtra("deeplink");
          openDeepLink(deepLink);
      } else if (barcode != null) {
          intent.removeExtra("barcode");
          Timber.tag("Automated Push").d("Game Id is: " +gameID);
          // Both conditions are needed for BarcodeUtils.convert to run: a 32-character barcode for
          // a game that is not classic, or a shorter barcode for a classic game, is passed on
          // unchanged.
          if (barcode.length() == 32 && ClassicGames.isClassicGame(gameID)){
              barcode = BarcodeUtils.convert(barcode);
          }
         // The promo check is made on the barcode after any conversion above.
         if (barcode.contains("OPAPP_PROMO")){
              //if the client get's a promo code barcode, then it should redirect him to the browser
                Intent cIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lottery.example/"));
                // When no installed app can handle the view intent, the method returns without
                // calling startActivity, which would otherwise throw ActivityNotFoundException.
                if (cIntent.resolveActivity(getPackageManager()) == null) {
                    return;
                }
                startActivity(cIntent);
            } else {
                openBarcode(barcode);
            }
        } else if (extraLink != null) {
            intent.removeExtra("link");
            Intent cIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(extraLink));
            if (cIntent.resolveActivity(getPackageManager()) == null) {
                return;
            }
            startActivity(cIntent);
        }
    }
  }

  @Override
  protected void handleIntent(Intent intent) {}

  @Override
  protected void initViews() {
    handleLink(getIntent());
  }

  protected abstract void openDeepLink(String deepLink);

  protected abstract void openBarcode(String barcode);

  protected abstract void openInbox(String floodLightUrl);

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Acts on the new intent directly; getIntent still returns the first one, since setIntent is
    // not called.
    handleLink(intent);
  }

}
