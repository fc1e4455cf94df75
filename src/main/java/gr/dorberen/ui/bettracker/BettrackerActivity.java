/*
 * Hosts a Cordova web view that loads the bundled index.html, and pairs it with a presenter
 * assembled by hand from Gson, an HTTP API client, the RMA repository and shared preferences.
 * onCreate builds the presenter first and attaches this activity as its view, then inflates the
 * layout and initialises Cordova. The lifecycle overrides forward start, pause and destroy to the
 * presenter.
 */
package gr.dorberen.ui.bettracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import gr.dorberen.R;
import gr.dorberen.data.network.RmaApiInterface;
import gr.dorberen.data.repository.RmaRepository;
import gr.dorberen.room.RmaDatabase;
import gr.dorberen.ui.base.ActivityCallbacks;
import app.base.BasePresenter;
import app.jalvedor.AppPreferences;
import settings.Settings;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BettrackerActivity extends CordovaActivity implements ActivityCallbacks {

	private BettrackerPresenter<?> presenter;

	private void initPresenter() {
		final Gson gson = new Gson();

		// Each connect, read and write gives up after 15 seconds, and the interceptor logs full
		// request and response bodies.
		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(15, TimeUnit.SECONDS)
				.readTimeout(15, TimeUnit.SECONDS)
				.writeTimeout(15, TimeUnit.SECONDS)
				.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
				.build();

		// The app's API base URL (a setting); it ends in a slash, so rma.asp resolves under it.
		final Retrofit.Builder builder = new Retrofit.Builder()
				.baseUrl(new Settings(getApplication()).getBaseUrl())
				.client(client)
				.addConverterFactory(GsonConverterFactory.create(gson))
				.addCallAdapterFactory(CoroutineCallAdapterFactory.create());

		final Retrofit retrofit = builder.build();

		final RmaDatabase.Companion databaseHolder = RmaDatabase.Companion;
		databaseHolder.getDatabase(getApplicationContext()).close();
		// The repository pairs the local database with an RmaApiInterface implementation that
		// Retrofit builds from the base URL, client and Gson converter above.
		final RmaRepository repository = new RmaRepository(databaseHolder.getDatabase(getApplicationContext()),
				retrofit.create(RmaApiInterface.class));

		final AppPreferences preferencesHelper = new AppPreferences(
				getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));

		this.presenter = new BettrackerPresenter<>(gson, repository, preferencesHelper);

	}

	public static void start(final Activity activity) {
		final Intent intent = new Intent(activity, BettrackerActivity.class);
		activity.startActivity(intent);
	}


	@Override
	protected void createViews() {
		// Cordova's init calls this after makeWebView, so appView exists and can take focus.
		appView.getView().requestFocusFromTouch();
	}


	@Override
	protected CordovaWebView makeWebView() {
		final SystemWebView webView = findViewById(R.id.cordovaWebView);
		return new CordovaWebViewImpl(new SystemWebViewEngine(webView));
	}



	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// Built before anything else so that attachView and the later lifecycle forwards have a
		// presenter to call.
		initPresenter();
		super.onCreate(savedInstanceState);
		((BasePresenter) presenter).attachView(this);

		// The layout must be set before super.init(), because init calls makeWebView, which looks
		// up R.id.cordovaWebView in this layout.
		setContentView(R.layout.activity_bettracker);
		super.init();

		launchUrl = "file:///android_asset/www/index.html";
		loadUrl(launchUrl);
	}

	@Override
	public void onDestroy() {
		// The view is detached before the presenter's own teardown and before Cordova destroys the
		// web view.
		presenter.detachView();
		presenter.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		presenter.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
		presenter.onStart();
	}
}
