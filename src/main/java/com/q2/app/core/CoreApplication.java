/*
 * Sets up process-wide state when the app starts: it records the application and its context in
 * statics, tracks the foreground activity through lifecycle callbacks, starts APIGuard on a
 * background thread, starts Bugsnag with a callback that attaches settings metadata to every
 * error, builds the Dagger component and measures the display, then wires services and module
 * stores from Settings. Pre-logon user names that arrive before APIGuard reports success are
 * queued under the class lock and replayed by onInitializationSuccess. Other code reaches this
 * state through the static getters, which return null for the application, context and current
 * activity until onCreate has run.
 */
package com.q2.app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.apiguard3.APIGuard;
import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Configuration;
import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;
import com.bugsnag.android.ThreadSendPolicy;
import com.q2.app.core.dagger.ApplicationComponent;
import com.q2.app.core.dagger.CoreApplicationModule;
import com.q2.app.core.dagger.DaggerApplicationComponent;
import com.q2.app.core.managers.FontManager;
import com.q2.app.core.modules.MobModule;
import com.q2.app.core.modules.MobModuleStore;
import com.q2.app.core.modules.ModuleTypes;
import com.q2.app.core.modules.sdk.Q2SdkUtilsFactory;
import com.q2.app.core.utils.Settings;
import com.q2.app.core.utils.SystemUtils;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.app.ws.ServiceBuilder;
import com.q2.module_interfaces.DeviceSecurityModule;
import com.q2.pendo.PendoEntryPoint;

import java.io.IOException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

import appstate.AppStateHolder;

import timber.log.Timber;

import org.json.JSONException;

/**
 * Implementing APIGuard.InitializationCallback lets APIGuard report back through log,
 * checkCertificates and the two initialization methods of this object.
 */
public class CoreApplication extends Hilt_CoreApplication implements APIGuard.InitializationCallback {

    private static final String TAG = "CoreApplication";
    public static final String Q2METADATATAG = "Q2";
    /**
     * Assigned at the start of onCreate; null before then.
     */
    private static CoreApplication application;
    private static Context applicationContext;
    /**
     * Obtained once when the class loads and shared by initApiGuard, getApiGuard and
     * ServiceBuilder.initMainService.
     */
    private static final APIGuard apiGuard = APIGuard.getSharedInstance();
    /**
     * Set to true only under the class lock in onInitializationSuccess and read under the same
     * lock, so a name is either sent at once or queued before the replay.
     */
    private static Boolean apiGuardIsInitialized = false;

    /**
     * Names waiting for APIGuard: created on the first enqueue and set back to null after the
     * replay, so null means nothing is waiting.
     */
    private static ArrayList<String> preLogonUserNames;

    /**
     * Portrait pixel size: after onCreate, width holds the shorter display side and height the
     * longer.
     */
    public static int mWindowWidth = 0;
    public static int mWindowHeight = 0;
    /**
     * Pixel density from the display metrics; 0 until onCreate has run.
     */
    public static float mScreenDensity = 0 ;

    private Settings settings = Settings.getInstance();
    /**
     * Last activity created, started or resumed; cleared when that same activity stops or is
     * destroyed, so it is null while no activity is visible.
     */
    private static Activity currentActivity = null;

    /**
     * Built by componentInjection during onCreate; component() returns null before that.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Static synchronized, so it holds the same monitor as onInitializationSuccess and no name can
     * fall between the flag check and the replay. Duplicate names are queued twice and passed
     * twice to SystemUtils.preLogonUser.
     */
    public static synchronized void callPrelogonUserOnceApiGuardIsInitialized(String userName){
        if (apiGuardIsInitialized)
        {
            SystemUtils.preLogonUser(userName);
        }
        else{
            if (preLogonUserNames == null){
                preLogonUserNames = new ArrayList<String>();
            }
            preLogonUserNames.add(userName);
        }
    }



