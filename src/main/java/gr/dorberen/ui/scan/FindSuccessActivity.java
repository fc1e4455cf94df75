/*
 * Full-screen barcode scanner that passes the first decoded code to an injected BarcodeChecker and
 * reacts to the BarcodeListener callbacks. initViews sizes the inner barcode view from the outer
 * view's layout params, starts continuous decoding and asks for camera permission, closing the
 * screen if it is refused. The callback sets scanLocked, so at most one code is forwarded per
 * resume; onResume clears the lock and resumes the camera, and onPause pauses it. onPlainBarcode
 * opens TicketDetailsActivity, while onSpecialBarcode tries to open the code as a URI and falls
 * back to the same details screen.
 */
package gr.dorberen.ui.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import barcode.BarcodeChecker;
import barcode.BarcodeListener;

import app.jalvedor.AnalyticsLogger;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.ui.scan.details.TicketDetailsActivity;

import java.util.List;

import javax.inject.Inject;

public class FindSuccessActivity extends BaseActivity implements BarcodeListener {

    /**
     * Needed because decodeContinuous keeps reporting while the camera runs, so without it the
     * same code could be checked and opened many times. It is cleared only in onResume, so it
     * stays set while the screen opened for the last code is in front.
     */
    private boolean scanLocked = false;

    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Results with null text are ignored and leave the lock untouched, so scanning goes
            // on.
            if (result.getText() != null) {
                // Handle only the first scanned code until the screen is resumed again
                if (!scanLocked) {
                    scanLocked = true;
                    presenter.handleBarcode(result.getText());
                }
            }
        }

        // Candidate points are not used; only decoded text matters here.
        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    /**
     * Filled by PresenterInjector.injectPresenter; attachView in injectDependencies needs it to be
     * non-null.
     */
    @Inject
    BarcodeChecker presenter;

    @BindView(R.id.camera_view_barcode_find_success)
    DecoratedBarcodeView mCameraView;

    @BindView(R.id.appbar_find_success)
    AppBarLayout mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_success;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected String getLogoUrl() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_winnings);
    }

    @Override
    protected String getBarColor() {
        return null;
    }

    @Override
    protected int getLogoPlaceholderRes() {
        return 0;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initViews() {
        mTitleView.setTextColor(ContextCompat.getColor(this, R.color.colorDarkGrey));

        try {
            // The cast expects the scanner's parent to be a LinearLayout; any exception here is
            // caught below, and the steps after it, including decodeContinuous, are then skipped.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCameraView.getLayoutParams();
            // The inner barcode view sits in a FrameLayout, so it gets FrameLayout params that
            // copy the outer view's width and height, e.g. MATCH_PARENT for both.
            mCameraView.getBarcodeView().setLayoutParams(new FrameLayout.LayoutParams(params.width, params.height));
            mCameraView.getStatusView().setVisibility(View.GONE);
            mCameraView.getViewFinder().setVisibility(View.VISIBLE);
            mCameraView.decodeContinuous(barcodeCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs whether or not the camera setup above failed; a refusal ends the activity through
        // onCameraPermissionResult.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(this::onCameraPermissionResult);
    }

    /**
     * A grant leaves the screen running; only a refusal finishes it.
     */
    private void onCameraPermissionResult(Boolean granted) {
        if (!granted) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reopens scanning for the next code, e.g. after returning from the details screen opened
        // for the previous one.
        scanLocked = false;
        mCameraView.resume();
        AnalyticsLogger.trackScreenView(this, "FIND_WINNINGS");
    }

    @Override
    public void onPlainBarcode(String barcode) {
        TicketDetailsActivity.start(this, barcode);
    }

    @Override
    protected void injectDependencies() {
        presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    /**
     * Starts the screen with no extras; handleIntent reads nothing from the intent.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FindSuccessActivity.class));
    }

    @Override
    public void onSpecialBarcode(String barcode) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(barcode));
        // resolveActivity returns null when no installed app handles ACTION_VIEW for this URI,
        // e.g. a string that parses but has no scheme any app claims; the code is then shown as an
        // ordinary ticket.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            onPlainBarcode(barcode);
        }
    }
}