    @Override
    public void onCreate() {
        super.onCreate();
        // one tree for the process; it sends every part's logs to Logcat
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // Set before anything else because the steps below, and the Bugsnag callback through
        // getSettingString, read applicationContext.
        CoreApplication.application = this;
        CoreApplication.applicationContext = getApplicationContext();


        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // no op
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Clears only if the stopping activity is still the current one: when A starts B,
                // B is created, started and resumed before A stops, so A's stop does not match and
                // B stays current.
                if (currentActivity != null && currentActivity.hashCode() == activity.hashCode()) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                // no op
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (currentActivity != null && currentActivity.hashCode() == activity.hashCode()) {
                    currentActivity = null;
                }
            }
        });
        registerActivityLifecycleCallbacks(AppStateHolder.INSTANCE);

        //APIGuard is initialized on a background thread
        new Thread(new Runnable() {
            public void run() {
              // The outcome arrives through onInitializationSuccess or onInitializationFailure on
              // this object; until success, pre-logon names are queued.
              initApiGuard();
            }
        }).start();

        // Runs without waiting for the APIGuard thread.
        initBugSnag();

        // Stored before initUtilities calls ServiceBuilder.initMainService.
        ServiceBuilder.setAndroidId(android.provider.Settings.Secure.getString(CoreApplication.applicationContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

        FontManager.init(CoreApplication.applicationContext.getAssets());
        // The UI components library keeps its own FontManager, so both get the same assets.
        com.q2.q2_ui_components.utils.FontManager.init(CoreApplication.applicationContext.getAssets());
        componentInjection();

        Display display = ((WindowManager) CoreApplication.applicationContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        mWindowWidth = size.x;
        mWindowHeight = size.y;

        // Swaps to portrait order: a landscape 1920 by 1080 display gives width 1080 and height
        // 1920.
        if (mWindowWidth > mWindowHeight) {
            mWindowWidth = mWindowHeight;
            mWindowHeight = size.x;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        mScreenDensity = metrics.density;

        // Last, so the component, Android ID and fonts exist before services and modules are set
        // up.
        initUtilities();
    }

    /**
     * Boolean.valueOf yields true only for the text "true" in any case, so a missing or other
     * value gives false, as does a JSONException.
     */
    private Boolean getSettingBoolean(String key) {
        try {
            return Boolean.valueOf(settings.getSetting(applicationContext, key));
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * A JSONException yields "Undefined" so the error report still gets a value for every key.
     */
    private String getSettingString(String key)  {
        try {
            return settings.getSetting(applicationContext, key);
        } catch (JSONException e) {
            return "Undefined";
        }
    }

    private void initApiGuard() {
        // This object is passed both as the context and as the callback that receives log and
        // initialization results.
        apiGuard.initialize(CoreApplication.this,
                             CoreApplication.this,
                             R.raw.android,
                           "prod");
    }

    private void initBugSnag() {
        Configuration config = Configuration.load(this);
        // Runs for every error, reading settings at report time so the metadata reflects the
        // configuration current when the error happens.
        config.addOnError(new OnErrorCallback() {
            @Override
            public boolean onError(Event report) {
                String fi = getSettingString("fi_id"),
                        containerVersion = getSettingString("containerVersion"),
                        configName = getSettingString("name"),
                        configGuid = getSettingString("config_guid"),
                        cdnUrlBase = getSettingString("cdnURLBase"),
                        permissions = getSettingString("permissions"),
                        targetUrl = getSettingString("targetUrl"),
                        jenkinsID = getSettingString("jenkinsID"),
                        versionName = getSettingString("versionName"),
                        uux = getSettingString("onlineVersion");

                config.setAppVersion(versionName);

                // Four flag names, then enabled module names: with nativeLogin and push true and
                // one enabled module X, the list is nativeLogin, push, X.
                List<String> features = new ArrayList<>();
                if (getSettingBoolean("nativeLogin")) {
                    features.add("nativeLogin");
                }
                if (getSettingBoolean("nativeMrdc")) {
                    features.add("nativeMrdc");
                }
                if (getSettingBoolean("appRatings")) {
                    features.add("appRatings");
                }
                if (getSettingBoolean("push")) {
                    features.add("push");
                }
                for (MobModule mobModule : settings.getEnabledModules(applicationContext)) {
                    features.add(mobModule.name);
                }

                // Every value goes under the "Q2" metadata tab.
                report.addMetadata(Q2METADATATAG, "features", features);
                report.addMetadata(Q2METADATATAG, "fi", fi);
                report.addMetadata(Q2METADATATAG, "containerVersion", containerVersion);
                report.addMetadata(Q2METADATATAG, "configName", configName);
                report.addMetadata(Q2METADATATAG, "configGuid", configGuid);
                report.addMetadata(Q2METADATATAG, "cdnUrlBase", cdnUrlBase);
                report.addMetadata(Q2METADATATAG, "permissions", permissions);
                report.addMetadata(Q2METADATATAG, "jenkinsID", jenkinsID);
                report.addMetadata(Q2METADATATAG, "targetUrl", targetUrl);
                report.addMetadata(Q2METADATATAG, "uux", uux);

                // Returning true keeps the event so it is delivered.
                return true;
            }
        });

        // At most one event is kept on disk for later delivery, while up to 100 breadcrumbs are
        // kept per event.
        config.setMaxPersistedEvents(1);
        config.setMaxBreadcrumbs(100);
        config.setSendThreads(ThreadSendPolicy.ALWAYS);
        config.addPlugin(ServiceBuilder.getBugsnagOkHttpPlugin());
        // Started only after the callback and plugin are registered, so the first report already
        // carries them.
        Bugsnag.start(this, config);
    }

    private void initUtilities() {

        Settings settings = Settings.getInstance();
        String baseUrl = settings.getBaseUrl(this);
        // The base URL comes from Settings and the main service receives the shared APIGuard
        // instance.
        ServiceBuilder.initMainService(baseUrl, apiGuard);
        MobModuleStore.getInstance().setEnabledModules(settings.getEnabledModules(this));

        // SDK modules are configured from Settings, with Q2SdkUtilsFactory.INSTANCE as their
        // utilities factory.
        SdkModuleStore.INSTANCE.init(settings.getSdkModuleConfigs(applicationContext), Q2SdkUtilsFactory.INSTANCE);

        MobModuleStore.getInstance().getModuleByType(DeviceSecurityModule.class, ModuleTypes.DEVICE_SECURITY);
        PendoEntryPoint.initPendo(this);
        SystemUtils.updateFileMapFromQ2Config(this);

   }

    public ApplicationComponent component() {
        return applicationComponent;
    }

    private void componentInjection() {
        applicationComponent = DaggerApplicationComponent.builder()
                .coreApplicationModule(new CoreApplicationModule(this))
                .build();
    }

    public static APIGuard getApiGuard() {
        return apiGuard;
    }

    public static Context getAppContext() {
        return applicationContext;
    }

    public static CoreApplication getApplication() {
        return application;
    }

    /**
     * May be null before any activity is created or after the current one stops.
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void log(String message) {
        // Forwards APIGuard messages to Logcat under the CoreApplication tag.
        Log.d(TAG, message);
    }

    @Override
    public void checkCertificates(List<Certificate> certificates, String hostName) throws IOException {

    }

    /**
     * Flips the flag, replays queued names in their arrival order, then drops the list so later
     * calls go straight to SystemUtils.preLogonUser.
     */
    @Override
    public void onInitializationSuccess() {
        Log.d(TAG, "onInitializationSuccess for APIGuard");
        // the same lock as callPrelogonUserOnceApiGuardIsInitialized, which queues the names
        synchronized (CoreApplication.class) {
            apiGuardIsInitialized = true;
            // the list only exists when a user was queued before initialization finished
            if (preLogonUserNames != null) {
                for(String userName : preLogonUserNames){
                    SystemUtils.preLogonUser(userName);
                }
                preLogonUserNames.clear();
                preLogonUserNames = null;
            }
        }
    }

    @Override
    public void onInitializationFailure(String s) {
        // Only logs; the flag stays false, so later pre-logon names keep being queued.
        Log.d(TAG, "onInitializationFailure for APIGuard: " + s);
    }
}
